/*
 * Receives WeChat's callbacks: onCreate and onNewIntent hand each incoming intent to the SDK,
 * which calls onResp. A successful authorisation sends its code to the WeChat OAuth endpoint,
 * reads the openid from the JSON reply and starts the next screen with it. onFinish then closes
 * this activity whether the request succeeded or failed. The choice of next screen depends on the
 * tf_wechat value read from MyApplication.
 */
package example.a5diandian.com.myapplication.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import example.a5diandian.com.myapplication.base.MyApplication;
import example.a5diandian.com.myapplication.ui.login.LoginActivity;
import example.a5diandian.com.myapplication.ui.security.BindphoneActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat answers here. An authorisation code is exchanged for the member's openid, which goes to
 * the phone-binding screen while binding WeChat from account security, and otherwise to the login
 * screen in bind mode. Any other answer (share results, cancel) just closes this screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    /**
     * WeChat OAuth address.
     */
    static final String WX_OAUTH = System.getProperty("wx.oauth", "https://api.weixin.qq.com");
    private IWXAPI api;
    /**
     * Built in the success callback and only used there.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent when this instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // A cancelled or denied authorisation has a non-zero errCode and closes the screen like
        // any other response.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            getOpenid(((SendAuth.Resp) baseResp).code);
        } else {
            finish();
        }
    }

    //用code换openid
    private void getOpenid(String code) {
        // The query sends the app id, secret and code with grant_type authorization_code; the
        // reply is parsed as JSON.
        OkGo.<String>get(WX_OAUTH + "/sns/oauth2/access_token")
                .tag(this)
                .params("appid", APP_ID)
                .params("secret", APP_SECRET)
                .params("code", code)
                .params("grant_type", "authorization_code")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // An error reply without an openid throws JSONException here, so no
                            // screen is started and onFinish still closes this one.
                            String openid = new JSONObject(response.body()).getString("openid");
                            // "111" is set by the account security screen before it asks WeChat.
                            if ("111".equals(MyApplication.getInstance().getTf_wechat())) {
                                intent = new Intent(WXEntryActivity.this, BindphoneActivity.class);
                                // type "3" is passed to BindphoneActivity alongside the openid.
                                intent.putExtra("type", "3");
                            } else {
                                intent = new Intent(WXEntryActivity.this, LoginActivity.class);
                            }
                            intent.putExtra("openid", openid);
                            startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or error, so the activity closes once the request
                        // ends either way.
                        super.onFinish();
                        finish();
                    }
                });
    }
}
