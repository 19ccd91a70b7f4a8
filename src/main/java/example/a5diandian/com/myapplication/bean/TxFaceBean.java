/*
 * Holds the reply that opens a face check: errcode and errmsg give the outcome, and DataBean
 * carries five strings for the session, read through getters only.
 */
package example.a5diandian.com.myapplication.bean;

/**
 * Face-verification session values from /member/face/submit/info.
 */
public class TxFaceBean {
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
         * This class only stores these values; nothing here checks or builds them, and each is
         * null until filled.
         */
        private String faceId;
        private String agreementNo;
        private String openApiNonce;
        private String openApiUserId;
        private String openApiSign;

        public String getFaceId() {
            return faceId;
        }

        public String getAgreementNo() {
            return agreementNo;
        }

        public String getOpenApiNonce() {
            return openApiNonce;
        }

        public String getOpenApiUserId() {
            return openApiUserId;
        }

        public String getOpenApiSign() {
            return openApiSign;
        }
    }
}
