// Stand-in for the pull-to-refresh library's header (com.jwenfeng.library.pulltorefresh.view.HeadRefreshView):
// the strip shown above the content while it is pulled down or refreshing.
package com.jwenfeng.library.pulltorefresh.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class HeadRefreshView extends FrameLayout {

    public HeadRefreshView(Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setText("正在刷新...");
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
