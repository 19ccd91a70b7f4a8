/*
 * Takes a member through the withdrawal password screen, Txsteps3Activity, which is reached after
 * MoneyTestBase's SMS check. steps3 runs the check, expects Txsteps3Activity with a given type,
 * and builds it. enter sets the whole six-digit text at once. The first test sets a password from
 * the income screen (type 5 becomes 0), has a mismatch refused, saves a matching pair, and then
 * replaces it through the forgotten path (type 2 becomes 1). The second test shows a paste after
 * one digit being cut to fit the six boxes.
 */
package example.a5diandian.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;

import example.a5diandian.com.myapplication.ui.drawal.Txsteps3Activity;
import example.a5diandian.com.myapplication.ui.my.InComeActivity;
import example.a5diandian.com.myapplication.ui.security.BindphoneActivity;

/** The withdrawal password, set ("5") or forgotten ("2") after the SMS check, entered twice. */
public class PasswordTest extends MoneyTestBase {
    /**
     * Used by both steps3 and the first test, since the SMS check compares the masked number with
     * this phone.
     */
    static final String MOBILE = "17715190401";

    /**
     * Asserts the type extra the SMS check passes on, then builds the screen from that same
     * intent.
     */
    private static Txsteps3Activity steps3(Intent check, String type) {
        Intent next = smsCheck(check, MOBILE);
        assertEquals(Txsteps3Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(type, next.getStringExtra("type"));
        return Robolectric.buildActivity(Txsteps3Activity.class, next).setup().get();
    }

    /**
     * Each call replaces the text of et11, and the screen handles it as one entry.
     */
    private static void enter(Txsteps3Activity steps, String code) {
        ((EditText) steps.findViewById(R.id.et11)).setText(code);
    }

    @Test
    public void passwordEnteredTwiceIsSavedAndMismatchRefused() {
        login(MOBILE);
        InComeActivity income = Robolectric.buildActivity(InComeActivity.class).setup().get();
        // The withdrawal password row on the income screen starts the SMS check with type 5.
        income.findViewById(R.id.income_zfmmrl).performClick();
        Intent set = shadowOf(income).getNextStartedActivity();
        assertEquals(BindphoneActivity.class.getName(), set.getComponent().getClassName());
        assertEquals("5", set.getStringExtra("type"));

        // After the check, type 5 reaches Txsteps3Activity as type 0.
        Txsteps3Activity steps = steps3(set, "0");
        enter(steps, "123456");
        // After the first entry the label asks for the password again to confirm it.
        assertEquals("请再次填写以确定", text(steps.findViewById(android.R.id.content), R.id.txstep3_wytv1));
        enter(steps, "654321");
        // A second entry that differs is refused with a mismatch message. The screen stays open,
        // and the server's password stays JSON null.
        assertEquals("两次密码输入不一致", toast());
        idle();
        assertFalse(steps.isFinishing());
        JsonElement none = server.member(MOBILE).get("password");
        assertTrue(none.isJsonNull());
        enter(steps, "123456");  // a mismatch starts over from the first entry
        enter(steps, "123456");
        waitFor("the password to be saved", steps::isFinishing);
        assertEquals("绑定新密码成功", toast());
        assertEquals("123456", server.member(MOBILE).get("password").getAsString());

        // Forgotten, from the password popup's link: the same two entries replace it.
        Txsteps3Activity reset = steps3(new Intent().putExtra("type", "2"), "1");
        // On the forgotten path (type 1 here) the same two matching entries replace the password
        // on the server.
        enter(reset, "246810");
        enter(reset, "246810");
        waitFor("the new password", reset::isFinishing);
        assertEquals("修改提现密码成功", toast());
        assertEquals("246810", server.member(MOBILE).get("password").getAsString());
    }

    @Test
    public void pasteAfterADigitFillsTheSixBoxes() {
        login("17715190402");
        Txsteps3Activity steps = Robolectric.buildActivity(Txsteps3Activity.class, new Intent().putExtra("type", "1")).setup().get();
        // One digit is typed first, then six pasted. Only five fit, so the first entry becomes 1
        // followed by 23456, that is 123456, and the second entry matches it.
        enter(steps, "1");
        enter(steps, "234567");  // pasted: five of them fit
        assertEquals("请再次填写以确定", text(steps.findViewById(android.R.id.content), R.id.txstep3_wytv1));
        enter(steps, "123456");
        waitFor("the new password", steps::isFinishing);
        assertEquals("123456", server.member("17715190402").get("password").getAsString());
    }
}
