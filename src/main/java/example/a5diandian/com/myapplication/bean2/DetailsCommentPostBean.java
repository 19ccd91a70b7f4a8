/*
 * Carries the fields of a request for one page of comments, set through setters only; nothing here
 * reads them back.
 */
package example.a5diandian.com.myapplication.bean2;

/**
 * Asks for a page of an ad's comments: /member/list/comment.
 */
public class DetailsCommentPostBean {
    private String publishDetailId;
    /**
     * pageIndex and pageSize stay 0 until set.
     */
    private int pageIndex;
    private int pageSize;

    public void setPublishDetailId(String publishDetailId) {
        this.publishDetailId = publishDetailId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
