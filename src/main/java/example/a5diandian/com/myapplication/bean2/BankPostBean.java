package example.a5diandian.com.myapplication.bean2;

/**
 * Binds a withdrawal account: /member/bind/withdraw/account. payType is "alipay" or "bank".
 */
public class BankPostBean {
    private String payType;
    private String withdrawAccount;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getWithdrawAccount() {
        return withdrawAccount;
    }

    public void setWithdrawAccount(String withdrawAccount) {
        this.withdrawAccount = withdrawAccount;
    }
}
