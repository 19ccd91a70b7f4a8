/*
 * Tests ShareActivity's reward list. In one case a second member binds this member's invite code,
 * and the single row must show the invitee's name, "+2.00元", a timestamp and a bitmap avatar. In
 * the other, a member with no invitees sees a single placeholder row.
 */
package example.a5diandian.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;

import example.a5diandian.com.myapplication.ui.my.ShareActivity;

/** ShareActivity lists the rewards the server recorded for this member's invites. */
public class InviteRewardsTest extends AppTestBase {

    @Test
    public void listsRewardForInvitedMember() {
        login("13800001402");
        // The invitee's token comes from server.login and is used only for the bind call below.
        String invitee = server.login("13800001403");
        String code = server.member("13800001402").get("inviteCode").getAsString();
        api(invitee, "/member/bind/invite/code", "{\"inviteCode\":\"" + code + "\"}");

        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.share_rv);
        // One child could also be the placeholder row, so the name and amount checks that follow
        // are what tell a reward row apart.
        waitFor("the rewards", () -> rv.getAdapter() != null && rv.getChildCount() == 1);
        View row = rv.getChildAt(0);
        assertEquals("用户1403", text(row, R.id.shareitem_name));
        assertEquals("+2.00元", text(row, R.id.shareitem_price));
        // The time is matched by the pattern yyyy-MM-dd HH:mm:ss, not by value, since it depends
        // on when the bind ran.
        assertTrue(text(row, R.id.shareitem_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        ImageView avatar = row.findViewById(R.id.shareitem_headimg);
        // The avatar is waited for until the ImageView holds a BitmapDrawable, rather than checked
        // as soon as the row exists.
        waitFor("the avatar", () -> avatar.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void noRewardsShowsEmptyView() {
        login("13800001401");
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.share_rv);
        waitFor("the empty view", () -> rv.getChildCount() == 1);
        assertEquals("暂无内容", text(rv.getChildAt(0), R.id.adapternull_tv));
    }
}
