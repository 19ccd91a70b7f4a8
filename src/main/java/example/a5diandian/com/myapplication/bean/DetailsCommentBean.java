/*
 * Holds a page of comments on an ad: errcode and errmsg give the outcome, and DataBean pairs the
 * overall count with this page's entries in ListBean, all read through getters only.
 */
package example.a5diandian.com.myapplication.bean;

import java.util.List;

/**
 * A page of an ad's comments from /member/list/comment; total counts all of them.
 */
public class DetailsCommentBean {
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
        /**
         * Comparing it with the items loaded so far tells whether more pages remain, e.g. a total
         * of 25 with 20 loaded leaves 5.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String name;
            private String avatar;
            private String comment;
            private String createTime;
            /**
             * Zero both when a comment has no replies and when the field was never filled.
             */
            private int totalReplyNum;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getComment() {
                return comment;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getTotalReplyNum() {
                return totalReplyNum;
            }
        }
    }
}
