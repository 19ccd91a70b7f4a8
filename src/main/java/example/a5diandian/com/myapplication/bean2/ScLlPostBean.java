package example.a5diandian.com.myapplication.bean2;

/**
 * Toggles a like or favourite, or records a browse: /member/ad/collection. type is "like",
 * "favorite" or "browse".
 */
public class ScLlPostBean {
    private int publishDetailId;
    private String type;

    public void setPublishDetailId(int publishDetailId) {
        this.publishDetailId = publishDetailId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
