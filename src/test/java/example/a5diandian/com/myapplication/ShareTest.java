/*
 * Drives three share entry points against the test server and checks the WeChat request each one
 * produces: the home banner, a news row's share button, and the share button on that row's details
 * screen. Each path clicks to open the share popup, then share() waits for the popup's server
 * data, taps a WeChat target and returns the request, and url() reads the page link from it. Login
 * and the WeChat install come before MainActivity is built, and the app must hold the invite code
 * before the first share, since every expected link ends with it.
 */
package example.a5diandian.com.myapplication;

import static example.a5diandian.com.myapplication.ListHelp.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import example.a5diandian.com.myapplication.base.MyApplication;
import example.a5diandian.com.myapplication.ui.details.DetailsActivity;

/** The share popups (home banner, a list row, ad details) hand WeChat a link with the member's invite code. */
public class ShareTest extends AppTestBase {

    /** Waits for the popup's remaining-invites count from the server, then taps a WeChat target. */
    static SendMessageToWX.Req share(int target) {
        // Takes the popup opened most recently, so share() has to be called straight after the
        // click that opens it.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The target is tapped only once the remaining-invites field shows the server's value; the
        // banner share's description carries the same count.
        waitFor("the remaining invites", () -> text(popup, R.id.pwindowfx_yqrs).equals("10"));
        popup.findViewById(target).performClick();
        return ListHelp.sentToWeChat();
    }

    /**
     * The cast expects a web-page message; any other media object fails here with a
     * ClassCastException.
     */
    static String url(SendMessageToWX.Req req) {
        return ((WXWebpageObject) req.message.mediaObject).webpageUrl;
    }

    @Test
    public void sharePopupsSendTheirLinksToWeChat() throws ReflectiveOperationException {
        String mobile = "13911111001";
        login(mobile);
        // The expected links are built from the member's invite code on the server and the base
        // URL in the site.base system property.
        String code = server.member(mobile).get("inviteCode").getAsString(), site = System.getProperty("site.base");
        installWeChat();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = ListHelp.home(activity);
        waitFor("the invite code from the profile", () -> code.equals(MyApplication.getInstance().getYqm()));
        // Empties the queue of started activities, so the intent read after the row click is the
        // details screen and not anything queued at launch.
        shadowOf(activity).clearNextStartedActivities();

        home.findViewById(R.id.homebanner).performClick();
        // wyimg1 is the timeline target and wyimg2 the chat-session target, as the scene asserts
        // show.
        SendMessageToWX.Req invite = share(R.id.pwindowfx_wyimg1);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, invite.scene);
        assertEquals(site + "InvitationToRegister?inviteCode=" + code, url(invite));
        assertEquals("邀请人数剩余10位", invite.message.description);

        RecyclerView news = ContentTabTest.tab(ContentTabTest.contentTab(activity), 0, R.id.tabfr1_rv, 8);
        row(news, 1).findViewById(R.id.homeitem_fx).performClick();
        SendMessageToWX.Req row = share(R.id.pwindowfx_wyimg2);
        assertEquals(SendMessageToWX.Req.WXSceneSession, row.scene);
        // Row 1 is detail 7; the details screen opened from the same row must share that same id.
        assertEquals(site + "shareDetails?publishDetailId=7&inviteCode=" + code, url(row));
        assertEquals("街角书店 会员读书日", row.message.title);

        row(news, 1).findViewById(R.id.homeitem_allrl).performClick();
        Intent opened = waitStarted(activity);
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, opened).setup().get();
        waitFor("the details", () -> text(details.getWindow().getDecorView(), R.id.details_title).equals("街角书店 会员读书日"));
        details.findViewById(R.id.details_fx).performClick();
        SendMessageToWX.Req ad = share(R.id.pwindowfx_wyimg1);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, ad.scene);
        assertEquals(site + "shareDetails?publishDetailId=7&inviteCode=" + code, url(ad));
    }
}
