package example.a5diandian.com.myapplication.bean2;

/**
 * Asks for a page of an ad's comments: /member/list/comment.
 */
public class DetailsCommentPostBean {
    private String publishDetailId;
    private int pageIndex;
    private int pageSize;

    public String getPublishDetailId() {
        return publishDetailId;
    }

    public void setPublishDetailId(String publishDetailId) {
        this.publishDetailId = publishDetailId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
