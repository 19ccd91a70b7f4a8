/*
 * Tests InviteActivity, which binds an inviter's code. bind types a code and taps the button, and
 * inviteCode creates a member on the server and reads its code. After sign-up, an unknown code is
 * refused and the screen stays, while a real code starts MainActivity and is stored on the server.
 * From settings, the invite row opens the screen with type "0". That screen then closes without
 * starting anything, and settings shows the code locked.
 */
package example.a5diandian.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import example.a5diandian.com.myapplication.ui.login.InviteActivity;
import example.a5diandian.com.myapplication.ui.my.SetUpActivity;

/** Binding an inviter's code after sign-up and from settings. */
public class InviteTest extends Steps {

    private static void bind(InviteActivity a, String code) {
        ((EditText) a.findViewById(R.id.invite_edt)).setText(code);
        a.findViewById(R.id.invite_btn).performClick();
    }

    /**
     * The server login creates the member, so its record has an inviteCode to read.
     */
    private static String inviteCode(String mobile) {
        server.login(mobile);
        return server.member(mobile).get("inviteCode").getAsString();
    }

    @Test
    public void newMemberBindsInvitersCodeAndGoesOn() {
        String code = inviteCode("13900000601"), mobile = "13900000602";
        login(mobile);
        InviteActivity a = Robolectric.buildActivity(InviteActivity.class).setup().get();
        // With the field still empty, the bind button starts out disabled.
        assertFalse(a.findViewById(R.id.invite_btn).isEnabled());
        // "1111" is expected to match no member's code, so the server refuses it and the screen
        // must not finish.
        bind(a, "1111");
        waitFor("the server's refusal", () -> "邀请码不存在".equals(toast()));
        assertFalse(a.isFinishing());

        bind(a, code);
        assertEquals(MainActivity.class.getName(), waitStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals("绑定成功", toast());
        // The server now stores the bound code as this member's inviterCode.
        assertEquals(code, server.member(mobile).get("inviterCode").getAsString());
    }

    @Test
    public void settingsOffersInviteWhileNoneBoundThenShowsItLocked() {
        String code = inviteCode("13900000603");
        login("13900000604");
        ActivityController<SetUpActivity> settings = Robolectric.buildActivity(SetUpActivity.class).setup();
        View row = settings.get().findViewById(R.id.setup_yqm);
        // The row is enabled only once settings knows no code is bound yet, so the test waits for
        // that.
        waitFor("the invite row", row::isEnabled);
        row.performClick();
        Intent open = waitStarted(settings.get());
        assertEquals("0", open.getStringExtra("type"));

        InviteActivity a = Robolectric.buildActivity(InviteActivity.class, open).setup().get();
        bind(a, code);
        waitFor("the invite screen to close", a::isFinishing);
        // Opened from settings with type "0", the screen finishes without starting MainActivity.
        assertNull(shadowOf(a).getNextStartedActivity());

        // Pausing and resuming settings is what brings the newly bound code into view.
        settings.pause().resume();
        waitFor("the bound code", () -> code.equals(text(settings.get(), R.id.setup_wytv3)));
        // row is the same view found before binding; it is now disabled and its arrow image is
        // gone.
        assertFalse(row.isEnabled());
        assertEquals(View.GONE, settings.get().findViewById(R.id.setup_wyimg3).getVisibility());
    }
}
