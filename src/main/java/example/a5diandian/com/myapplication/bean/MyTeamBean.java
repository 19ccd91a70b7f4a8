/*
 * Holds the member's team reply: errcode and errmsg give the outcome, and DataBean holds two
 * member counts and two income amounts, read through getters only.
 */
package example.a5diandian.com.myapplication.bean;

/**
 * The member's team figures from /member/info/team.
 */
public class MyTeamBean {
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
         * The counts are ints that default to 0, while the income figures are text and need
         * parsing before any sum.
         */
        private int teamUserNum;
        private String teamIncome;
        private int teamUserNumYest;
        private String teamIncomeYest;

        public int getTeamUserNum() {
            return teamUserNum;
        }

        public String getTeamIncome() {
            return teamIncome;
        }

        public int getTeamUserNumYest() {
            return teamUserNumYest;
        }

        public String getTeamIncomeYest() {
            return teamIncomeYest;
        }
    }
}
