/*
 * Holds a page of income records: errcode and errmsg give the outcome, and DataBean's list holds
 * ListBean rows, each with a name, avatar, amount, time and type, read through getters only.
 */
package example.a5diandian.com.myapplication.bean;

import java.util.List;

/**
 * A page of income records from /member/income/info.
 */
public class SrmxBean {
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
         * type is "view", "share", "register" or "low_view".
         */
        public static class ListBean {
            private String name;
            private String avatar;
            /**
             * Text, not a number, so a sum parses it first.
             */
            private String money;
            private String createTime;
            /**
             * Compare type with equals against the known strings; a value outside them, or null,
             * matches none and needs its own fallback.
             */
            private String type;

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getMoney() {
                return money;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getType() {
                return type;
            }
        }
    }
}
