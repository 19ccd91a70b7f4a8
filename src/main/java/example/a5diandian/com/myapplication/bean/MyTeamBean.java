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

    public static class DataBean {
        private int teamUserNum;
        private String teamIncome;
        private int teamUserNumYest;
        private String teamIncomeYest;

        public int getTeamUserNum() {
            return teamUserNum;
        }

        public void setTeamUserNum(int teamUserNum) {
            this.teamUserNum = teamUserNum;
        }

        public String getTeamIncome() {
            return teamIncome;
        }

        public void setTeamIncome(String teamIncome) {
            this.teamIncome = teamIncome;
        }

        public int getTeamUserNumYest() {
            return teamUserNumYest;
        }

        public void setTeamUserNumYest(int teamUserNumYest) {
            this.teamUserNumYest = teamUserNumYest;
        }

        public String getTeamIncomeYest() {
            return teamIncomeYest;
        }

        public void setTeamIncomeYest(String teamIncomeYest) {
            this.teamIncomeYest = teamIncomeYest;
        }
    }
}
