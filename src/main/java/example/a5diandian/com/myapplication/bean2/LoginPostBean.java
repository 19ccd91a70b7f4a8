package example.a5diandian.com.myapplication.bean2;

/**
 * Logs in with a phone and its SMS code: /member/login. A non-empty openid binds that WeChat
 * account.
 */
public class LoginPostBean {
    private String mobile;
    private String smsCode;
    private String openid;
    private String registrationId;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
