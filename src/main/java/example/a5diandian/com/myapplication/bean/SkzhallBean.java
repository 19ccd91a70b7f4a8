/*
 * Holds the member's withdrawal accounts reply: errcode and errmsg give the outcome, and DataBean
 * holds the real name, the default pay type and one nested object per account kind, each with a
 * single account string, all read through getters only.
 */
package example.a5diandian.com.myapplication.bean;

/**
 * The member's withdrawal accounts from /member/query/account.
 */
public class SkzhallBean {
    private int errcode;
    private String errmsg;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * defaultPay is "alipay", "bank" or empty; an account left unbound is empty.
     */
    public static class DataBean {
        private String realName;
        private String defaultPay;
        /**
         * Both nested objects are null unless filled, so check each before calling getAliAccount
         * or getDebitCard.
         */
        private AliInfoBean aliInfo;
        private BankInfoBean bankInfo;

        public String getRealName() {
            return realName;
        }

        public String getDefaultPay() {
            return defaultPay;
        }

        public AliInfoBean getAliInfo() {
            return aliInfo;
        }

        public BankInfoBean getBankInfo() {
            return bankInfo;
        }

        public static class AliInfoBean {
            private String aliAccount;

            public String getAliAccount() {
                return aliAccount;
            }
        }

        public static class BankInfoBean {
            private String debitCard;

            public String getDebitCard() {
                return debitCard;
            }
        }
    }
}
