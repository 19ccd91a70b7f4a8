// Stand-in for XPopup's centred popup (com.lxj.xpopup.core.CenterPopupView): the subclass's layout
// is inflated into this view, shown centred in a Dialog, and onCreate runs once after inflation.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class CenterPopupView extends FrameLayout {
    private Dialog dialog;

    public CenterPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /** Runs once, after the layout is inflated and before the popup first shows. */
    protected void onCreate() {
    }

    /** Popup width in px, or MATCH_PARENT / WRAP_CONTENT; defaults to 86% of the screen width. */
    protected int getMaxWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.86f);
    }

    /** Popup height in px, or MATCH_PARENT / WRAP_CONTENT; 0 (the default) wraps the content. */
    protected int getMaxHeight() {
        return 0;
    }

    public CenterPopupView show() {
        if (dialog == null) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
            int height = getMaxHeight();
            window.setLayout(getMaxWidth(), height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height);
            onCreate();
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
