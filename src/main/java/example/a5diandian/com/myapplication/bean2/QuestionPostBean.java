package example.a5diandian.com.myapplication.bean2;

/**
 * Asks for an ad's quiz question: /member/ad/question.
 */
public class QuestionPostBean {
    private String publishDetailId;

    public void setPublishDetailId(String publishDetailId) {
        this.publishDetailId = publishDetailId;
    }
}
