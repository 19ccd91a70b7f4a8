/*
 * Logs a member in, opens MainActivity, waits for the HOT grid to hold six ads, and taps rows to
 * check what the server's condition check makes each tap do. open taps a row's homeitemzsrl view
 * and returns the next started intent. The test runs four cases in order. A first view opens
 * details and records a browse. An ad the member was already rewarded for reopens with type 6001
 * and a message. An ad whose reward another member used up opens nothing. An ad that needs the
 * real-name check leads to TxFaceActivity.
 */
package example.a5diandian.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import example.a5diandian.com.myapplication.ui.details.DetailsActivity;
import example.a5diandian.com.myapplication.ui.face.TxFaceActivity;

/** The condition check decides what opening an ad from the home grid does. */
public class OpenAdTest extends AdTestBase {

    private static Intent open(MainActivity main, RecyclerView hot, int position) {
        row(hot, position).findViewById(R.id.homeitemzsrl).performClick();
        return waitStarted(main);
    }

    @Test
    public void conditionOpensDetailsRecordsBrowseOrRefuses() {
        String token = login("13700000701");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView hot = main.findViewById(R.id.homerv2);
        // The grid is filled by the server's answer, so taps wait until all six ads are bound.
        waitFor("the HOT grid", () -> hot.getAdapter() != null && hot.getAdapter().getItemCount() == 6);
        while (shadowOf(main).getNextStartedActivity() != null) ; // the start's permission request

        Intent details = open(main, hot, 0);
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // The first ad's id, media type, reward and type 0 travel to DetailsActivity as string
        // extras.
        assertEquals("1", details.getStringExtra("publishDetailId"));
        assertEquals("img", details.getStringExtra("mediaType"));
        assertEquals("0.50", details.getStringExtra("money"));
        assertEquals("0", details.getStringExtra("type"));
        waitFor("the browse record", () -> api(token, "/member/list/browse", "{\"type\":\"browse\"}")
                .getAsJsonObject("data").getAsJsonArray("list").toString().contains("\"publishDetailId\":1,"));

        // Rewarded already: details without the countdown, and the server's message.
        api(token, "/member/check/answer", "{\"publishDetailId\":\"1\",\"questionId\":\"101\",\"optionId\":\"1011\"}");
        // Answering the quiz through the API rewards this member, so the same row now opens
        // details with type 6001 and a toast.
        details = open(main, hot, 0);
        assertEquals("6001", details.getStringExtra("type"));
        assertEquals("您已领取过该广告的奖励", toast());

        // Ad 4 pays once: spent by another member, it opens nothing.
        api(server.login("13700000702"), "/member/check/answer", "{\"publishDetailId\":\"4\",\"questionId\":\"104\",\"optionId\":\"1041\"}");
        // Clicked directly rather than through open, because no activity should start; the null
        // check below confirms that.
        row(hot, 3).findViewById(R.id.homeitemzsrl).performClick();
        waitFor("the refusal", () -> "该广告的奖励已被领完".equals(toast()));
        assertNull(shadowOf(main).getNextStartedActivity());

        // Ad 5 needs the real-name check first.
        assertEquals(TxFaceActivity.class.getName(), open(main, hot, 4).getComponent().getClassName());
    }
}
