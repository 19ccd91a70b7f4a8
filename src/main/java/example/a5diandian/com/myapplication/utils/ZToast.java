package example.a5diandian.com.myapplication.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import example.a5diandian.com.myapplication.base.MyApplication;

/**
 * Short toasts on the application context. Callable from any thread: MyCallBack.convertResponse
 * runs off the main thread, so the toast is then posted to the main looper.
 */
public class ZToast {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showShort(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.applicationContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.applicationContext, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
