/*
 * Drives LoginActivity under Robolectric against the test server. A test types a phone number,
 * requests a code through sendCode, then logIn types the code and clicks the login button. open,
 * askCode and logIn run in that order on one activity, because logIn checks that the button is
 * already enabled. The first test covers a new member, the resend countdown and the stored token,
 * id and phone. The second covers a refused code, a member the server already knows, and the user
 * agreement loaded through H5Activity.
 */
package example.a5diandian.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import example.a5diandian.com.myapplication.base.MyApplication;
import example.a5diandian.com.myapplication.ui.h5.H5Activity;
import example.a5diandian.com.myapplication.ui.login.InviteActivity;
import example.a5diandian.com.myapplication.ui.login.LoginActivity;
import example.a5diandian.com.myapplication.utils.PreferenceUtil;

/** Phone + SMS code login; wrong code, known member, agreement pages. */
public class LoginTest extends Steps {

    /**
     * setup() takes the activity through create, start and resume, so its views are laid out and
     * can take clicks.
     */
    static LoginActivity open(Intent intent) {
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Types the phone, asks for a code and waits until the server has sent it. */
    static String askCode(LoginActivity a, String mobile) {
        ((EditText) a.findViewById(R.id.register_edt1)).setText(mobile);
        // The result is the code the server sent for this phone, which the tests later type back
        // in.
        return sendCode(a.findViewById(R.id.register_getmessage), mobile);
    }

    static void logIn(LoginActivity a, String code) {
        ((EditText) a.findViewById(R.id.register_edt2)).setText(code);
        // Checks that the filled phone and code fields have enabled the button before clicking it.
        assertTrue(a.findViewById(R.id.register_btn).isEnabled());
        a.findViewById(R.id.register_btn).performClick();
    }

    @Test
    public void newMemberLogsInWithSmsCodeAndGoesToInvite() {
        String mobile = "13900000501";
        LoginActivity a = open(new Intent());
        TextView send = a.findViewById(R.id.register_getmessage);
        String code = askCode(a, mobile);
        // Straight after sending, the label shows the resend countdown ("resend in 59 s"), and
        // neither the send button nor the login button is enabled.
        assertEquals("59秒重新发送", send.getText().toString());
        assertFalse(send.isEnabled() || a.findViewById(R.id.register_btn).isEnabled());
        // After idling 58 seconds the countdown has not run out, so send is still disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58));
        assertFalse(send.isEnabled());
        // Three more seconds make 61 in all, so the countdown has ended, the label reads "resend"
        // and the button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("重新发送", send.getText().toString());
        assertTrue(send.isEnabled());

        logIn(a, code);
        // A phone the server has not logged in before leads to InviteActivity, and the login
        // screen finishes.
        assertEquals(InviteActivity.class.getName(), waitStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        // The token and id the app keeps must match the server's record for this phone.
        assertEquals(server.member(mobile).get("token").getAsString(), MyApplication.getInstance().getToken());
        assertEquals(server.member(mobile).get("id").getAsString(), MyApplication.getInstance().getuId());
        assertEquals(mobile, PreferenceUtil.getInstance().getMobile());
    }

    @Test
    public void wrongCodeRefusedKnownMemberGoesToMainAndAgreementsOpen() throws Exception {
        String mobile = "13900000502";
        // A server-side login first makes this phone a known member, so a later app login leads to
        // MainActivity rather than InviteActivity.
        server.login(mobile);
        LoginActivity a = open(new Intent());
        String code = askCode(a, mobile);
        assertFalse(a.findViewById(R.id.register_btn).isEnabled());
        // Picks a code that differs from the sent one: 111111 if the sent code is 000000,
        // otherwise 000000.
        logIn(a, code.equals("000000") ? "111111" : "000000");
        waitFor("the server's message", () -> "验证码错误".equals(toast()));
        assertFalse(a.isFinishing());
        // After the refusal the screen stays open and the app's token is still the empty string.
        assertEquals("", MyApplication.getInstance().getToken());

        logIn(a, code);
        assertEquals(MainActivity.class.getName(), waitStarted(a).getComponent().getClassName());
        assertEquals(server.member(mobile).get("token").getAsString(), MyApplication.getInstance().getToken());

        // The user agreement link starts H5Activity. That activity is then built from the started
        // intent, and its title is checked.
        a.findViewById(R.id.register_yhxy).performClick();
        Intent page = waitStarted(a);
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, page).setup().get();
        assertEquals("用户协议", text(h5, R.id.title_tv));
        // Fetches the URL the WebView last loaded and checks that the page holds the agreement
        // heading.
        String url = shadowOf((android.webkit.WebView) h5.findViewById(R.id.h5_webview)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>用户协议</h1>"));
        }
    }
}
