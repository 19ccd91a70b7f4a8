package example.a5diandian.com.myapplication.bean2;

/**
 * Posts a comment (publishDetailId, comment) to /member/insert/comment or a reply
 * (commentId, reply) to /member/insert/reply.
 */
public class DetailsplPostBean {
    private String publishDetailId;
    private String comment;
    private String commentId;
    private String reply;

    public void setPublishDetailId(String publishDetailId) {
        this.publishDetailId = publishDetailId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
