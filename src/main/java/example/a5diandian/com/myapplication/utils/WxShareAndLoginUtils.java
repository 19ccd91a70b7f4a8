package example.a5diandian.com.myapplication.utils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录: registers the app with WeChat. The screens that call it build and send the auth
 * request themselves, so sending one here too would ask WeChat twice. WeChat answers at
 * wxapi.WXEntryActivity.
 */
public class WxShareAndLoginUtils {

    /** The same app id the share screens register with. */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    public static void WxLogin(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
    }
}
