package example.a5diandian.com.myapplication.bean;

import java.util.List;

/**
 * A list of texts or image addresses: /member/get/random/text and /member/get/banners.
 */
public class GdtBean {
    private int errcode;
    private String errmsg;
    private List<String> data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<String> getData() {
        return data;
    }
}
