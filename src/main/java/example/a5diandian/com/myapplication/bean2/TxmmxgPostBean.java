package example.a5diandian.com.myapplication.bean2;

/**
 * Sets the six-digit withdrawal password: /member/update/password.
 */
public class TxmmxgPostBean {
    private String password;

    public void setPassword(String password) {
        this.password = password;
    }
}
