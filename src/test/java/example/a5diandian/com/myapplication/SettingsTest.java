/*
 * Tests SetUpActivity for a logged-in member. click performs a click and idles the main looper, so
 * dialogs, popups and started activities are ready to check. The first test clears a cache file
 * and checks the size label, opens the about page, confirms the customer-service call popup and
 * logs out. The second deletes the account through two confirmation dialogs, then expects the
 * server record gone, LoginActivity started and the token cleared.
 */
package example.a5diandian.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import example.a5diandian.com.myapplication.base.MyApplication;
import example.a5diandian.com.myapplication.ui.h5.H5Activity;
import example.a5diandian.com.myapplication.ui.login.LoginActivity;
import example.a5diandian.com.myapplication.ui.my.SetUpActivity;
import example.a5diandian.com.myapplication.utils.StringUtils;

/** Settings: cache, about, customer service, log out, delete account. */
public class SettingsTest extends Steps {

    private static SetUpActivity open() {
        return Robolectric.buildActivity(SetUpActivity.class).setup().get();
    }

    private static void click(SetUpActivity s, int id) {
        s.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cacheAboutCustomerServiceAndLogOut() throws Exception {
        login("13900000801");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin");
        // A 3072-byte file in the cache dir makes the size label read 3KB, and clearing the cache
        // brings it to 0KB and deletes the file.
        Files.write(cached.toPath(), new byte[3072]);
        SetUpActivity s = open();
        assertEquals("3KB", text(s, R.id.setup_wytv1));
        click(s, R.id.setup_qlhc);
        assertEquals("0KB", text(s, R.id.setup_wytv1));
        assertFalse(cached.exists());
        assertEquals("清除缓存成功", toast());

        click(s, R.id.setup_gywm);
        Intent about = shadowOf(s).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), about.getComponent().getClassName());
        // The about row opens H5Activity with the StringUtils.urlFine base joined with the page
        // name.
        assertEquals(StringUtils.urlFine + "APPagreementPri", about.getStringExtra("url"));

        click(s, R.id.setup_lxkf);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming in the customer-service popup starts a tel: call and closes the popup.
        popup.getContentView().findViewById(R.id.ppt_btn2).performClick();
        Intent call = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel", call.getData().getScheme());
        assertFalse(popup.isShowing());

        // Logging out starts LoginActivity, finishes settings and clears the token and id to empty
        // strings.
        click(s, R.id.setup_tcdl);
        assertEquals(LoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());
        assertEquals("", MyApplication.getInstance().getToken());
        assertEquals("", MyApplication.getInstance().getuId());
    }

    @Test
    public void deleteAccountAsksTwiceThenLogsOut() {
        String mobile = "13900000802";
        login(mobile);
        SetUpActivity s = open();
        click(s, R.id.setup_zx);
        // The first confirmation opens a second, different dialog, and the account still exists on
        // the server until that one is confirmed too.
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(second != first && second.isShowing());
        assertTrue(server.member(mobile) != null);
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Deletion removes the member from the server, shows the success message, starts
        // LoginActivity and clears the token.
        waitFor("the account to go", () -> server.member(mobile) == null && "注销成功".equals(toast()));
        assertEquals(LoginActivity.class.getName(), waitStarted(s).getComponent().getClassName());
        assertTrue(s.isFinishing());
        assertEquals("", MyApplication.getInstance().getToken());
    }
}
