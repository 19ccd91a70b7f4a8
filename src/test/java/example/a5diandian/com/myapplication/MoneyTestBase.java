package example.a5diandian.com.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import example.a5diandian.com.myapplication.ui.security.BindphoneActivity;

/** Shared steps of the income, account, withdrawal and real-name tests. */
abstract class MoneyTestBase extends AppTestBase {
    /** Prepares a member's state through the server's API, as other members or earlier screens would. */
    static JsonObject call(String token, String path, String json) {
        JsonObject answer = api(token, path, json);
        if (answer.get("errcode").getAsInt() != 0) throw new AssertionError(path + ": " + answer);
        return answer;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Passes BindphoneActivity's SMS check (a wrong code first) and returns the screen it opens. */
    static Intent smsCheck(Intent check, String mobile) {
        BindphoneActivity sms = Robolectric.buildActivity(BindphoneActivity.class, check).setup().get();
        waitFor("the masked phone", () -> text(sms.findViewById(android.R.id.content), R.id.bindphone_tv2)
                .equals(mobile.substring(0, 3) + "****" + mobile.substring(7)));
        String sent = sendCode(sms.findViewById(R.id.bindphone_tv4), mobile);
        EditText code = sms.findViewById(R.id.bindphone_edt2);
        code.setText("1");
        idle();
        sms.findViewById(R.id.title_tv2).performClick();
        waitFor("the refusal", () -> "验证码错误".equals(toast()));
        code.setText(sent);
        idle();
        sms.findViewById(R.id.title_tv2).performClick();
        Intent next = waitStarted(sms);
        org.junit.Assert.assertTrue(sms.isFinishing());
        return next;
    }
}
