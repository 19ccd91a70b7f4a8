/*
 * Drives a phone-number sign-in screen that also binds a phone to a WeChat account when an openid
 * arrives in the launching intent. initView reads that openid, picks login or bind mode, and adds
 * text watchers so register() keeps the clear icon and submit button in step with the two fields.
 * The code button posts an SMS request and starts a 60-tick Handler countdown. The submit button
 * posts phone, code, openid and push registration ID to /member/login. On success the server's
 * operate value decides whether MainActivity or InviteActivity replaces the whole activity stack,
 * and onDestroy drops any pending countdown ticks.
 */
package example.a5diandian.com.myapplication.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;

import example.a5diandian.com.myapplication.MainActivity;
import example.a5diandian.com.myapplication.R;
import example.a5diandian.com.myapplication.base.BaseActivity;
import example.a5diandian.com.myapplication.base.MyApplication;
import example.a5diandian.com.myapplication.bean.LoginBean;
import example.a5diandian.com.myapplication.bean.SendMessageBean;
import example.a5diandian.com.myapplication.bean2.LoginPostBean;
import example.a5diandian.com.myapplication.bean2.SendsmscodePostBean;
import example.a5diandian.com.myapplication.ui.h5.H5Activity;
import example.a5diandian.com.myapplication.utils.IsEmpty;
import example.a5diandian.com.myapplication.utils.MyCallBack;
import example.a5diandian.com.myapplication.utils.SfyC;
import example.a5diandian.com.myapplication.utils.StringUtils;
import example.a5diandian.com.myapplication.utils.WxShareAndLoginUtils;
import example.a5diandian.com.myapplication.utils.ZToast;

