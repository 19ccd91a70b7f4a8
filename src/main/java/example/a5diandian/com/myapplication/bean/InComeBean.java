/*
 * Holds the member's income reply: errcode and errmsg give the outcome, and DataBean holds two
 * amounts, read through getters only.
 */
package example.a5diandian.com.myapplication.bean;

/**
 * The member's income figures from /member/account/survey.
 */
public class InComeBean {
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

    public static class DataBean {
        /**
         * Both amounts are kept as text, so any arithmetic must parse them first.
         */
        private String totalIncome;
        private String balance;

        public String getTotalIncome() {
            return totalIncome;
        }

        public String getBalance() {
            return balance;
        }
    }
}
