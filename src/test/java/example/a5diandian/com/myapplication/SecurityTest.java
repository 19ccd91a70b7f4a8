/*
 * Tests the account security screen for a logged-in member. open logs in, builds SecurityActivity
 * and waits until it shows the phone masked as the first three digits, four stars and the last
 * four. The private smsCheck builds BindphoneActivity from the given intent, sends a code, enters
 * it, waits for the screen to finish and returns what it started. The first test changes the phone
 * through ZBindphoneActivity with a refused code first. The second binds WeChat: an auth request,
 * then a server answer that starts the SMS check with type 3.
 */
package example.a5diandian.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import example.a5diandian.com.myapplication.base.MyApplication;
import example.a5diandian.com.myapplication.ui.security.BindphoneActivity;
import example.a5diandian.com.myapplication.ui.security.SecurityActivity;
import example.a5diandian.com.myapplication.ui.security.ZBindphoneActivity;
import example.a5diandian.com.myapplication.utils.PreferenceUtil;

/** Account security: masked phone, change phone after an SMS check, bind WeChat. */
public class SecurityTest extends Steps {

    /**
     * Returns the controller, so the tests can pause and resume the screen later to make it show
     * fresh data.
     */
    private static ActivityController<SecurityActivity> open(String mobile) {
        login(mobile);
        ActivityController<SecurityActivity> c = Robolectric.buildActivity(SecurityActivity.class).setup();
        // For 13900000701 this gives 139****0701: characters 0 to 2, four stars, then from index 7
        // on.
        String masked = mobile.substring(0, 3) + "****" + mobile.substring(7);
        waitFor("the masked phone", () -> masked.equals(text(c.get(), R.id.security_phone)));
        return c;
    }

    /** The SMS check: sends a code to the member's phone and enters it; returns the screen it opens. */
    private static Intent smsCheck(Intent type, String mobile) {
        // Differs from MoneyTestBase's version: no wrong code is tried first, and it waits for the
        // screen to finish before reading the started intent.
        BindphoneActivity b = Robolectric.buildActivity(BindphoneActivity.class, type).setup().get();
        // Only the first three digits are compared, which is enough to know the masked phone has
        // loaded.
        waitFor("the masked phone", () -> text(b, R.id.bindphone_tv2).startsWith(mobile.substring(0, 3)));
        ((EditText) b.findViewById(R.id.bindphone_edt2)).setText(sendCode(b.findViewById(R.id.bindphone_tv4), mobile));
        b.findViewById(R.id.title_tv2).performClick();
        waitFor("the check to pass", b::isFinishing);
        return shadowOf(b).getNextStartedActivity();
    }

    @Test
    public void changePhoneAfterSmsCheck() {
        String old = "13900000701", neu = "13900000702";
        ActivityController<SecurityActivity> c = open(old);
        c.get().findViewById(R.id.security_bindphonerl).performClick();
        // The change-phone row starts the SMS check for the old phone, and passing it leads to
        // ZBindphoneActivity.
        Intent next = smsCheck(waitStarted(c.get()), old);
        assertEquals(ZBindphoneActivity.class.getName(), next.getComponent().getClassName());

        ZBindphoneActivity z = Robolectric.buildActivity(ZBindphoneActivity.class, next).setup().get();
        ((EditText) z.findViewById(R.id.zbindphone_edt1)).setText(neu);
        String code = sendCode(z.findViewById(R.id.zbindphone_tv4), neu);
        ((EditText) z.findViewById(R.id.zbindphone_edt2)).setText("1");
        // Code "1" is refused by the server, and the screen stays open so the real code can be
        // entered.
        z.findViewById(R.id.title_tv2).performClick();
        waitFor("the server's refusal", () -> "验证码错误".equals(toast()));
        assertFalse(z.isFinishing());
        ((EditText) z.findViewById(R.id.zbindphone_edt2)).setText(code);
        z.findViewById(R.id.title_tv2).performClick();
        waitFor("the change", z::isFinishing);
        assertEquals("更换手机号成功", toast());
        // The new phone is stored locally, and the app's id matches the server's record under the
        // new phone, so the account kept its id.
        assertEquals(neu, PreferenceUtil.getInstance().getMobile());
        assertEquals(MyApplication.getInstance().getuId(), server.member(neu).get("id").getAsString());

        // Pausing and resuming the screen makes it show the new phone, here 139****0702.
        c.pause().resume();
        waitFor("the new masked phone", () -> "139****0702".equals(text(c.get(), R.id.security_phone)));
    }

    @Test
    public void bindWechatThroughAuthAndSmsCheck() throws Exception {
        String mobile = "13900000703";
        installWeChat();
        ActivityController<SecurityActivity> c = open(mobile);
        View row = c.get().findViewById(R.id.security_bindwechatrl);
        assertEquals("去绑定微信", text(c.get(), R.id.security_wytv4));
        // Tapping the bind row records a value in MyApplication and sends exactly one WeChat
        // request.
        row.performClick();
        assertEquals("111", MyApplication.getInstance().getTf_wechat());
        assertEquals(1, wechatRequests());

        // The WeChat answer for this phone starts the SMS check with type 3 and an openid extra.
        Intent check = waitStarted(wechatAnswers("bind-" + mobile));
        assertEquals(BindphoneActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("3", check.getStringExtra("type"));
        smsCheck(check, mobile);
        waitFor("the binding", () -> "绑定微信号成功".equals(toast()));
        // After the check, the server stores the openid that the check screen was given.
        assertEquals(check.getStringExtra("openid"), server.member(mobile).get("openid").getAsString());

        c.pause().resume();
        waitFor("the bound row", () -> "已绑定微信".equals(text(c.get(), R.id.security_wytv4)));
        // Once bound, the row reads as bound and is disabled.
        assertFalse(row.isEnabled());
    }
}
