/*
 * Holds the reply with the remaining invitation count: errcode and errmsg give the outcome, and
 * DataBean holds the number.
 */
package example.a5diandian.com.myapplication.bean;

/**
 * How many invitations remain, from /member/residue/register.
 */
public class ResidueregisterBean {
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
         * An int that reads 0 when unset, the same as none left.
         */
        private int residueRegisterNum;

        public int getResidueRegisterNum() {
            return residueRegisterNum;
        }
    }
}
