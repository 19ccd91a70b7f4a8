/*
 * Checks the quiz that follows an ad's countdown on DetailsActivity. quiz idles the main looper
 * one second short of the countdown, checks the answer button is still disabled, idles the last
 * second, then clicks the button and returns the question popup. In the first test the right
 * option shows the reward popup and the server balance rises. In the second, a wrong option offers
 * a retry, the reward is used up through the API meanwhile, and the second answer shows the
 * no-more popup and closes the screen.
 */
package example.a5diandian.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;

import example.a5diandian.com.myapplication.ui.details.DetailsActivity;

/** After the countdown the quiz opens; the right option pays the reward, a wrong one offers a retry. */
public class QuizTest extends AdTestBase {

    /** Waits out the countdown (it must not end a second early) and opens the quiz. */
    private static View quiz(DetailsActivity activity, int seconds) {
        View answer = activity.findViewById(R.id.details_datitv);
        // For a 15-second countdown this idles 14 seconds, where the button must be disabled, then
        // one more, where it must be enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds - 1));
        assertFalse(answer.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(answer.isEnabled());
        answer.performClick();
        // Waits until the popup's question text is present, which ends with a full-width question
        // mark.
        waitFor("the question", () -> popup() != null && text(popup(), R.id.quewindow_qtv).endsWith("？"));
        return popup();
    }

    @Test
    public void rightAnswerAfterCountdownPaysTheReward() {
        login("13700000901");
        DetailsActivity activity = details(6, "img", "0.30", "0");
        View quiz = quiz(activity, 15);
        assertEquals("山间咖啡的秋季新品有哪款？", text(quiz, R.id.quewindow_qtv));
        assertEquals("桂花拿铁", text(quiz, R.id.quewindow_wytv1));
        assertEquals("西瓜冰沙", text(quiz, R.id.quewindow_wytv2));
        // This question has two options, so the third option row is hidden with GONE.
        assertEquals(View.GONE, quiz.findViewById(R.id.quewindow_wyrl3).getVisibility());

        quiz.findViewById(R.id.quewindow_wyrl1).performClick();
        waitFor("the reward popup", () -> popup() != null && popup().findViewById(R.id.detscwindow_wytv2) != null);
        // The reward popup shows the ad's reward of 0.30, and the server's balance must read 1.30.
        assertEquals("+0.30元", text(popup(), R.id.detscwindow_wytv2));
        assertEquals("1.30", server.member("13700000901").get("balance").getAsString());
    }

    @Test
    public void wrongAnswerRetriesAndSpentRewardSaysNoMore() {
        String token = login("13700000902");
        DetailsActivity activity = details(8, "video", "0.60", "0");
        // The second option is the wrong answer for this ad and leads to the retry popup.
        quiz(activity, 8).findViewById(R.id.quewindow_wyrl2).performClick();
        waitFor("the retry popup", () -> popup() != null && popup().findViewById(R.id.detflwindow_btn2) != null);
        popup().findViewById(R.id.detflwindow_btn2).performClick();

        // The retry reloads the detail and runs the countdown again; meanwhile the reward is spent.
        awaitRequests();
        // The same member's token answers correctly through the API, so the reward is used up
        // before the app's own second answer.
        api(token, "/member/check/answer", "{\"publishDetailId\":\"8\",\"questionId\":\"108\",\"optionId\":\"1081\"}");
        quiz(activity, 8).findViewById(R.id.quewindow_wyrl1).performClick();
        waitFor("the no-more popup", () -> popup() != null && popup().findViewById(R.id.detxj_wytv1) != null);
        popup().findViewById(R.id.detxj_wytv1).performClick();
        // Tapping the no-more popup closes the details screen. The balance of 1.60 comes from the
        // API answer alone.
        assertTrue(activity.isFinishing());
        assertEquals("1.60", server.member("13700000902").get("balance").getAsString());
    }
}
