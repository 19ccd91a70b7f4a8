/*
 * Checks a withdrawal end to end against the test server. Income's withdraw button first routes to
 * the face check. On the withdraw screen, an amount above the balance and an unticked agreement
 * are each refused with a toast. askPassword() taps the button and returns the password popup that
 * is then showing. A wrong password leaves the balance untouched, and the correct one lowers it
 * and adds a record.
 */
package example.a5diandian.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import example.a5diandian.com.myapplication.ui.drawal.TixianActivity;
import example.a5diandian.com.myapplication.ui.face.TxFaceActivity;
import example.a5diandian.com.myapplication.ui.my.AllmxActivity;
import example.a5diandian.com.myapplication.ui.my.InComeActivity;
import example.a5diandian.com.myapplication.ui.security.BindphoneActivity;

/** Withdrawing needs the real-name check, then amount, agreement and the password popup. */
public class WithdrawTest extends MoneyTestBase {

    /**
     * Asserts that the popup is showing, so any missed precondition, such as an amount or
     * agreement check, fails here and not at the password entry.
     */
    private static Dialog askPassword(TixianActivity tixian) {
        idle();
        tixian.findViewById(R.id.tixian_btn).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        return popup;
    }

    @Test
    public void withdrawAfterPasswordIsRecordedAndRefusals() {
        String mobile = "17715190301";
        String token = login(mobile);
        // The pay password and alipay account are set through the server API before any screen
        // opens, so TixianActivity loads them on creation.
        call(token, "/member/update/password", "{\"password\":\"123456\"}");
        call(token, "/member/bind/withdraw/account", "{\"payType\":\"alipay\",\"withdrawAccount\":\"13800138000\"}");

        InComeActivity income = Robolectric.buildActivity(InComeActivity.class).setup().get();
        income.findViewById(R.id.income_shouyibtn).performClick();
        // The withdraw button on Income goes to the face check, not straight to TixianActivity,
        // which is then built directly.
        assertEquals(TxFaceActivity.class.getName(), waitStarted(income).getComponent().getClassName());

        TixianActivity tixian = Robolectric.buildActivity(TixianActivity.class).setup().get();
        View screen = tixian.findViewById(android.R.id.content);
        waitFor("balance and account", () -> text(screen, R.id.tixian_tishitv).equals("可提现余额1.00元")
                && text(screen, R.id.tixian_name).equals("支付宝"));
        // Only the last four digits of the bound account 13800138000 are shown.
        assertEquals("尾号8000", text(screen, R.id.tixian_weihao));
        tixian.findViewById(R.id.tixian_wyrl1).performClick();
        assertEquals("1", shadowOf(tixian).getNextStartedActivity().getStringExtra("typesf"));

        EditText amount = tixian.findViewById(R.id.tixian_edt1);
        amount.setText("2");
        idle();
        tixian.findViewById(R.id.tixian_btn).performClick();
        // An amount of 2 is over the 1.00 balance.
        assertEquals("可提现余额不足", toast());
        amount.setText("0.60");
        idle();
        tixian.findViewById(R.id.tixian_btn).performClick();
        // 0.60 is within the balance, so the next refusal is the agreement not yet ticked.
        assertEquals("请先阅读并同意用户协议", toast());
        tixian.findViewById(R.id.tixian_checkbox).performClick();

        Dialog popup = askPassword(tixian);
        assertEquals("￥0.60", text(popup.getWindow().getDecorView(), R.id.txwindow_money));
        // The fee shown for the withdrawal is zero.
        assertEquals("0元/笔", text(popup.getWindow().getDecorView(), R.id.txwindow_sxf));
        ((EditText) popup.findViewById(R.id.et11)).setText("111111");
        waitFor("the server's refusal", () -> "支付密码错误".equals(toast()));
        assertEquals("1.00", server.member(mobile).get("balance").getAsString());
        popup.findViewById(R.id.txwindow_wjmm).performClick();   // 忘记密码
        Intent forgot = shadowOf(tixian).getNextStartedActivity();
        assertEquals(BindphoneActivity.class.getName(), forgot.getComponent().getClassName());
        // The forgot-password link opens BindphoneActivity with type "2" and closes the popup.
        assertEquals("2", forgot.getStringExtra("type"));
        assertFalse(popup.isShowing());

        ((EditText) askPassword(tixian).findViewById(R.id.et11)).setText("123456");
        waitFor("the withdrawal", tixian::isFinishing);
        assertEquals("提现成功", toast());
        // The balance goes from 1.00 to 0.40 after the 0.60 withdrawal, with no fee taken.
        assertEquals("0.40", server.member(mobile).get("balance").getAsString());

        // Type 1 selects the withdrawal records; the single row is the pending 0.60 withdrawal to
        // Alipay.
        AllmxActivity records = Robolectric.buildActivity(AllmxActivity.class, new Intent().putExtra("type", 1)).setup().get();
        RecyclerView list = records.findViewById(R.id.txmx_rv);
        waitFor("the record", () -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.txmx_name) != null);
        assertEquals("提现到支付宝", text(list.getChildAt(0), R.id.txmx_name));
        assertEquals("-0.60元", text(list.getChildAt(0), R.id.txmx_price));
        assertEquals("审核中", text(list.getChildAt(0), R.id.txmx_status));
    }
}
