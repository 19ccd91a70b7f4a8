/*
 * Holds a page of withdrawal records: errcode and errmsg give the outcome, and DataBean's list
 * holds ListBean rows that TxmxAdapter shows one per row, read through getters only.
 */
package example.a5diandian.com.myapplication.bean;

import java.util.List;

/**
 * A page of withdrawal records from /member/withdraw/record.
 */
public class TxmxBean {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * type is where the money went, "alipay" or "bank"; status is shown as sent.
         */
        public static class ListBean {
            /**
             * TxmxAdapter gives "alipay" and "bank" their own labels and leaves the label empty
             * for anything else, null included.
             */
            private String type;
            /**
             * Shown with a minus sign and 元 around it, e.g. "50" becomes "-50元".
             */
            private String money;
            private String createTime;
            private String status;

            public String getType() {
                return type;
            }

            public String getMoney() {
                return money;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
