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

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int residueRegisterNum;

        public int getResidueRegisterNum() {
            return residueRegisterNum;
        }

        public void setResidueRegisterNum(int residueRegisterNum) {
            this.residueRegisterNum = residueRegisterNum;
        }
    }
}
