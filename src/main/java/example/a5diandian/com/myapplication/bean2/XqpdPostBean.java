package example.a5diandian.com.myapplication.bean2;

/**
 * Asks whether an ad may be opened: /member/check/ad/condition.
 */
public class XqpdPostBean {
    private String publishDetailId;

    public void setPublishDetailId(String publishDetailId) {
        this.publishDetailId = publishDetailId;
    }
}
