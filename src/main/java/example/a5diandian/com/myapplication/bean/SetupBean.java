package example.a5diandian.com.myapplication.bean;

/**
 * Real-name and invite state from /member/check/real/valid.
 */
public class SetupBean {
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
     * isValid is "true" once the real-name check passed, else "false". inviteCode is the
     * inviter's code the member bound, empty when none.
     */
    public static class DataBean {
        private String isValid;
        private String inviteCode;

        public String getIsValid() {
            return isValid;
        }

        public String getInviteCode() {
            return inviteCode;
        }
    }
}
