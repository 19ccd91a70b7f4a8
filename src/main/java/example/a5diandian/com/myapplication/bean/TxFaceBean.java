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
        private String faceId;
        private String agreementNo;
        private String openApiNonce;
        private String openApiUserId;
        private String openApiSign;

        public String getFaceId() {
            return faceId;
        }

        public void setFaceId(String faceId) {
            this.faceId = faceId;
        }

        public String getAgreementNo() {
            return agreementNo;
        }

        public void setAgreementNo(String agreementNo) {
            this.agreementNo = agreementNo;
        }

        public String getOpenApiNonce() {
            return openApiNonce;
        }

        public void setOpenApiNonce(String openApiNonce) {
            this.openApiNonce = openApiNonce;
        }

        public String getOpenApiUserId() {
            return openApiUserId;
        }

        public void setOpenApiUserId(String openApiUserId) {
            this.openApiUserId = openApiUserId;
        }

        public String getOpenApiSign() {
            return openApiSign;
        }

        public void setOpenApiSign(String openApiSign) {
            this.openApiSign = openApiSign;
        }
    }
}
