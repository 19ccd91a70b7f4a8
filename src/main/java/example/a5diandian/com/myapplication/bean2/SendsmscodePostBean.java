package example.a5diandian.com.myapplication.bean2;

/**
 * Asks for an SMS code: /common/send/code.
 */
public class SendsmscodePostBean {
    private String mobile;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
