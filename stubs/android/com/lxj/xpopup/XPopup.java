// Stand-in for XPopup's entry point (com.lxj.xpopup.XPopup): new XPopup.Builder(context).asCustom(popup).show().
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;

public class XPopup {

    public static class Builder {

        public Builder(Context context) {
        }

        public CenterPopupView asCustom(CenterPopupView popupView) {
            // Hands the popup back unchanged; the Builder keeps no popup options.
            return popupView;
        }
    }
}
