/*
 * Carries the fields of a request for one page of replies, set through setters only, with no
 * getters to read them back.
 */
package example.a5diandian.com.myapplication.bean2;

/**
 * Asks for a page of a comment's replies: /member/list/reply.
 */
public class DetailsHuifuPostBean {
    /**
     * Stays null, and the page fields stay 0, for any setter not called.
     */
    private String commentId;
    private int pageIndex;
    private int pageSize;

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
