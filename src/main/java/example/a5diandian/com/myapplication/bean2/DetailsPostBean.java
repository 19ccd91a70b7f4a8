package example.a5diandian.com.myapplication.bean2;

/**
 * Asks for an ad's details: /member/ad/detail.
 */
public class DetailsPostBean {
    private String publishDetailId;

    public void setPublishDetailId(String publishDetailId) {
        this.publishDetailId = publishDetailId;
    }
}
