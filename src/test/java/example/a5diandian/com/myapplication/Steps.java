package example.a5diandian.com.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.reflect.Field;

import org.junit.Before;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import example.a5diandian.com.myapplication.base.MyApplication;
import example.a5diandian.com.myapplication.wxapi.WXEntryActivity;

/**
 * Shared steps of the login and account tests; the WeChat ones play the WeChat app (installed with
 * the signature the SDK checks). PreferenceUtil keeps its first SharedPreferences in a static for
 * the whole JVM, so each test starts by signing out.
 */
abstract class Steps extends AppTestBase {

    @Before
    public void signedOut() {
        MyApplication.getInstance().clearLogin();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void installWechat() throws ReflectiveOperationException {
        Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) cert.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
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
