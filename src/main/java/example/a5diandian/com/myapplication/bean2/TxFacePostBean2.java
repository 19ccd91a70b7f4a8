package example.a5diandian.com.myapplication.bean2;

/**
 * Asks for the face-verification verdict: /member/face/check/verify.
 */
public class TxFacePostBean2 {
    private String agreementNo;

    public void setAgreementNo(String agreementNo) {
        this.agreementNo = agreementNo;
    }
}
