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

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * defaultPay is "alipay", "bank" or empty; an account left unbound is empty.
     */
    public static class DataBean {
        private String realName;
        private String defaultPay;
        private AliInfoBean aliInfo;
        private BankInfoBean bankInfo;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getDefaultPay() {
            return defaultPay;
        }

        public void setDefaultPay(String defaultPay) {
            this.defaultPay = defaultPay;
        }

        public AliInfoBean getAliInfo() {
            return aliInfo;
        }

        public void setAliInfo(AliInfoBean aliInfo) {
            this.aliInfo = aliInfo;
        }

        public BankInfoBean getBankInfo() {
            return bankInfo;
        }

        public void setBankInfo(BankInfoBean bankInfo) {
            this.bankInfo = bankInfo;
        }

        public static class AliInfoBean {
            private String aliAccount;

            public String getAliAccount() {
                return aliAccount;
            }

            public void setAliAccount(String aliAccount) {
                this.aliAccount = aliAccount;
            }
        }

        public static class BankInfoBean {
            private String debitCard;

            public String getDebitCard() {
                return debitCard;
            }

            public void setDebitCard(String debitCard) {
                this.debitCard = debitCard;
            }
        }
    }
}
