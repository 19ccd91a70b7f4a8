package example.a5diandian.com.myapplication.bean2;

/**
 * Submits the real name and ID card number: /member/face/submit/info.
 */
public class TxFacePostBean {
    private String realName;
    private String idCard;

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
