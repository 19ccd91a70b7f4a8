/*
 * Carries the new phone number and its SMS code as strings. Each setter stores its value
 * unchanged.
 */
package example.a5diandian.com.myapplication.bean2;

/**
 * Changes the bound phone: /member/mobile/changeBind.
 */
public class ZbindPostBean {
    private String mobile;
    private String smsCode;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
