package example.a5diandian.com.myapplication.bean2;

/**
 * Changes the nickname or the avatar: /member/info/supplement.
 */
public class MySupplementPostBean {
    private String name;
    private String avatar;

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
