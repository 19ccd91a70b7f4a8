package example.a5diandian.com.myapplication.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录: asks WeChat to authorise reading the user's profile. WeChat answers at
 * wxapi.WXEntryActivity.
 */
public class WxShareAndLoginUtils {

    /** The same app id the share screens register with. */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    public static void WxLogin(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        //授权读取用户信息
        req.scope = "snsapi_userinfo";
        // Returned with the answer; the screens that ask use the same value.
        req.state = "app_wechat";
        api.sendReq(req);
    }
}
