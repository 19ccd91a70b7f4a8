package example.a5diandian.com.myapplication.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the open screens so that a logout or an expired session can close them all.
 */
public class ActivityManager {

    private static ActivityManager instance;

    private final List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有页面. MyCallBack calls this off the main thread when the session is gone; the
     * screens are then finished on the main looper.
     */
    public void exit() {
        final List<Activity> open;
        synchronized (this) {
            open = new ArrayList<>(activities);
            activities.clear();
        }
        Runnable finishAll = new Runnable() {
            @Override
            public void run() {
                for (Activity activity : open) {
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            finishAll.run();
        } else {
            new Handler(Looper.getMainLooper()).post(finishAll);
        }
    }
}
