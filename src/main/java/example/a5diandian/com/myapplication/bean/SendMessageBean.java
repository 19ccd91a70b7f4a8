package example.a5diandian.com.myapplication.bean;

/**
 * Reply that carries only the outcome: errcode 0 for success, otherwise errmsg says why.
 */
public class SendMessageBean {
    private int errcode;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
