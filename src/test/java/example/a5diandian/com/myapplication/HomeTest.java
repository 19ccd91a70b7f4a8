/*
 * Checks MainActivity's home tab in two phases. Signed out, a banner tap starts LoginActivity and
 * finishes the activity. Signed in, the tab shows 3 local and 6 hot items with known titles, four
 * notice texts and a three-page banner. A refresh rebuilds the hot grid, and a banner tap opens
 * the invite popup. The screen is then torn down while a second refresh is under way.
 */
package example.a5diandian.com.myapplication;

import static example.a5diandian.com.myapplication.ListHelp.home;
import static example.a5diandian.com.myapplication.ListHelp.row;
import static example.a5diandian.com.myapplication.ListHelp.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.youth.banner.Banner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import example.a5diandian.com.myapplication.base.MyApplication;
import example.a5diandian.com.myapplication.ui.login.LoginActivity;

/** The home tab's grids, notice texts and banner from the server; refresh; the banner's invite popup. */
public class HomeTest extends AppTestBase {

    @Test
    public void homeShowsServerContentRefreshesAndBannerOpensInvitePopup() {
        MyApplication.getInstance().clearLogin(); // a stored login outlives a test in this JVM
        MainActivity signedOut = Robolectric.buildActivity(MainActivity.class).setup().get();
        home(signedOut).findViewById(R.id.homebanner).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());
        // The signed-out banner tap both starts LoginActivity and finishes MainActivity.
        assertTrue(signedOut.isFinishing());

        login("13911102001");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        View home = home(screen.get());
        // Each rows call waits for an exact adapter item count, 3 local and 6 hot, not for
        // laid-out children.
        RecyclerView local = rows(home, R.id.homerv1, 3), hot = rows(home, R.id.homerv2, 6);
        assertEquals("鲜果超市 新店开业全场八折", text(row(local, 0), R.id.homeitemzs_tv));
        assertEquals("理财讲堂 稳健投资入门", text(row(local, 2), R.id.homeitemzs_tv));
        assertEquals("山间咖啡 秋季新品上市", text(row(hot, 5), R.id.homeitemzs_tv));
        ViewGroup notices = home.findViewById(R.id.home_redian);
        Set<String> shown = new HashSet<>();
        // The texts are gathered into a set, so their order is not checked and a notice shown
        // twice would still pass.
        for (int i = 0; i < notices.getChildCount(); i++) shown.add(((TextView) notices.getChildAt(i)).getText().toString());
        assertEquals(new HashSet<>(Arrays.asList("用户138****0001 观看广告获得0.50元", "用户139****0002 邀请好友获得2.00元",
                "用户137****0003 成功提现10.00元", "用户136****0004 观看广告获得1.00元")), shown);
        Banner banner = home.findViewById(R.id.homebanner);
        // The banner's first child is its ViewPager, and its adapter holds the pages that are
        // counted here.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        RecyclerView.Adapter before = hot.getAdapter();
        ListHelp.pull(home).refresh();
        // A new adapter instance marks the rebuilt grid; the count check that follows shows the
        // refresh kept all 6 items.
        waitFor("the reloaded grid", () -> hot.getAdapter() != before);
        assertEquals(6, hot.getAdapter().getItemCount());

        // Now logged in, the same banner tap opens the invite popup rather than starting login.
        banner.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        waitFor("the remaining invites", () -> text(popup.getContentView(), R.id.pwindowfx_yqrs).equals("10"));

        // leaving the home tab while a refresh is under way: its answers find no views to fill
        ListHelp.pull(home).refresh();
        leaveBeforeAnswers(() -> screen.pause().stop().destroy());
    }
}
