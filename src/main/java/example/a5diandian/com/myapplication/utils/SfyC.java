package example.a5diandian.com.myapplication.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘: hides the soft keyboard when a touch lands outside the focused input box.
 */
public class SfyC {

    /**
     * True when v is an EditText and the touch at ev falls outside its bounds on screen.
     */
    public static boolean isShouldHideInput(View v, MotionEvent ev) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int right = left + v.getWidth();
            int bottom = top + v.getHeight();
            return !(ev.getRawX() > left && ev.getRawX() < right
                    && ev.getRawY() > top && ev.getRawY() < bottom);
        }
        return false;
    }

    /**
     * Hides the keyboard shown for v in activity's window. True only when it was showing and is
     * now hidden; the caller then consumes the touch.
     */
    public static boolean hideInputMethod(Context context, View v, Activity activity) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && v != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }
}
