/*
 * Pairs a phone number with the SMS code to check. Both are stored exactly as given.
 */
package example.a5diandian.com.myapplication.bean2;

/**
 * Checks an SMS code: /common/valid/code.
 */
public class SmsyzPostBean {
    private String mobile;
    private String smsCode;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
