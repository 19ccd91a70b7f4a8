package example.a5diandian.com.myapplication.bean2;

/**
 * Binds a withdrawal account: /member/bind/withdraw/account. payType is "alipay" or "bank".
 */
public class BankPostBean {
    private String payType;
    private String withdrawAccount;

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setWithdrawAccount(String withdrawAccount) {
        this.withdrawAccount = withdrawAccount;
    }
}
