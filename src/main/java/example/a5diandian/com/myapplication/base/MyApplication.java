package example.a5diandian.com.myapplication.base;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;

import example.a5diandian.com.myapplication.utils.PreferenceUtil;

/**
 * The application: holds the login state over PreferenceUtil and hands the stored token to every
 * request as the OkGo common param "token".
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static Context applicationContext;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applicationContext = this;
        PreferenceUtil.init(this);
        // Passing the application here spares utilcode its reflective lookup of it.
        Utils.init(this);
        OkGo.getInstance().init(this);
        // A stored login keeps signing requests after a restart.
        putTokenParam(getToken());
    }

    // 公共参数 token：为空时不带
    private void putTokenParam(String token) {
        if (token == null || token.length() == 0) {
            OkGo.getInstance().getCommonParams().remove("token");
        } else {
            OkGo.getInstance().getCommonParams().put("token", token);
        }
    }

    public String getToken() {
        return PreferenceUtil.getInstance().getToken();
    }

    /**
     * Stores the token and updates the common param at once, so the next request carries it.
     * "" signs out.
     */
    public void setToken(String token) {
        PreferenceUtil.getInstance().saveString(PreferenceUtil.SHARED_KEY_TOKEN, token);
        putTokenParam(token);
    }

    public String getuId() {
        return PreferenceUtil.getInstance().getuId();
    }

    public void setuId(String uId) {
        PreferenceUtil.getInstance().saveString(PreferenceUtil.SHARED_KEY_USER_ID, uId);
    }

    public void setPhone(String phone) {
        PreferenceUtil.getInstance().saveString(PreferenceUtil.SHARED_KEY_MOBILE, phone);
    }

    //邀请码
    public String getYqm() {
        return PreferenceUtil.getInstance().getYQMA();
    }

    public void setYqm(String yqm) {
        PreferenceUtil.getInstance().saveString(PreferenceUtil.YQMA, yqm);
    }

    //是否在绑定微信
    public String getTf_wechat() {
        return PreferenceUtil.getInstance().getTfWechat();
    }

    public void setTf_wechat(String tfWechat) {
        PreferenceUtil.getInstance().saveString(PreferenceUtil.TF_WECHAT, tfWechat);
    }

    /**
     * FIRST_BLOOD is the same key as the mobile (see PreferenceUtil), so this overwrites the
     * stored phone number.
     */
    public void setFirstblood(String firstblood) {
        PreferenceUtil.getInstance().saveString(PreferenceUtil.FIRST_BLOOD, firstblood);
    }

    /**
     * 清除登录信息: drops the stored login and stops signing requests with the old token.
     */
    public void clearLogin() {
        PreferenceUtil.getInstance().removeLoginInfo();
        OkGo.getInstance().getCommonParams().remove("token");
    }
}
