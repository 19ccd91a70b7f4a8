/*
 * Holds the member's profile reply: errcode and errmsg give the outcome, and DataBean carries the
 * profile fields together with a WeChat binding flag, all read through getters only.
 */
package example.a5diandian.com.myapplication.bean;

/**
 * The member's profile from /member/userInfo.
 */
public class MyContentBean {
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
     * wxOpenid is "true" when a WeChat account is bound, else "false".
     */
    public static class DataBean {
        private String name;
        private String avatar;
        private String mobile;
        private String inviteCode;
        /**
         * Read as a "true" or "false" string; compare it with equals, and a null value matches
         * neither.
         */
        private String wxOpenid;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getWxOpenid() {
            return wxOpenid;
        }
    }
}
