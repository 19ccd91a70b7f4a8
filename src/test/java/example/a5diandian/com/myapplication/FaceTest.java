/*
 * Runs the real-name check in TxFaceActivity for one member. The next button enables only once
 * both fields have text. An ID the server refuses leaves the screen open and the member
 * unverified, while a valid one finishes the screen and stores the verified flag and the name. The
 * verified member's withdraw button on InComeActivity then leads to TixianActivity.
 */
package example.a5diandian.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import example.a5diandian.com.myapplication.ui.drawal.TixianActivity;
import example.a5diandian.com.myapplication.ui.face.TxFaceActivity;
import example.a5diandian.com.myapplication.ui.my.InComeActivity;

/** Name and ID number, the server's ID check, the face SDK stand-in, the server's verdict. */
public class FaceTest extends MoneyTestBase {

    @Test
    public void realNameCheckThenWithdrawingOpensTixian() {
        String mobile = "17715190501";
        login(mobile);
        TxFaceActivity face = Robolectric.buildActivity(TxFaceActivity.class).setup().get();
        View next = face.findViewById(R.id.title_tv2);
        EditText name = face.findViewById(R.id.txface_edt1), id = face.findViewById(R.id.txface_edt2);
        // With both fields empty, and with only the name filled in, the button stays disabled.
        assertFalse(next.isEnabled());
        name.setText("张三");
        assertFalse(next.isEnabled());
        id.setText("110105194912310021");   // wrong check digit
        assertTrue(next.isEnabled());
        next.performClick();
        waitFor("the server's refusal", () -> "身份证号码不正确".equals(toast()));
        idle();
        // After the refusal the screen stays open, and the server has not marked the member
        // verified.
        assertFalse(face.isFinishing());
        assertFalse(server.member(mobile).get("verified").getAsBoolean());

        // The same name with a corrected ID is sent again from the same screen.
        id.setText("11010519491231002X");
        next.performClick();
        waitFor("the verdict", face::isFinishing);
        assertEquals("认证成功", toast());
        assertTrue(server.member(mobile).get("verified").getAsBoolean());
        assertEquals("张三", server.member(mobile).get("realName").getAsString());

        // InComeActivity is opened only after the check, because its withdraw button is expected
        // to go straight to TixianActivity for a verified member.
        InComeActivity income = Robolectric.buildActivity(InComeActivity.class).setup().get();
        income.findViewById(R.id.income_shouyibtn).performClick();
        assertEquals(TixianActivity.class.getName(), waitStarted(income).getComponent().getClassName());
    }
}
