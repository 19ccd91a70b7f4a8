package example.a5diandian.com.myapplication.bean2;

/**
 * Checks an SMS code: /common/valid/code.
 */
public class SmsyzPostBean {
    private String mobile;
    private String smsCode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
