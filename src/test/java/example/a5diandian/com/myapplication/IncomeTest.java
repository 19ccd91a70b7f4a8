/*
 * Seeds the server through calls: ten members bind this member's invite code, the first of them
 * and the member each answer a question, and the member sets a password, binds a bank account and
 * makes eleven withdrawals. InComeActivity must then show the figures and profile, open the rules
 * popup and start AllmxActivity with type 0 or 1. Both record tabs page, keep their place on load
 * more and return to page 1 on refresh, and are torn down mid-reload. Finally, an invitee's
 * withdrawal tab shows the empty placeholder.
 */
package example.a5diandian.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import example.a5diandian.com.myapplication.ui.my.AllmxActivity;
import example.a5diandian.com.myapplication.ui.my.InComeActivity;

/** Income figures and profile, the rules popup, and the income / withdrawal record tabs. */
public class IncomeTest extends MoneyTestBase {

    /** Drags the list container by dy px (negative: pull up for more, positive: pull down to refresh). */
    static void pull(View layout, float dy) {
        // Every event shares the down time t and the x of 10. DOWN is at y 300, while both MOVEs
        // and the UP are at 300 + dy: a dy of -300 ends the drag at y 0, and 300 ends it at y 600.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, action == MotionEvent.ACTION_DOWN ? 300 : 300 + dy, 0));
        }
    }

    @Test
    public void figuresRulesAndPagedRecords() {
        String token = login("17715190001");
        String code = server.member("17715190001").get("inviteCode").getAsString();
        String first = null;
        for (int i = 1; i <= 10; i++) {   // ten invitees: ten "share" rows
            // Invitee numbers end in two digits, so i = 1 gives a suffix of "01" and i = 10 gives
            // "10".
            String invitee = server.login(String.format("177151901%02d", i));
            call(invitee, "/member/bind/invite/code", "{\"inviteCode\":\"" + code + "\"}");
            // Only the first invitee's token is kept, since that member answers a question below.
            if (first == null) first = invitee;
        }
        String answer = "{\"publishDetailId\":1,\"questionId\":101,\"optionId\":1011}";
        call(first, "/member/check/answer", answer);   // the inviter's "low_view" share
        call(token, "/member/check/answer", answer);   // own "view" reward
        call(token, "/member/update/password", "{\"password\":\"123456\"}");
        // The password and bank account are set first, so the withdraw calls carry a matching
        // password and the bank channel.
        call(token, "/member/bind/withdraw/account", "{\"payType\":\"bank\",\"withdrawAccount\":\"6222000011112222\"}");
        call(token, "/member/apply/withdraw", "{\"money\":\"1.45\",\"channel\":\"bank\",\"password\":\"123456\"}");
        for (int i = 0; i < 10; i++) {   // eleven withdrawals, 1.55 in all: two pages
            call(token, "/member/apply/withdraw", "{\"money\":\"0.01\",\"channel\":\"bank\",\"password\":\"123456\"}");
        }

        InComeActivity income = Robolectric.buildActivity(InComeActivity.class).setup().get();
        // The figures and the profile come in separate answers, so the team figure is awaited
        // first.
        waitFor("the figures", () -> text(income.findViewById(android.R.id.content), R.id.income_teamnum).equals("20.00"));
        awaitRequests();   // the profile comes in its own answer
        View root = income.findViewById(android.R.id.content);
        assertEquals("21.55", text(root, R.id.income_todayprice));
        assertEquals("用户0001", text(root, R.id.income_headname));
        assertEquals("邀请码:" + code, text(root, R.id.income_yqm));

        income.findViewById(R.id.title_wenhaoimg).performClick();
        PopupWindow rules = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(rules.isShowing());
        assertEquals("收益说明", text(rules.getContentView(), R.id.wenhaopp_title));
        rules.dismiss();

        // The income row starts AllmxActivity with type 0 and the withdrawal row with type 1; both
        // are read off the started intents.
        income.findViewById(R.id.income_symxrl).performClick();
        Intent incomeTab = shadowOf(income).getNextStartedActivity();
        assertEquals(AllmxActivity.class.getName(), incomeTab.getComponent().getClassName());
        assertEquals(0, incomeTab.getIntExtra("type", -1));
        idle();   // ButterKnife takes one click per frame
        income.findViewById(R.id.income_txjlrl).performClick();
        Intent withdrawTab = shadowOf(income).getNextStartedActivity();
        assertEquals(1, withdrawTab.getIntExtra("type", -1));

        // Built from the income intent, so type 0 must put income_vp on page 0.
        ActivityController<AllmxActivity> recordsScreen = Robolectric.buildActivity(AllmxActivity.class, incomeTab).setup();
        AllmxActivity records = recordsScreen.get();
        assertEquals(0, ((ViewPager) records.findViewById(R.id.income_vp)).getCurrentItem());
        RecyclerView list = records.findViewById(R.id.srmx_rv);
        // The adapter is null until the first answer, so it is checked before the item count.
        waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // Scrolling to row 9 first puts the list at its end, so the upward drag can load more.
        list.scrollToPosition(9);
        idle();
        pull(records.findViewById(R.id.srmx_cf), -300);
        // The second page brings 3 more income records, for 13 in all.
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 13);
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);   // kept its place
        RecyclerView.Adapter adapter = list.getAdapter();
        Set<String> labels = new HashSet<>();
        // Only visible rows exist as children, so each of the 13 positions is bound into a fresh
        // holder of view type 0, taken straight from the adapter. The labels of all four record
        // kinds must appear, and position 12 must read "+1.00元".
        for (int i = 0; i < 13; i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            labels.add(text(row.itemView, R.id.srmxitem_type));
            if (i == 12) assertEquals("+1.00元", text(row.itemView, R.id.srmxitem_price));
        }
        assertEquals(Set.of("我的收益", "邀请奖励", "注册好礼", "下级看广告"), labels);

        // Back at the top so the downward drag refreshes. The wait then wants a new adapter with
        // 10 items, showing the list started again at page 1.
        list.scrollToPosition(0);
        idle();
        pull(records.findViewById(R.id.srmx_cf), 300);
        list.scrollBy(0, 300);   // the rows are gone until the answer: nothing is left to bind
        waitFor("the list to restart at page 1", () -> list.getAdapter() != adapter && list.getAdapter().getItemCount() == 10);

        RecyclerView paid = records.findViewById(R.id.txmx_rv);
        // The withdrawal tab uses the listener rather than gestures: its 11 withdrawals arrive as
        // a page of 10 and then a page of 1.
        waitFor("the first withdrawals", () -> paid.getAdapter() != null && paid.getAdapter().getItemCount() == 10);
        ListHelp.row(paid, 9);
        ListHelp.pull(records.findViewById(R.id.txmx_cf)).loadMore();
        waitFor("the next withdrawals", () -> paid.getAdapter().getItemCount() == 11);
        assertTrue(((LinearLayoutManager) paid.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        ListHelp.pull(records.findViewById(R.id.txmx_cf)).refresh();
        // As on the income list, scrolling right after the refresh must find nothing left to bind.
        paid.scrollBy(0, -300);
        waitFor("the withdrawals from page 1", () -> paid.getAdapter().getItemCount() == 10);

        // leaving while both record lists reload: their answers find no views to fill
        pull(records.findViewById(R.id.srmx_cf), 300);
        ListHelp.pull(records.findViewById(R.id.txmx_cf)).refresh();
        // Both reloads are still pending when the records screen is destroyed.
        leaveBeforeAnswers(() -> recordsScreen.pause().stop().destroy());

        login("17715190101");   // an invitee who never withdrew
        // A fresh AllmxActivity built from the type 1 intent opens on the withdrawal tab, and with
        // no withdrawals that list shows a single placeholder child.
        RecyclerView withdrawals = Robolectric.buildActivity(AllmxActivity.class, withdrawTab).setup().get().findViewById(R.id.txmx_rv);
        waitFor("the empty withdrawal list", () -> withdrawals.getChildCount() == 1);
        assertEquals("暂无内容", text(withdrawals.getChildAt(0), R.id.adapternull_tv));
    }
}
