package example.a5diandian.com.myapplication;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent waitStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor("an activity to start", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
