/*
 * Holds a WeChat openid and a type string for binding. The setters store values unchecked.
 */
package example.a5diandian.com.myapplication.bean2;

/**
 * Binds a WeChat account: /member/weChat/bind.
 */
public class WechatBindPostBean {
    private String openid;
    private String type;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setType(String type) {
        this.type = type;
    }
}
