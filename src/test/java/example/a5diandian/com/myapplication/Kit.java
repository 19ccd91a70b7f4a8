package example.a5diandian.com.myapplication;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** Small helpers of the my-tab tests: a pull gesture. */
final class Kit {
    private Kit() {
    }

    /** Drags the pull-to-refresh layout down past its threshold and lets go. */
    static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {10, 100, 400, 400};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i, actions[i], 50, ys[i], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
    }
}
