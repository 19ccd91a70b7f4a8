/*
 * Exercises comments on ad 7's details screen against the server. Ten comments are first posted
 * straight through the API with the member's token, then one is written on screen, the list is
 * paged to its end, a reply goes under the newest comment, and the replies screen opened from that
 * row lists it and takes a second reply. Every step uses write and count; count gives -1 until the
 * list has an adapter, so a wait on a count holds until the list exists.
 */
package example.a5diandian.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import example.a5diandian.com.myapplication.ui.details.DetailsActivity;
import example.a5diandian.com.myapplication.ui.details.DetailsHuifuActivity;

/** The comment list pages; a comment and a reply appear after posting; the replies screen lists and takes replies. */
public class CommentsTest extends AdTestBase {

    /** Opens the writing popup with a click, types and sends. */
    private static void write(View opener, String words) {
        // popup() returns content only while a popup is showing, so a click that opens nothing
        // fails on the next line.
        opener.performClick();
        View popup = popup();
        ((EditText) popup.findViewById(R.id.popxuanfu_editText)).setText(words);
        popup.findViewById(R.id.popxuanfu_btn).performClick();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void commentsPageAndCommentsAndRepliesAppear() {
        String token = login("13700001001");
        // Ten comments posted first mean the first page holds ten rows, which the wait below
        // expects even after the new comment is added.
        for (int i = 1; i <= 10; i++) api(token, "/member/insert/comment", "{\"publishDetailId\":\"7\",\"comment\":\"第" + i + "条\"}");
        DetailsActivity activity = details(7, "img", "0.40", "0");
        View root = activity.getWindow().getDecorView();
        RecyclerView comments = root.findViewById(R.id.details_plrv);

        write(root.findViewById(R.id.details_xieliuyan), "周六见");
        // The newest comment is expected at row 0, with the page still ten rows long.
        waitFor("the new comment", () -> count(comments) == 10 && text(row(comments, 0), R.id.deplitem_content).equals("周六见"));
        assertEquals("评论成功", toast());
        // Every non-digit is stripped from the count label, so only its number is parsed; once all
        // pages are loaded, the row count must equal it.
        int total = Integer.parseInt(text(root, R.id.details_comments_num).replaceAll("\\D", ""));
        // Each tap waits either for more rows or for the end label; the loop ends when the label
        // no longer reads as more to load.
        while (text(root, R.id.detailsmorepltv).equals("查看更多")) {
            int before = count(comments);
            root.findViewById(R.id.detailsmorerl).performClick();
            waitFor("the next page", () -> count(comments) > before || text(root, R.id.detailsmorepltv).equals("您已经到底了"));
        }
        assertEquals(total, count(comments));

        // Tapping a comment's text opens the same popup, this time to reply to that comment.
        write(row(comments, 0).findViewById(R.id.deplitem_content), "几点开门？");
        waitFor("the reply count", () -> count(comments) == 10
                && row(comments, 0).findViewById(R.id.deplitem_xiajiarl).getVisibility() == View.VISIBLE);
        assertEquals("1条回复>", text(row(comments, 0), R.id.deplitem_toname));

        row(comments, 0).findViewById(R.id.deplitem_xiajiarl).performClick();
        // The tap starts the replies screen directly, so the intent is read at once without
        // waiting.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsHuifuActivity.class.getName(), open.getComponent().getClassName());
        DetailsHuifuActivity replies = Robolectric.buildActivity(DetailsHuifuActivity.class, open).setup().get();
        RecyclerView list = replies.findViewById(R.id.detailshf_rv);
        assertEquals("1条回复", text(replies.getWindow().getDecorView(), R.id.title_tv));
        assertEquals("周六见", text(replies.getWindow().getDecorView(), R.id.detailshf_content));
        waitFor("the reply", () -> count(list) == 1 && text(row(list, 0), R.id.deplitem_content).equals("几点开门？"));

        // On the replies screen, tapping the parent comment's text writes another reply, which
        // lands first in the list.
        write(replies.findViewById(R.id.detailshf_content), "九点");
        waitFor("the second reply", () -> count(list) == 2 && text(row(list, 0), R.id.deplitem_content).equals("九点"));
    }
}
