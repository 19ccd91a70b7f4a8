/*
 * Carries the ad detail, question and chosen option ids of a quiz answer as strings. Each setter
 * stores its value unchanged, with no checks.
 */
package example.a5diandian.com.myapplication.bean2;

/**
 * Answers an ad's quiz question: /member/check/answer.
 */
public class QuestionPostBean2 {
    private String publishDetailId;
    private String questionId;
    private String optionId;

    public void setPublishDetailId(String publishDetailId) {
        this.publishDetailId = publishDetailId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }
}
