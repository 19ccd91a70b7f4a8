/*
 * Drives the withdrawal-account screens against the test server and checks both the screen and the
 * member record the server keeps after each step. The add helper takes one account through the SMS
 * check in BindphoneActivity, the type choice in SkzhAddActivity and the binding in
 * Txsteps1Activity. The main test calls it twice, Alipay first, because the bank branch expects an
 * Alipay account to be bound already. One SkzhActivity opened with typesf 0 is kept for the whole
 * test, and a second one opened with typesf 1 acts as the chooser the withdraw screen opens.
 */
package example.a5diandian.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import example.a5diandian.com.myapplication.ui.drawal.Txsteps1Activity;
import example.a5diandian.com.myapplication.ui.my.SkzhActivity;
import example.a5diandian.com.myapplication.ui.my.SkzhAddActivity;
import example.a5diandian.com.myapplication.ui.security.BindphoneActivity;

/** Withdrawal accounts: add after the SMS check, show with the default marked, set default, delete, choose. */
public class AccountsTest extends MoneyTestBase {
    /**
     * The member whose accounts are added; the SMS check and every server lookup below use this
     * number.
     */
    static final String MOBILE = "17715190201";

    /** From the add icon through the SMS check and SkzhAddActivity to Txsteps1Activity, which binds the account. */
    private static void add(SkzhActivity accounts, boolean bank, String number) {
        // Tapping title_wenhaoimg starts the SMS check, not the add screen, and type 4 is the
        // value the check screen is expected to receive.
        accounts.findViewById(R.id.title_wenhaoimg).performClick();
        Intent check = shadowOf(accounts).getNextStartedActivity();
        assertEquals(BindphoneActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("4", check.getStringExtra("type"));
        // smsCheck passes the check for MOBILE and returns the intent started next, which must
        // lead to SkzhAddActivity.
        Intent addIntent = smsCheck(check, MOBILE);
        assertEquals(SkzhAddActivity.class.getName(), addIntent.getComponent().getClassName());
        SkzhAddActivity add = Robolectric.buildActivity(SkzhAddActivity.class, addIntent).setup().get();
        if (bank) {
            add.findViewById(R.id.skaddbtn).performClick();   // Alipay (preselected) is bound already
            // The refusal toast only appears if an Alipay account is already bound, so calling add
            // with bank true first would time out here; the bank row is chosen only after it.
            waitFor("the one-account rule", () -> "只能绑定一个支付宝账号".equals(toast()));
            add.findViewById(R.id.skadd_bankrl).performClick();
            idle();
        }
        add.findViewById(R.id.skaddbtn).performClick();
        // waitStarted idles until a start that is not a permission request is queued, then returns
        // it.
        Intent bindIntent = waitStarted(add);
        // The type extra carries the choice made on the add screen into the binding screen.
        assertEquals(bank ? "bank" : "alipay", bindIntent.getStringExtra("type"));
        Txsteps1Activity bind = Robolectric.buildActivity(Txsteps1Activity.class, bindIntent).setup().get();
        // Before a number is typed, the confirm button in the title is disabled.
        assertFalse(bind.findViewById(R.id.title_tv2).isEnabled());
        ((EditText) bind.findViewById(R.id.txstep_edt1)).setText(number);
        bind.findViewById(R.id.title_tv2).performClick();
        // The binding screen finishes once the bind has gone through; the success toast is read
        // only after that.
        waitFor("the account to be bound", bind::isFinishing);
        assertEquals("添加成功", toast());
    }

    /**
     * Looks the id up under the activity's content view and returns its text; the view must be a
     * TextView.
     */
    private static String row(Activity a, int id) {
        return text(a.findViewById(android.R.id.content), id);
    }

    @Test
    public void alipayAccountFieldTellsTheKeyboardItTakesText() {
        Txsteps1Activity bind = Robolectric.buildActivity(Txsteps1Activity.class,
                new Intent().putExtra("type", "alipay").putExtra("name", "张三")).setup().get();
        EditorInfo keyboard = new EditorInfo();
        bind.findViewById(R.id.txstep_edt1).onCreateInputConnection(keyboard);
        // Only the class bits are compared, so any text variation, such as email, still passes.
        assertEquals(InputType.TYPE_CLASS_TEXT, keyboard.inputType & InputType.TYPE_MASK_CLASS);
    }

    @Test
    public void addShowSetDefaultChooseAndDelete() {
        login(MOBILE);
        ActivityController<SkzhActivity> controller =
                Robolectric.buildActivity(SkzhActivity.class, new Intent().putExtra("typesf", "0")).setup();
        SkzhActivity accounts = controller.get();
        add(accounts, false, "alice@example.com");
        add(accounts, true, "6222020200001234");
        // The bank number is kept on the member as debitCard.
        assertEquals("6222020200001234", server.member(MOBILE).get("debitCard").getAsString());

        // The list was built before either account existed; pausing and resuming it is what brings
        // both rows on screen, and the wait below holds until the bank row shows.
        controller.pause().resume();
        waitFor("both rows", () -> accounts.findViewById(R.id.skzh_bankrl).getVisibility() == View.VISIBLE);
        assertEquals("alice@example.com", row(accounts, R.id.skzh_zfbnumber));
        assertEquals("6222020200001234", row(accounts, R.id.skzh_banknumber));
        // The first account bound, Alipay, carries the default label, and the bank row offers to
        // become default.
        assertEquals("默认", row(accounts, R.id.skzh_xuanzhongtv));
        assertEquals("设为默认", row(accounts, R.id.skzh_xuanzhongtv2));
        for (ShadowLog.LogItem logged : ShadowLog.getLogsForTag("dabishu")) {   // the numbers stay out of the log
            assertFalse(logged.msg.contains("6222020200001234"));
        }

        // Tapping the bank row's image moves the default: the two labels swap and the server's
        // defaultPay becomes bank.
        accounts.findViewById(R.id.skzh_xuanzhongimg2).performClick();
        waitFor("bank as default", () -> row(accounts, R.id.skzh_xuanzhongtv2).equals("默认"));
        assertEquals("设为默认", row(accounts, R.id.skzh_xuanzhongtv));
        assertEquals("bank", server.member(MOBILE).get("defaultPay").getAsString());

        // Chosen from the withdraw screen: the tapped row becomes default and the screen returns.
        SkzhActivity choose = Robolectric.buildActivity(SkzhActivity.class, new Intent().putExtra("typesf", "1")).setup().get();
        // The chooser loads its rows from the server, so the Alipay row is waited for before it is
        // tapped.
        waitFor("the rows", () -> choose.findViewById(R.id.skzh_zfbrl).getVisibility() == View.VISIBLE);
        // In chooser mode a row tap makes that account the default and closes the screen, so
        // defaultPay goes back to alipay.
        choose.findViewById(R.id.skzh_zfbrl).performClick();
        waitFor("the choice", choose::isFinishing);
        assertEquals("alipay", server.member(MOBILE).get("defaultPay").getAsString());

        idle();
        // Deleting removes the Alipay row, stores an empty aliAccount, and leaves the bank row
        // showing the default label, although the chooser had just made Alipay the default.
        accounts.findViewById(R.id.skzh_delete).performClick();
        waitFor("the Alipay row to go", () -> accounts.findViewById(R.id.skzh_zfbrl).getVisibility() == View.GONE);
        assertEquals("删除成功", toast());
        assertEquals("", server.member(MOBILE).get("aliAccount").getAsString());
        assertEquals("默认", row(accounts, R.id.skzh_xuanzhongtv2));
        assertTrue(accounts.findViewById(R.id.skzh_bankrl).isShown());
    }
}
