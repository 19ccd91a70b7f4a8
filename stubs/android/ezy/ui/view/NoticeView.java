// Stand-in for the scrolling notice view (ezy.ui.view.NoticeView): a ViewFlipper that shows the
// given texts one line at a time, changing every few seconds.
package ezy.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class NoticeView extends ViewFlipper {
    private static final int INTERVAL = 3000;

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
    }

    public void start(List<String> notices) {
        stopFlipping();
        removeAllViews();
        for (String notice : notices) {
            TextView textView = new TextView(getContext());
            textView.setText(notice);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (notices.size() > 1) {
            startFlipping();
        }
    }
}
