package example.a5diandian.com.myapplication;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import example.a5diandian.com.myapplication.base.MyApplication;
import stubserver.StubServer;

/**
 * Shared ground of the job tests: the backend stand-in in-process on a free port (unless -Dapi.base
 * names a running one), the app's addresses pointed at it, and waits that idle the main looper
 * while OkHttp answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    static {
        if (System.getProperty("api.base") == null) {
            server = StubServer.start(0);
            String base = server.base();
            System.setProperty("api.base", base + "/service/api");
            System.setProperty("site.base", base + "/");
            System.setProperty("oss.endpoint", base);
            System.setProperty("oss.public", base + "/oss/");
            System.setProperty("wx.oauth", base);
        }
    }

    /**
     * PreferenceUtil and OkGo keep their state in statics for the whole JVM, and ButterKnife's
     * debouncing flag stays off when a test ends right after a click: each test starts signed out.
     */
    @Before
    public void freshSession() throws ReflectiveOperationException {
        MyApplication.getInstance().clearLogin();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * Lets every request under way answer. After each test too: answers still on their way would
     * land in the next test (a late 101 there signs it out).
     */
    @After
    public void awaitRequests() {
        waitFor("requests to finish", () -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Leaves a screen once its answers have arrived but before the main looper runs them, then runs them. */
    protected static void leaveBeforeAnswers(Runnable leave) {
        long end = System.currentTimeMillis() + 10_000;
        while (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for the answers");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        leave.run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Posts a JSON body to the API with the member's token, as another device would. */
    protected static JsonObject api(String token, String path, String json) {
        Request request = new Request.Builder()
                .url(System.getProperty("api.base") + path + "?token=" + token)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Stands in for the WeChat app: its package with the signature the SDK checks. */
    protected static void installWeChat() throws ReflectiveOperationException {
        Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) cert.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Signs the member in on the server and stores the session as the login screen does. */
    protected static String login(String mobile) {
        String token = server.login(mobile);
        MyApplication.getInstance().setToken(token);
        MyApplication.getInstance().setuId(server.member(mobile).get("id").getAsString());
        return token;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a screen's send-code button; returns the code once the app has heard it was sent. */
    protected static String sendCode(View button, String mobile) {
        ShadowToast.reset();
        button.performClick();
        waitFor("the SMS code", () -> "短信验证发送成功".equals(toast()));
        return server.lastCode(mobile);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent waitStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // MainActivity's permission request is queued as a started activity too: skipped.
        waitFor("an activity to start", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next[0].getAction()));
        return next[0];
    }
}
