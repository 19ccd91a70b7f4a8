/*
 * Walks the WeChat login against the test server: tapping the WeChat button sends one auth request
 * to the installed WeChat and finishes the login screen. WeChat's answer reaches the app's entry
 * activity, which starts LoginActivity in bind mode with an openid. Logging in by phone in that
 * mode must store the openid on the member.
 */
package example.a5diandian.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

import example.a5diandian.com.myapplication.ui.login.InviteActivity;
import example.a5diandian.com.myapplication.ui.login.LoginActivity;

/** WeChat login: auth request, the code exchanged for an openid, the login screen in bind mode. */
public class WechatLoginTest extends Steps {

    @Test
    public void wechatAuthOpensBindModeWhoseLoginCarriesTheOpenid() throws Exception {
        String mobile = "13900000901";
        installWeChat();
        LoginActivity a = LoginTest.open(new Intent());
        a.findViewById(R.id.register_wechat).performClick();
        // Counting drains the started-activity queue, so the only activity still waited for
        // afterwards is the one the WeChat entry starts.
        assertEquals(1, wechatRequests());
        assertTrue(a.isFinishing());

        // The auth code embeds the phone number; the test server turns it into the openid.
        Intent bindMode = waitStarted(wechatAnswers("login-" + mobile));
        assertEquals(LoginActivity.class.getName(), bindMode.getComponent().getClassName());
        String openid = bindMode.getStringExtra("openid");
        assertTrue(openid.startsWith("o"));

        LoginActivity bind = LoginTest.open(bindMode);
        assertEquals("绑定手机号", text(bind, R.id.register_wytv1));
        // Bind mode hides the WeChat button, so a second auth request cannot start from here.
        assertEquals(View.GONE, bind.findViewById(R.id.register_wechat).getVisibility());
        LoginTest.logIn(bind, LoginTest.askCode(bind, mobile));
        assertEquals(InviteActivity.class.getName(), waitStarted(bind).getComponent().getClassName());
        assertEquals(openid, server.member(mobile).get("openid").getAsString());
    }
}
