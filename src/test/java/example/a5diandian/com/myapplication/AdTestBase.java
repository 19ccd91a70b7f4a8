package example.a5diandian.com.myapplication;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import example.a5diandian.com.myapplication.ui.details.DetailsActivity;

import static org.robolectric.Shadows.shadowOf;

/** Shared ground of the ad tests: the details screen as its callers start it, popups, list rows. */
public abstract class AdTestBase extends AppTestBase {

    /** DetailsActivity with the extras the lists pass, once the detail has loaded. */
    protected static DetailsActivity details(int id, String mediaType, String money, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("publishDetailId", "" + id).putExtra("mediaType", mediaType)
                .putExtra("money", money).putExtra("type", type);
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        waitFor("the detail", () -> text(activity.getWindow().getDecorView(), R.id.details_title).length() > 0);
        return activity;
    }

    protected static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window == null || !window.isShowing() ? null : window.getContentView();
    }

    /** The row at this adapter position, laid out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