import okhttp3.RequestBody;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.register_back)
    ImageView registerBack;
    @BindView(R.id.register_wytv1)
    TextView registerWytv1;
    @BindView(R.id.register_yhxy)
    TextView registerYhxy;
    @BindView(R.id.register_ystk)
    TextView registerYstk;
    @BindView(R.id.register_wyrl1)
    AutoLinearLayout registerWyrl1;
    @BindView(R.id.register_edt1)
    EditText registerEdt1;
    @BindView(R.id.register_86)
    TextView register86;
    @BindView(R.id.register_cha)
    ImageView registerCha;
    @BindView(R.id.registerwyxian1)
    TextView registerwyxian1;
    @BindView(R.id.register_edt2)
    EditText registerEdt2;
    @BindView(R.id.register_getmessage)
    TextView registerGetmessage;
    @BindView(R.id.registerwyxian2)
    TextView registerwyxian2;
    @BindView(R.id.register_wechat)
    ImageView registerWechat;
    @BindView(R.id.register_btn)
    Button registerBtn;
    @BindView(R.id.register_wychattv)
    TextView registerWychattv;
    private Context context = this;
    private boolean flag = false;
    private Intent intent;
    private Intent intent2;
    /**
     * Empty string means plain login, and any other value means bind mode; it is sent with every
     * login request. initView overwrites it from the intent extra and replaces null or empty with
     * "".
     */
    private String openid = "";
    /**
     * Reused across submits: each postizcdl call overwrites all four of its fields before
     * serializing it.
     */
    LoginPostBean loginPostBean = new LoginPostBean();

    @OnClick({R.id.register_back,  R.id.register_yhxy,
            R.id.register_ystk,
            R.id.register_cha,
            R.id.register_getmessage,
            R.id.register_wechat,
            R.id.register_btn})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.register_back:
                finish();
                break;

            case R.id.register_yhxy:
                intent = new Intent(context, H5Activity.class);
                // Both legal links open H5Activity with a path appended to StringUtils.urlFine,
                // plus a title extra.
                intent.putExtra("url", StringUtils.urlFine + "APPagreementSer");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.register_ystk:
                intent = new Intent(context, H5Activity.class);
                intent.putExtra("url", StringUtils.urlFine + "APPagreementPri");
                intent.putExtra("title", "隐私条款");
                startActivity(intent);
                break;

            case R.id.register_cha:
                registerEdt1.setText("");
                break;

            case R.id.register_getmessage:
                postimsg();
                break;
            case R.id.register_wechat:
                WxShareAndLoginUtils.WxLogin(context);
                // After the helper call, a SendAuth request for the snsapi_userinfo scope with
                // state "app_wechat" is sent through a newly registered IWXAPI. No reply is
                // handled in this class, and finish() closes the screen right after sending.
                final IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
                api.registerApp("YOUR_WECHAT_APP_ID");

                SendAuth.Req req = new SendAuth.Req();
                //授权读取用户信息
                req.scope = "snsapi_userinfo";
                //自定义信息
                req.state = "app_wechat";
                //向微信发送请求
                api.sendReq(req);
                finish();
                break;


            case R.id.register_btn://立即注册
                postizcdl();


                break;
        }
    }


    //登录
    private void postizcdl() {

        // Both fields are read exactly as typed, with no format check; the button can only be
        // clicked once both are non-empty (see register()).
        loginPostBean.setMobile(registerEdt1.getText().toString());
        loginPostBean.setSmsCode(registerEdt2.getText().toString());
        loginPostBean.setOpenid(openid);
        loginPostBean.setRegistrationId(JPushInterface.getRegistrationID(this));

        Log.d("openid",openid);

        // The bean is serialized with Gson and sent as a JSON request body; tag(this) labels the
        // request with this activity.
        OkGo.<String>post(StringUtils.jiekouqianzui + "/member/login")
                .tag(this)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody
                        .create(StringUtils.JSON, new Gson().toJson(loginPostBean)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LoginBean loginBean = new Gson().fromJson(response.body(), LoginBean.class);
                        // errcode 0 means success; any other value shows the server's errmsg as a
                        // toast and leaves the screen unchanged.
                        if (loginBean.getErrcode() == 0) {

                            // Token, member ID and mobile are stored on the MyApplication
                            // singleton; the ID and mobile become strings by appending "".
                            MyApplication.getInstance().setToken(loginBean.getData().getUserToken());
                            MyApplication.getInstance().setuId(loginBean.getData().getMemberId()+"");
                            MyApplication.getInstance().setPhone(loginBean.getData().getMobile()+"");
                            // operate "login" leads to MainActivity, and any other value leads to
                            // InviteActivity. finishAllActivities runs first, so neither this
                            // screen nor any earlier one remains on the stack.
                            if(loginBean.getData().getOperate().equals("login")){   //登录
                                ActivityUtils.finishAllActivities();

                                ActivityUtils.startActivity(MainActivity.class);
                            }else {   //绑定
                                ActivityUtils.finishAllActivities();

                                ActivityUtils.startActivity(InviteActivity.class);
                            }



                        } else {
                            ZToast.showShort(loginBean.getErrmsg());
                        }
                    }

                });


    }


    private void postimsg() {
        // The countdown starts before the request is sent, so the button is disabled at once,
        // whatever the server answers.
        startCountBack();
        SendsmscodePostBean postBean = new SendsmscodePostBean();
        postBean.setMobile(registerEdt1.getText().toString());
        OkGo.<String>post(StringUtils.jiekouqianzui + "/common/send/code")
                .tag(this)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody
                        .create(StringUtils.JSON, new Gson().toJson(postBean)))
                .execute(new MyCallBack(context) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("resres1", response.body().toString() + response.code());
                        SendMessageBean sendMessageBean = new Gson().fromJson(response.body(), SendMessageBean.class);
                        if (sendMessageBean.getErrcode() == 0) {
                            Toast.makeText(context, "短信验证发送成功", Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(context, sendMessageBean.getErrmsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                });

    }


    /**
     * Queues the first tick on the UI thread; from then on mCountHandler reschedules itself.
     */
    private void startCountBack() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCountHandler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * Seconds left before the code button is enabled again; shared with mCountHandler, which
     * resets it to 60 when a countdown ends.
     */
    private int countSeconds = 60;

    /**
     * Each message is one tick: while countSeconds > 0 it decrements, shows the remaining seconds,
     * keeps the button disabled and posts the next tick 1000 ms later. Traced from 60: the first
     * tick shows 59 and the 60th shows 0. The 61st tick finds 0, resets the count to 60 and
     * re-enables the button with the resend label, about 60 s after the click.
     */
    private Handler mCountHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (countSeconds > 0) {
                --countSeconds;
                registerGetmessage.setText(countSeconds + "秒重新发送");
                registerGetmessage.setEnabled(false);
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                countSeconds = 60;
                registerGetmessage.setText("重新发送");
                registerGetmessage.setEnabled(true);
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all pending ticks stops the self-rescheduling loop, which would otherwise keep
        // updating registerGetmessage after the activity is destroyed.
        mCountHandler.removeCallbacksAndMessages(null);

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        // A null or empty extra selects login mode, and normalizing it to "" keeps later uses of
        // openid non-null.
        intent2 = getIntent();
        openid = intent2.getStringExtra("openid");
        if(IsEmpty.isEmpty(openid)){
            // 没openid ，或者为空  登录
            openid="";

        }else {    //绑定
            // Bind mode retitles the screen and hides the WeChat button and its label, so a WeChat
            // login cannot be started from this flow.
            registerWytv1.setText("绑定手机号");
            registerWechat.setVisibility(View.GONE);

            registerWychattv.setVisibility(View.GONE);

        }

        // register() runs once here so the clear icon and the button match any text already
        // present before the first edit.
        logguize();
        register();
    }

    private String ed_zh;
    private String ed_mm;

    /**
     * 监听输入变化，刷新按钮状态
     */

    private void logguize() {
        // Both watchers call register() from onTextChanged and from afterTextChanged, so each edit
        // evaluates the state twice. register() only reads the fields, so the second call reaches
        // the same result.
        registerEdt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                register();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                register();
            }
        });
        registerEdt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                register();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                register();
            }
        });

    }

    /**
     * 根据输入更新清除按钮和提交按钮状态
     */
    private void register() {
        ed_zh = registerEdt1.getText().toString();
        ed_mm = registerEdt2.getText().toString();
        // The clear icon shows whenever the phone field has text, whatever the code field holds.
        if (!"".equals(ed_zh)) {
            registerCha.setVisibility(View.VISIBLE);
        } else {
            registerCha.setVisibility(View.GONE);
        }
        // Submit is enabled, with the yuanjiao100pxgreen background, only when both fields are
        // non-empty. For example, a filled phone with an empty code gets yuanjiao100pxgreen2 and a
        // disabled button.
        if (!"".equals(ed_zh) && !"".equals(ed_mm)) {
            registerBtn.setBackgroundResource(R.drawable.yuanjiao100pxgreen);
            registerBtn.setEnabled(true);
        } else if ("".equals(ed_zh) || "".equals(ed_mm)) {
            registerBtn.setBackgroundResource(R.drawable.yuanjiao100pxgreen2);
            registerBtn.setEnabled(false);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is examined. If SfyC.isShouldHideInput accepts the focused view and
        // touch, and SfyC.hideInputMethod then returns true, the event is consumed and the touched
        // view never receives it; otherwise it is dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (SfyC.isShouldHideInput(v, ev)) {
                boolean keyboardHidden = SfyC.hideInputMethod(context, v, this);
                if (keyboardHidden) {
                    return true;
                }

            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initListen() {

    }

    @Override
    public int getLayout() {
        return R.layout.register_activity;
    }

    @Override
    public void iniData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

}
