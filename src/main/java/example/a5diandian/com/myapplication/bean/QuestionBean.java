/*
 * Holds an ad's quiz reply: errcode and errmsg give the outcome, and DataBean pairs the question
 * text and its id with a list of options, each an id and its text, read through getters only.
 */
package example.a5diandian.com.myapplication.bean;

import java.util.List;

/**
 * An ad's quiz question and its options from /member/ad/question.
 */
public class QuestionBean {
    private int errcode;
    private String errmsg;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int questionId;
        private String question;
        private List<ListBean> list;

        public int getQuestionId() {
            return questionId;
        }

        public String getQuestion() {
            return question;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Each option is named by this id, apart from the text shown; an unset id reads as 0.
             */
            private int id;
            private String option;

            public int getId() {
                return id;
            }

            public String getOption() {
                return option;
            }
        }
    }
}
