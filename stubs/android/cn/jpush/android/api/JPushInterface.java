// Stand-in for the push service SDK (cn.jpush.android.api.JPushInterface): no push service here;
// the registration id is a random id made once per install and kept in SharedPreferences.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY = "registration_id";

    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY, id).apply();
        }
        return id;
    }
}
