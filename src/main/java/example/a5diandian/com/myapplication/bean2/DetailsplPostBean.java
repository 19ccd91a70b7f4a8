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

    public String getPublishDetailId() {
        return publishDetailId;
    }

    public void setPublishDetailId(String publishDetailId) {
        this.publishDetailId = publishDetailId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
