/*
 * Shows the account-and-security screen: the masked phone number and the WeChat binding status,
 * both loaded from the userInfo endpoint. It also has entries for changing the phone and for
 * starting WeChat authorization. loadUserInfo runs in initView and again in every onResume, so the
 * status refreshes when the user returns from BindphoneActivity or from WeChat. The WeChat row
 * starts disabled and is enabled only when the server reports the openid field as the text
 * "false".
 */
package example.a5diandian.com.myapplication.ui.security;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoRelativeLayout;

import example.a5diandian.com.myapplication.R;
import example.a5diandian.com.myapplication.base.BaseActivity;
import example.a5diandian.com.myapplication.base.MyApplication;
import example.a5diandian.com.myapplication.bean.MyContentBean;
import example.a5diandian.com.myapplication.utils.MyCallBack;
import example.a5diandian.com.myapplication.utils.StringUtils;
import example.a5diandian.com.myapplication.utils.WxShareAndLoginUtils;

public class SecurityActivity extends BaseActivity {

    @BindView(R.id.title_finishimg)
    ImageView titleFinishimg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.security_wyimg1)
    ImageView securityWyimg1;
    @BindView(R.id.security_wytv1)
    TextView securityWytv1;
    @BindView(R.id.security_wyimg2)
    ImageView securityWyimg2;
    @BindView(R.id.security_wytv2)
    TextView securityWytv2;
    @BindView(R.id.security_wytv3)
    TextView securityWytv3;
    @BindView(R.id.security_wytv4)
    TextView securityWytv4;
    @BindView(R.id.security_phone)
    TextView securityPhone;
    @BindView(R.id.security_bindphonerl)
    AutoRelativeLayout securityBindphonerl;
    @BindView(R.id.security_bindwechatrl)
    AutoRelativeLayout securityBindwechatrl;
    private Intent intent;
    private Context context = this;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Keeps the WeChat row from being tapped until userInfo confirms that no account is bound.
        securityBindwechatrl.setEnabled(false);
        titleTv.setText("账户与安全");
        loadUserInfo();
    }

    private void loadUserInfo() {
        PostRequest userInfo = OkGo.post(StringUtils.jiekouqianzui + "/member/userInfo")
                .tag(this)
                .isSpliceUrl(true);
        userInfo.execute(new MyCallBack(context) {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                Log.d("fsls", response.body());
                MyContentBean bean = gson.fromJson(response.body(), MyContentBean.class);
                if (bean.getErrcode() == 0) {
                    String phone = bean.getData().getMobile();
                    // Uses the same masking as BindphoneActivity: the first three characters, four
                    // asterisks, then indices 7 to 10.
                    securityPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));
                    // The openid field is compared as the text "true" or "false". Any other value
                    // leaves the label and the row's enabled state unchanged.
                    if (bean.getData().getWxOpenid().equals("true")) {
                        securityWytv4.setText("已绑定微信");
                        securityBindwechatrl.setEnabled(false);
                    } else if (bean.getData().getWxOpenid().equals("false")) {
                        securityWytv4.setText("去绑定微信");
                        securityBindwechatrl.setEnabled(true);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first display this sends a second userInfo request after the one from initView; on
        // later returns it picks up binding changes.
        loadUserInfo();
    }

    @Override
    public void initListen() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.security_activity;
    }

    @Override
    public void iniData() {

    }

    @OnClick({R.id.title_finishimg, R.id.security_bindphonerl, R.id.security_bindwechatrl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finishimg:
                finish();
                break;
            case R.id.security_bindphonerl:
                intent = new Intent(context, BindphoneActivity.class);
                // Type "0" makes BindphoneActivity open ZBindphoneActivity after the code is
                // verified.
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.security_bindwechatrl:
                // Records the marker "111" on the application object before WeChat authorization
                // starts.
                MyApplication.getInstance().setTf_wechat("111");
                WxShareAndLoginUtils.WxLogin(context);
                IWXAPI wechatApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
                wechatApi.registerApp("YOUR_WECHAT_APP_ID");
                // The SendAuth request asks for the snsapi_userinfo scope. The state value
                // "app_wechat" is returned with WeChat's response to the app, so the reply can be
                // matched to this request.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "app_wechat";
                wechatApi.sendReq(req);
                break;
        }
    }
}
