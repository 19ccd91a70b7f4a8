// Stand-in for the pull-to-refresh library's footer (com.jwenfeng.library.pulltorefresh.view.LoadMoreView):
// the strip shown below the content while it is pulled up or loading.
package com.jwenfeng.library.pulltorefresh.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LoadMoreView extends FrameLayout {

    public LoadMoreView(Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setText("正在加载...");
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
