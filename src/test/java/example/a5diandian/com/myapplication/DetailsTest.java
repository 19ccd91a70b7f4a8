/*
 * Checks DetailsActivity for several ads served by the test server. One test covers an image ad's
 * text, logo, banner, notice, like and favourite toggles, and its link. Another leaves one video
 * screen behind a second that goes full screen, then checks the first is still destroyed. The last
 * covers an offline ad's dial popup and a video app ad's download and install. Each test signs in
 * its own member, and server state is read back through api with the same token, so each change on
 * screen is checked against what the server stored.
 */
package example.a5diandian.com.myapplication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.Banner;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import ezy.ui.view.NoticeView;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import example.a5diandian.com.myapplication.ui.details.DetailsActivity;

/** The details screen shows the ad, toggles like and favourite on the server and runs the action button. */
public class DetailsTest extends AdTestBase {

    /**
     * Gives the drawable resource id the ImageView's current drawable was created from, for
     * comparison with R.drawable ids.
     */
    private static int icon(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void imageAdShowsItselfTogglesAndOpensItsLink() {
        String token = login("13700000801");
        DetailsActivity activity = details(1, "img", "0.50", "0");
        View root = activity.getWindow().getDecorView();
        assertEquals("鲜果超市 新店开业全场八折", text(root, R.id.details_title));
        assertEquals("本周新鲜水果到店，会员满50元再减10元，欢迎到店选购。", text(root, R.id.details_content));
        assertEquals("鲜果超市", text(root, R.id.details_name));
        assertEquals("人民路88号", text(root, R.id.details_address));
        // The logo arrives after the text, so it is waited for separately.
        waitFor("the logo", () -> ((ImageView) root.findViewById(R.id.details_logo)).getDrawable() != null);

        // The Banner's first child is its ViewPager, and ad 1 is expected to have two pages.
        ViewPager pages = (ViewPager) ((Banner) root.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        // Five seconds of looper time must move the banner exactly once, from item 0 to item 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, pages.getCurrentItem());

        NoticeView notice = root.findViewById(R.id.details_redian);
        assertTrue(notice.getChildCount() > 0);
        assertTrue(((TextView) notice.getChildAt(0)).getText().toString().startsWith("用户"));

        // Each row holds the tap target, the count text, the icon, the icon when on and the icon
        // when off; status gives the matching server flag at the same index.
        int[][] toggles = {{R.id.details_dianzanrl, R.id.detailsdztv, R.id.detailsdzimg, R.drawable.detailsdzimg1, R.drawable.detailsdzimg},
                {R.id.details_scrl, R.id.detailssctv, R.id.detailsscimg, R.drawable.detailsscimg1, R.drawable.detailsscimg}};
        String[] status = {"likeStatus", "favoriteStatus"};
        for (int i = 0; i < 2; i++) {
            int[] t = toggles[i];
            // The starting count is read from the screen, so whatever the server begins with, on
            // then off must bring the count back to exactly that value.
            int before = Integer.parseInt(text(root, t[1]));
            root.findViewById(t[0]).performClick();
            waitFor("the toggle on", () -> text(root, t[1]).equals("" + (before + 1)));
            assertEquals(t[3], icon(root, t[2]));
            // The detail is fetched again through the API to see the flag the server now holds for
            // this member.
            assertEquals("true", api(token, "/member/ad/detail", "{\"publishDetailId\":\"1\"}").getAsJsonObject("data").get(status[i]).getAsString());
            root.findViewById(t[0]).performClick();
            waitFor("the toggle off", () -> text(root, t[1]).equals("" + before));
            assertEquals(t[4], icon(root, t[2]));
            assertEquals("false", api(token, "/member/ad/detail", "{\"publishDetailId\":\"1\"}").getAsJsonObject("data").get(status[i]).getAsString());
        }

        root.findViewById(R.id.details_xqxz).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The action button opens the ad's share page on the server in a viewer via ACTION_VIEW.
        assertEquals(server.base() + "/shareDetails?publishDetailId=1", link.getDataString());
    }

    @Test
    public void videoScreenLeftBehindAFullScreenVideoIsDestroyed() {
        login("13700000803");
        List<Activity> destroyed = new ArrayList<>();
        // A dynamic proxy implements every lifecycle callback but records only
        // onActivityDestroyed; returning null suits the void callbacks.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{Application.ActivityLifecycleCallbacks.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onActivityDestroyed")) destroyed.add((Activity) args[0]);
                    return null;
                }));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("publishDetailId", "3").putExtra("mediaType", "video").putExtra("money", "1.00").putExtra("type", "0");
        ActivityController<DetailsActivity> left = Robolectric.buildActivity(DetailsActivity.class, intent).setup();
        waitFor("the detail", () -> text(left.get().getWindow().getDecorView(), R.id.details_title).length() > 0);
        // finish and pause without stop and destroy leave this screen on its way out while the
        // next one opens.
        left.get().finish();
        left.pause();
        // the next video ad goes full screen before the screen left behind is destroyed
        ((JzvdStd) details(5, "video", "1.00", "0").findViewById(R.id.detailsjz_video)).fullscreenButton.performClick();
        // Only now is the left screen stopped and destroyed, with the second video still full
        // screen.
        left.stop().destroy();
        Jzvd.releaseAllVideos();  // as the second screen's pause does: the player is static
        // The recorded callback shows the left screen was really destroyed.
        assertTrue(destroyed.contains(left.get()));
    }

    @Test
    public void offlineAdDialsAndVideoAppAdDownloadsItsApp() throws Exception {
        login("13700000802");
        DetailsActivity offline = details(2, "img", "0.80", "6001");  // as opened once rewarded: no countdown
        // After sixteen seconds of looper time details_datitv is still disabled, so with this type
        // nothing enables it over time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertFalse(offline.findViewById(R.id.details_datitv).isEnabled());
        offline.findViewById(R.id.details_xqxz).performClick();
        // For the offline ad, the action button shows a popup with the phone number, and its
        // second button dials it with ACTION_CALL.
        View phone = popup();
        assertEquals("4000000001", text(phone, R.id.ppt_tv1));
        phone.findViewById(R.id.ppt_btn2).performClick();
        Intent call = shadowOf(offline).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000001", call.getDataString());

        DetailsActivity app = details(3, "video", "1.00", "0");
        JzvdStd video = app.findViewById(R.id.detailsjz_video);
        // The player's URL is built from the server's base address and the ad's file path.
        assertEquals(server.base() + "/files/ad3.mp4", video.jzDataSource.getCurrentUrl().toString());
        // A video ad shows the player instead of the banner.
        assertEquals(View.GONE, app.findViewById(R.id.banner).getVisibility());

        app.findViewById(R.id.details_xqxz).performClick();
        // The action button asks first in an AlertDialog; confirming starts the download.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The install intent only comes once the download has finished, so it is waited for rather
        // than read at once.
        Intent install = waitStarted(app);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The apk is fetched again straight from the server and compared byte for byte with the
        // file the install intent points at, so a partial or altered download fails.
        byte[] apk = new OkHttpClient().newCall(new Request.Builder().url(server.base() + "/files/fitness.apk").build())
                .execute().body().bytes();
        assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }
}
