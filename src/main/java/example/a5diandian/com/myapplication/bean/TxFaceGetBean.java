/*
 * Holds the face check verdict: errcode and errmsg give the outcome of the request, and DataBean
 * holds the result code.
 */
package example.a5diandian.com.myapplication.bean;

/**
 * Face-verification verdict from /member/face/check/verify.
 */
public class TxFaceGetBean {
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

    /**
     * resultCode is "0" when the verification passed.
     */
    public static class DataBean {
        /**
         * Text, so compare it with "0" by equals rather than as a number.
         */
        private String resultCode;

        public String getResultCode() {
            return resultCode;
        }
    }
}
