package example.a5diandian.com.myapplication.bean;

/**
 * Login answer from /member/login.
 */
public class LoginBean {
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
     * operate is "login" for a known member; any other value means a new member.
     */
    public static class DataBean {
        private String userToken;
        private int memberId;
        private String mobile;
        private String operate;

        public String getUserToken() {
            return userToken;
        }

        public int getMemberId() {
            return memberId;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOperate() {
            return operate;
        }
    }
}
