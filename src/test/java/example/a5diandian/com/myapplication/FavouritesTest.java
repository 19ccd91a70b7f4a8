/*
 * Drives ScAndLlActivity in Robolectric against a test server that each test first seeds with
 * favourite or browse records, using api calls under a fresh login's token. open builds the
 * activity with a "type" extra, checks which pager page it lands on, and keeps the controller in
 * screen so a test can tear the activity down itself. rows waits until a list shows exactly the
 * given titles in order, and mark reads which drawable the favourite icon came from. openAndShare
 * checks both the details intent and the WeChat share request that one row produces.
 */
package example.a5diandian.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import example.a5diandian.com.myapplication.base.MyApplication;
import example.a5diandian.com.myapplication.ui.my.ScAndLlActivity;

/** ScAndLlActivity's favourites and history tabs list, unfavourite, open and share ads. */
public class FavouritesTest extends AppTestBase {

    /**
     * Set by every open call and used by the history test to pause, stop and destroy the activity
     * while reloads are pending; it only ever holds the latest activity opened.
     */
    private ActivityController<ScAndLlActivity> screen;

    /**
     * The type extra is a string: in these tests "0" lands on page 0 and "1" on page 1, and the
     * assert on my_vp fails at once if the activity picks another page.
     */
    private ScAndLlActivity open(String type, int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScAndLlActivity.class).putExtra("type", type);
        // setup drives the activity through create, start and resume, so its views exist before
        // findViewById is called.
        screen = Robolectric.buildActivity(ScAndLlActivity.class, intent).setup();
        ScAndLlActivity activity = screen.get();
        assertEquals(page, ((ViewPager) activity.findViewById(R.id.my_vp)).getCurrentItem());
        return activity;
    }

    /**
     * Counts attached child views, not adapter items, so only laid-out rows are compared. The
     * match is exact and ordered: an extra row, a missing row or a row without homeitem_title
     * keeps the condition false.
     */
    private static RecyclerView rows(ScAndLlActivity activity, int list, String... titles) {
        RecyclerView rv = activity.findViewById(list);
        waitFor("the rows", () -> {
            if (rv.getChildCount() != titles.length) return false;
            for (int i = 0; i < titles.length; i++) {
                View title = rv.getChildAt(i).findViewById(R.id.homeitem_title);
                if (title == null || !((TextView) title).getText().toString().equals(titles[i])) return false;
            }
            return true;
        });
        return rv;
    }

    /**
     * Compares by the resource id the drawable was created from, read through Robolectric's
     * shadow; in these tests home_sc1 marks a favourited row and home_sc an unfavourited one.
     */
    private static int mark(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.homeitem_sc)).getDrawable()).getCreatedFromResId();
    }

    /** Opens the row's ad through the condition check, then shares it to a WeChat chat. */
    private static void openAndShare(ScAndLlActivity activity, View row, int id) throws Exception {
        row.findViewById(R.id.homeitem_allrl).performClick();
        Intent details = waitStarted(activity);
        // getShortClassName is relative to the app package, hence the leading dot.
        assertEquals(".ui.details.DetailsActivity", details.getComponent().getShortClassName());
        // publishDetailId travels as a string, so the int id is turned into one with + "".
        assertEquals(id + "", details.getStringExtra("publishDetailId"));
        assertEquals("0", details.getStringExtra("type"));

        row.findViewById(R.id.homeitem_fx).performClick();
        // The share button opens a popup, and the latest popup the application knows of is taken
        // as the share sheet; its invite count must read "10" before the WeChat button is pressed.
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor("the remaining invites", () -> text(sheet, R.id.pwindowfx_yqrs).equals("10"));
        // Done before the click, so that the share can start the WeChat package instead of finding
        // nothing to start.
        installWeChat();
        sheet.findViewById(R.id.pwindowfx_wyimg2).performClick();
        Intent wx = waitStarted(activity);
        assertEquals("com.tencent.mm", wx.getComponent().getPackageName());
        // Scene 0 in the SDK's SendMessageToWX request is the chat session, as opposed to the
        // timeline or favourites.
        assertEquals(0, wx.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        // The link joins the site.base system property, the ad id and the member's invite code:
        // with id 2 it ends in "shareDetails?publishDetailId=2&inviteCode=" followed by that code.
        assertEquals(System.getProperty("site.base") + "shareDetails?publishDetailId=" + id + "&inviteCode="
                + MyApplication.getInstance().getYqm(), wx.getStringExtra("_wxwebpageobject_webpageUrl"));
    }

    @Test
    public void favouritesListUnfavouriteOpenAndShare() throws Exception {
        String token = login("13800001301");
        api(token, "/member/ad/collection", "{\"type\":\"favorite\",\"publishDetailId\":2}");
        api(token, "/member/ad/collection", "{\"type\":\"favorite\",\"publishDetailId\":6}");
        ScAndLlActivity activity = open("0", 0);
        // Ids 2 and then 6 were favourited, and the later one is listed first: row 0 is id 6, and
        // row 1 is id 2.
        RecyclerView rv = rows(activity, R.id.sc_rv, "山间咖啡 秋季新品上市", "安心家政 上门保洁首单立减");
        assertEquals(R.drawable.home_sc1, mark(rv.getChildAt(0)));

        rv.getChildAt(0).findViewById(R.id.homeitem_sc).performClick();
        // Both the toast and the icon flip to home_sc must be seen. The row itself stays in the
        // list until the pull-down on the next line reloads it.
        waitFor("the unfavourite", () -> "取消收藏成功".equals(toast()) && mark(rv.getChildAt(0)) == R.drawable.home_sc);
        Kit.pullDown(activity.findViewById(R.id.sc_cf));
        rows(activity, R.id.sc_rv, "安心家政 上门保洁首单立减");

        // After the reload only id 2 is left at row 0. Opening and sharing it is followed by a
        // history reload that must list that same ad.
        openAndShare(activity, rv.getChildAt(0), 2);
        Kit.pullDown(activity.findViewById(R.id.lljl_cf));
        rows(activity, R.id.lljl_rv, "安心家政 上门保洁首单立减");
    }

    /** Past ten rows: a second page keeps each list's place, and a refresh's empty list is what the view shows. */
    @Test
    public void longListsPageInPlaceAndRefresh() {
        String token = login("13800001303");
        // Twelve of each kind, so that each list has a first page of 10 rows and a second page of
        // 2.
        for (int id = 1; id <= 12; id++) {
            api(token, "/member/ad/collection", "{\"type\":\"favorite\",\"publishDetailId\":" + id + "}");
            api(token, "/member/ad/collection", "{\"type\":\"browse\",\"publishDetailId\":" + id + "}");
        }
        ScAndLlActivity activity = open("0", 0);
        // Each pair is a list and its pull layout, so the favourites tab and the history tab go
        // through the same paging and refresh steps.
        for (int[] ids : new int[][]{{R.id.sc_rv, R.id.sc_cf}, {R.id.lljl_rv, R.id.lljl_cf}}) {
            RecyclerView rv = ListHelp.rows(activity.findViewById(android.R.id.content), ids[0], 10);
            // Scrolling to row 9, the last loaded one, means the check after load more can only
            // pass if the new rows were appended rather than the list starting again from the top.
            ListHelp.row(rv, 9);
            ListHelp.pull(activity.findViewById(ids[1])).loadMore();
            waitFor("the second page", () -> rv.getAdapter().getItemCount() == 12);
            assertTrue(((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition() > 0);
            ListHelp.pull(activity.findViewById(ids[1])).refresh();
            rv.scrollBy(0, -300);   // the rows are gone until the answer: nothing is left to bind
            ListHelp.rows(activity.findViewById(android.R.id.content), ids[0], 10);
        }
    }

    @Test
    public void historyListsBrowsedAdsOpensAndShares() throws Exception {
        String token = login("13800001302");
        api(token, "/member/ad/collection", "{\"type\":\"browse\",\"publishDetailId\":7}");
        // With no favourites stored, the favourites list shows a single placeholder row carrying
        // adapternull_tv, rather than zero children.
        ScAndLlActivity activity = open("1", 1);
        RecyclerView rv = rows(activity, R.id.lljl_rv, "街角书店 会员读书日");
        RecyclerView none = activity.findViewById(R.id.sc_rv);
        waitFor("no favourites", () -> none.getChildCount() == 1);
        assertEquals("暂无内容", text(none.getChildAt(0), R.id.adapternull_tv));
        openAndShare(activity, rv.getChildAt(0), 7);

        // leaving while both lists reload: their answers find no views to fill
        Kit.pullDown(activity.findViewById(R.id.sc_cf));
        Kit.pullDown(activity.findViewById(R.id.lljl_cf));
        // screen holds the controller from open, so this teardown ends the same activity whose two
        // reloads were just started.
        leaveBeforeAnswers(() -> screen.pause().stop().destroy());
    }
}
