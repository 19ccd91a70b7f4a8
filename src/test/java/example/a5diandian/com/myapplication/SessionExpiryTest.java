/*
 * Logs a member in and opens InviteActivity, then logs the same phone in again on the server so
 * the app's token is replaced. Opening SetUpActivity afterwards must start LoginActivity, close
 * both screens, show the signed-in-elsewhere message and clear the app's token and id to empty
 * strings.
 */
package example.a5diandian.com.myapplication;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.Robolectric;

import example.a5diandian.com.myapplication.base.MyApplication;
import example.a5diandian.com.myapplication.ui.login.InviteActivity;
import example.a5diandian.com.myapplication.ui.login.LoginActivity;
import example.a5diandian.com.myapplication.ui.my.SetUpActivity;

/** A token replaced by a newer login (errcode 101) signs the app out and returns to login. */
public class SessionExpiryTest extends Steps {

    @Test
    public void replacedTokenClosesScreensAndOpensLogin() {
        String mobile = "13900000951";
        login(mobile);
        InviteActivity below = Robolectric.buildActivity(InviteActivity.class).setup().get();
        // A second server login for this phone replaces the token the app holds.
        server.login(mobile);
        SetUpActivity s = Robolectric.buildActivity(SetUpActivity.class).setup().get();

        assertEquals(LoginActivity.class.getName(), waitStarted(s).getComponent().getClassName());
        // The InviteActivity opened earlier must close too, not just the screen in front.
        waitFor("the screens to close", () -> s.isFinishing() && below.isFinishing());
        assertEquals("您的账号已经在其他设备登录，请重新登陆", toast());
        assertEquals("", MyApplication.getInstance().getToken());
        assertEquals("", MyApplication.getInstance().getuId());
    }
}
