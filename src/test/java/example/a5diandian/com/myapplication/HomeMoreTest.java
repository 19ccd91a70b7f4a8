/*
 * Tests HomeMoreActivity as it is reached from a "more" link on MainActivity's home tab. more
 * catches the intent MainActivity starts and builds HomeMoreActivity from that same intent, so its
 * extras pick the title and the list. The hot list must page from 10 rows to 11, keep a favourite
 * across a refresh, show the share popup and open an ad through the condition check. The local
 * list, with no login, must send a favourite tap to the login screen.
 */
package example.a5diandian.com.myapplication;

import static example.a5diandian.com.myapplication.ListHelp.favouriteIcon;
import static example.a5diandian.com.myapplication.ListHelp.pull;
import static example.a5diandian.com.myapplication.ListHelp.row;
import static example.a5diandian.com.myapplication.ListHelp.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import example.a5diandian.com.myapplication.base.MyApplication;
import example.a5diandian.com.myapplication.ui.details.DetailsActivity;
import example.a5diandian.com.myapplication.ui.details.HomeMoreActivity;
import example.a5diandian.com.myapplication.ui.face.TxFaceActivity;
import example.a5diandian.com.myapplication.ui.login.LoginActivity;

/** The home tab's "more" lists: pages, refresh, favourite, share popup, open through the condition check. */
public class HomeMoreTest extends AppTestBase {

    /** Taps a "more" link on the home tab and opens the screen it starts, with its extras. */
    static HomeMoreActivity more(int link, int title, int count) {
        // A new MainActivity each call; ListHelp.home waits for the grids and the banner, so the
        // link is tapped only once the tab has loaded.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListHelp.home(main).findViewById(link).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeMoreActivity.class.getName(), started.getComponent().getClassName());
        // Cleared so that this intent is not read a second time from main's queue.
        shadowOf(main).clearNextStartedActivities();
        HomeMoreActivity more = Robolectric.buildActivity(HomeMoreActivity.class, started).setup().get();
        // A title of 0 expects "推荐" and any other value expects "热门"; the tests pass 1 for
        // home_rmrl and 0 for home_tjrl.
        assertEquals(title == 0 ? "推荐" : "热门", text(more.getWindow().getDecorView(), R.id.title_tv));
        rows(more.getWindow().getDecorView(), R.id.homemore_rv, count);
        return more;
    }

    @Test
    public void hotListPagesRefreshesFavouritesSharesAndOpens() {
        login("13911103001");
        HomeMoreActivity activity = more(R.id.home_rmrl, 1, 10);
        View root = activity.getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.homemore_rv);
        assertEquals("鲜果超市 新店开业全场八折", text(row(list, 0), R.id.homeitem_title));
        // Calls the layout's listener directly through ListHelp.pull instead of sending a gesture;
        // one more row arrives, for 11 in all.
        pull(root.findViewById(R.id.homemore_cf)).loadMore();
        rows(root, R.id.homemore_rv, 11);
        assertEquals("宠爱宠物店 洗护套餐", text(row(list, 10), R.id.homeitem_title));

        row(list, 0).findViewById(R.id.homeitem_sc).performClick();
        waitFor("the favourite", () -> "收藏成功".equals(toast()));
        assertEquals(R.drawable.home_sc1, favouriteIcon(row(list, 0)));
        // The paged adapter is kept so that the refresh is detected by a new adapter instance
        // holding 10 items. That way the icon checked next comes from reloaded data, not from the
        // old rows.
        RecyclerView.Adapter paged = list.getAdapter();
        pull(root.findViewById(R.id.homemore_cf)).refresh();
        waitFor("page 1 again", () -> list.getAdapter() != paged && list.getAdapter().getItemCount() == 10);
        assertEquals(R.drawable.home_sc1, favouriteIcon(row(list, 0))); // as the server now says

        // Row 1's share button opens a popup named after that row's ad, and its invite count must
        // settle at "10".
        row(list, 1).findViewById(R.id.homeitem_fx).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("安心家政", text(popup.getContentView(), R.id.pwindowfx_name));
        waitFor("the remaining invites", () -> text(popup.getContentView(), R.id.pwindowfx_yqrs).equals("10"));
        popup.dismiss();

        row(list, 0).findViewById(R.id.homeitem_allrl).performClick();
        Intent details = waitStarted(activity);
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // Extras are strings; money keeps two decimals, as in "0.50".
        assertEquals("1", details.getStringExtra("publishDetailId"));
        assertEquals("0", details.getStringExtra("type"));
        assertEquals("0.50", details.getStringExtra("money"));
        // an ad that needs the real-name check sends an unverified member to face verification
        row(list, 4).findViewById(R.id.homeitem_allrl).performClick();
        // waitStarted gives the next started intent, the one after the DetailsActivity intent read
        // above.
        assertEquals(TxFaceActivity.class.getName(), waitStarted(activity).getComponent().getClassName());
    }

    @Test
    public void hotListKeepsItsPlaceOnLoadMore() {
        login("13911103002");
        View root = more(R.id.home_rmrl, 1, 10).getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.homemore_rv);
        // Scrolled to row 9, the last loaded, so a first visible position above 0 after load more
        // shows the list was appended to, not reset.
        row(list, 9);
        pull(root.findViewById(R.id.homemore_cf)).loadMore();
        rows(root, R.id.homemore_rv, 11);
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }

    @Test
    public void localListWithoutTokenSendsFavouriteToLogin() {
        MyApplication.getInstance().clearLogin(); // a stored login outlives a test in this JVM
        // home_tjrl opens the list titled "推荐", which loads 4 rows here with no login.
        HomeMoreActivity activity = more(R.id.home_tjrl, 0, 4);
        row(activity.findViewById(R.id.homemore_rv), 0).findViewById(R.id.homeitem_sc).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Besides starting LoginActivity, the more screen finishes itself.
        assertTrue(activity.isFinishing());
    }
}
