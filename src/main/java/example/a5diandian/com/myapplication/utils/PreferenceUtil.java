/*
 * Keeps one private SharedPreferences file behind a lazily built singleton. The preferences and a
 * single shared editor live in static fields that the constructor fills. init should run with a
 * context before use; otherwise getInstance builds the instance from
 * MyApplication.applicationContext and logs a warning. Every write commits synchronously, and the
 * string getters fall back to an empty string when a key is absent.
 */
package example.a5diandian.com.myapplication.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import example.a5diandian.com.myapplication.base.MyApplication;

public class PreferenceUtil {

    private static PreferenceUtil preferenceUtil;

    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;

    public static final String PREFERENCE_NAME = "savelhws";

    public static String FIRST_BLOOD = "SHARED_KEY_MOBILE";
    public static String SHARED_KEY_MOBILE = "SHARED_KEY_MOBILE";
    public static String SHARED_KEY_USER_ID = "SHARED_KEY_USER_ID";
    public static String SHARED_KEY_TOKEN = "SHARED_KEY_TOKEN";
    public static String TF_WECHAT = "TF_WECHAT";
    public static String YQMA = "YQMA";

    /**
     * Removes the five login-related entries and writes them out together in one commit.
     */
    public void removeLoginInfo(){
        editor.remove(SHARED_KEY_USER_ID);
        editor.remove(SHARED_KEY_TOKEN);
        editor.remove(SHARED_KEY_MOBILE);
        editor.remove(TF_WECHAT);
        editor.remove(YQMA);
        editor.commit();
    }

    private PreferenceUtil(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }


    /**
     * Both synchronized methods check for null, so the constructor, and with it the static
     * preferences and editor, runs at most once. Later init calls ignore their context.
     */
    public static synchronized void init(Context context) {
        if (preferenceUtil == null) {
            preferenceUtil = new PreferenceUtil(context);
        }
    }

    public static synchronized PreferenceUtil getInstance() {
        if (preferenceUtil == null) {
            preferenceUtil = new PreferenceUtil(MyApplication.applicationContext);
            Log.i("please init first!", "please init first!");
        }
        return preferenceUtil;
    }


    /**
     * A null key or null value is dropped silently, so this cannot delete a key; removeLoginInfo
     * does the removals.
     */
    public void saveString(String key, String value) {
        if (key != null && value != null) {
            editor.putString(key, value);
            editor.commit();
        }
    }

    public void saveBoolean(String key, boolean value) {
        if (key != null) {
            editor.putBoolean(key, value);
            editor.commit();
        }
    }

    public void saveFloat(String key, float value) {
        if (key != null) {
            editor.putFloat(key, value);
            editor.commit();
        }
    }


    public String getTfWechat() {
        return sharedPreferences.getString(TF_WECHAT, "");
    }

    public String getuId() {
        return sharedPreferences.getString(SHARED_KEY_USER_ID, "");
    }

    public String getToken() {
        return sharedPreferences.getString(SHARED_KEY_TOKEN, "");
    }

    public String getMobile() {
        return sharedPreferences.getString(SHARED_KEY_MOBILE, "");
    }

    public String getYQMA() {
        return sharedPreferences.getString(YQMA, "");
    }


    public String getFirstBlood() {
        return sharedPreferences.getString(FIRST_BLOOD, "");
    }

    /**
     * A missing key reads as true, but a null key returns false; getBooleanFalse below uses false
     * for both cases.
     */
    public boolean getBoolean(String key) {
        if (key != null) {
            return sharedPreferences.getBoolean(key, true);
        }
        return false;
    }

    public boolean getBooleanFalse(String key) {
        if (key != null) {
            return sharedPreferences.getBoolean(key, false);
        }
        return false;
    }

    public String getString(String key) {
        if (key != null) {
            return sharedPreferences.getString(key, "");
        }
        return "";
    }
}
