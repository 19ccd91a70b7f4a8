// Stand-in for AutoLayout's scaler (com.zhy.autolayout.utils.AutoUtils): sizes given in px for a
// 1080 px wide design are scaled to the screen width.
package com.zhy.autolayout.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AutoUtils {
    private static final float DESIGN_WIDTH = 1080f;

    /** Scales the view's fixed layout sizes, margins and (for a TextView) text size. */
    public static void autoSize(View view) {
        float scale = view.getContext().getResources().getDisplayMetrics().widthPixels / DESIGN_WIDTH;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) {
                lp.width = Math.round(lp.width * scale);
            }
            if (lp.height > 0) {
                lp.height = Math.round(lp.height * scale);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.leftMargin = Math.round(mlp.leftMargin * scale);
                mlp.topMargin = Math.round(mlp.topMargin * scale);
                mlp.rightMargin = Math.round(mlp.rightMargin * scale);
                mlp.bottomMargin = Math.round(mlp.bottomMargin * scale);
            }
            view.setLayoutParams(lp);
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scale);
        }
    }
}
