package example.a5diandian.com.myapplication.bean2;

/**
 * Asks for a page of a comment's replies: /member/list/reply.
 */
public class DetailsHuifuPostBean {
    private String commentId;
    private int pageIndex;
    private int pageSize;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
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
