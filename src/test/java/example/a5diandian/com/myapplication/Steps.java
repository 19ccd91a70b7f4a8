package example.a5diandian.com.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import example.a5diandian.com.myapplication.wxapi.WXEntryActivity;

/**
 * Shared steps of the login and account tests; the WeChat ones play the WeChat app (installed with
 * the signature the SDK checks).
 */
abstract class Steps extends AppTestBase {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** How many requests were handed to WeChat (drains the started-activity queue). */
    static int wechatRequests() {
        int n = 0;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && "com.tencent.mm".equals(i.getComponent().getPackageName())) n++;
        }
        return n;
    }

    /** WeChat's answer to an auth request: the app's WXEntryActivity gets the code. */
    static WXEntryActivity wechatAnswers(String code) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "app_wechat";
        entry.onResp(resp);
        return entry;
    }
}
