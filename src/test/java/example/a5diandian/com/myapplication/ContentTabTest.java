package example.a5diandian.com.myapplication;

import static example.a5diandian.com.myapplication.ListHelp.favouriteIcon;
import static example.a5diandian.com.myapplication.ListHelp.pull;
import static example.a5diandian.com.myapplication.ListHelp.row;
import static example.a5diandian.com.myapplication.ListHelp.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import example.a5diandian.com.myapplication.base.MyApplication;
import example.a5diandian.com.myapplication.ui.login.LoginActivity;

/** The middle tab's NEW, HOT and LOCAL lists: load, refresh, load more, favourite; no token → login. */
public class ContentTabTest extends AppTestBase {

    static View contentTab(MainActivity activity) {
        activity.findViewById(R.id.rb_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.content_vp).getRootView();
    }

    /** Taps the tab at this index and waits for its list. */
    static RecyclerView tab(View root, int index, int rvId, int rows) {
        ((ViewGroup) ((ViewGroup) root.findViewById(R.id.content_tab)).getChildAt(0)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return rows(root, rvId, rows);
    }

    @Test
    public void newHotAndLocalListsLoadPageRefreshAndFavourite() {
        login("13911104001");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        View root = contentTab(screen.get());
        TabLayout tabs = root.findViewById(R.id.content_tab);
        assertEquals("最新", tabs.getTabAt(0).getText());
        assertEquals("热门", tabs.getTabAt(1).getText());
        assertEquals("推荐", tabs.getTabAt(2).getText());

        // NEW: newest first; pulling up once only hints, a second pull within two seconds reloads page 1
        RecyclerView news = tab(root, 0, R.id.tabfr1_rv, 8);
        assertEquals("星际农场 休闲小游戏", text(row(news, 0), R.id.homeitem_title));
        BaseRefreshListener newPull = pull(root.findViewById(R.id.tabfr1_cf));
        RecyclerView.Adapter first = news.getAdapter();
        newPull.loadMore();
        assertEquals("已经到底了，若想刷新两秒内再拉一次", toast());
        newPull.loadMore();
        waitFor("NEW reloaded", () -> news.getAdapter() != first);
        assertEquals(8, news.getAdapter().getItemCount());
        RecyclerView.Adapter second = news.getAdapter();
        newPull.refresh();
        news.scrollBy(0, 300); // the rows are gone until the answer: nothing is left to bind
        waitFor("NEW refreshed", () -> news.getAdapter() != second);
        assertEquals(8, news.getAdapter().getItemCount());

        // HOT: load more appends page 2 where the list stands, refresh goes back to page 1
        RecyclerView hot = tab(root, 1, R.id.tabfr2_rv, 10);
        row(hot, 9);
        pull(root.findViewById(R.id.tabfr2_cf)).loadMore();
        rows(root, R.id.tabfr2_rv, 11);
        assertTrue(((LinearLayoutManager) hot.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        assertEquals("宠爱宠物店 洗护套餐", text(row(hot, 10), R.id.homeitem_title));
        pull(root.findViewById(R.id.tabfr2_cf)).refresh();
        hot.scrollBy(0, -300);
        rows(root, R.id.tabfr2_rv, 10);

        // LOCAL: an empty second page keeps the rows and the place; the favourite toggles on the server and on screen
        RecyclerView local = tab(root, 2, R.id.tabfr3_rv, 4);
        row(local, 3);
        pull(root.findViewById(R.id.tabfr3_cf)).loadMore();
        awaitRequests();
        assertEquals(4, local.getAdapter().getItemCount());
        assertTrue(((LinearLayoutManager) local.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        assertEquals("街角书店 会员读书日", text(row(local, 3), R.id.homeitem_title));
        row(local, 3).findViewById(R.id.homeitem_sc).performClick();
        waitFor("the favourite", () -> "收藏成功".equals(toast()));
        assertEquals(R.drawable.home_sc1, favouriteIcon(row(local, 3)));
        pull(root.findViewById(R.id.tabfr3_cf)).refresh();
        local.scrollBy(0, -300);
        RecyclerView.Adapter paged = local.getAdapter();
        waitFor("LOCAL refreshed", () -> local.getAdapter() != paged && local.getAdapter().getItemCount() == 4);
        assertEquals(R.drawable.home_sc1, favouriteIcon(row(local, 3)));

        // leaving while the lists reload: their answers find no views to fill
        tab(root, 1, R.id.tabfr2_rv, 10);
        newPull.refresh();
        pull(root.findViewById(R.id.tabfr2_cf)).refresh();
        pull(root.findViewById(R.id.tabfr3_cf)).refresh();
        leaveBeforeAnswers(() -> screen.pause().stop().destroy());
    }

    @Test
    public void withoutTokenARowActionGoesToLogin() {
        MyApplication.getInstance().clearLogin(); // a stored login outlives a test in this JVM
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView news = tab(contentTab(activity), 0, R.id.tabfr1_rv, 8);
        row(news, 0).findViewById(R.id.homeitem_fx).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
