/*
 * Verifies the signed-in user by SMS code, then moves on to a follow-up screen chosen by the
 * launching intent's "type" extra. initView loads the user's mobile number from the userInfo
 * endpoint and shows it masked. Tapping the resend view sends a code to that number and starts a
 * 60-second countdown driven by a Handler. The next button in the title is enabled only while the
 * code field has text; tapping it posts the number and code to the validation endpoint. When
 * validation succeeds, the type value picks the next activity, or for type 3 sends a WeChat bind
 * request, and this screen finishes.
 */
package example.a5diandian.com.myapplication.ui.security;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zhy.autolayout.AutoRelativeLayout;

import example.a5diandian.com.myapplication.R;
import example.a5diandian.com.myapplication.base.BaseActivity;
import example.a5diandian.com.myapplication.bean.MyContentBean;
import example.a5diandian.com.myapplication.bean.SendMessageBean;
import example.a5diandian.com.myapplication.bean2.SendsmscodePostBean;
import example.a5diandian.com.myapplication.bean2.SmsyzPostBean;
import example.a5diandian.com.myapplication.bean2.WechatBindPostBean;
import example.a5diandian.com.myapplication.ui.drawal.Txsteps1Activity;
import example.a5diandian.com.myapplication.ui.drawal.Txsteps3Activity;
import example.a5diandian.com.myapplication.ui.my.SkzhAddActivity;
import example.a5diandian.com.myapplication.utils.ColorString;
import example.a5diandian.com.myapplication.utils.MyCallBack;
import example.a5diandian.com.myapplication.utils.StringUtils;
import example.a5diandian.com.myapplication.utils.ZToast;

import okhttp3.RequestBody;

//手机验证码
public class BindphoneActivity extends BaseActivity {

    @BindView(R.id.title_finishimg)
    ImageView titleFinishimg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_tv2)
    TextView titleTv2;
    @BindView(R.id.bindphone_tv1)
    TextView bindphoneTv1;
    @BindView(R.id.bindphone_tv2)
    TextView bindphoneTv2;
    @BindView(R.id.bindphone_edt2)
    EditText bindphoneEdt2;
    @BindView(R.id.bindphone_tv3)
    TextView bindphoneTv3;
    @BindView(R.id.bindphone_tv4)
    TextView bindphoneTv4;
    @BindView(R.id.bindphone_rl1)
    AutoRelativeLayout bindphoneRl1;

    /**
     * Full mobile number taken from the userInfo response, set only when errcode is 0. Both the
     * send-code and validate-code requests read it.
     */
    private String phone;
    /**
     * Routing key from the "type" extra. It decides which other extras initView reads and where
     * verifySmsCode goes after a successful check. The values handled are "0" through "5".
     */
    private String type = "";
    /**
     * Read from the "name" extra for types 1 and 4 and passed unchanged as "name" to the next
     * screen.
     */
    private String name = "";
    private Intent intent;
    private Context context = this;
    private Intent intent2;
    /**
     * Read from the "openid" extra for type 3 only, and sent in the WeChat bind request.
     */
    private String openid = "";

    @Override
    public void initView() {
        titleTv.setText("账户安全验证");
        // The next button starts grey and disabled; register switches it on once the code field
        // has text.
        titleTv2.setText("下一步");
        titleTv2.setTextColor(Color.parseColor(ColorString.color2));
        titleTv2.setEnabled(false);
        // The request is asynchronous, so phone stays unset until the response arrives.
        giphone();
        intent2 = getIntent();
        type = intent2.getStringExtra("type");
        // Types 0, 2 and 5 need no extra extras here; their targets are fixed in verifySmsCode.
        if (type.equals("1")) {
            name = intent2.getStringExtra("name");
        }else if(type.equals("3")){
            titleTv.setText("账户安全验证");
            openid = intent2.getStringExtra("openid");
        }else if(type.equals("4")){
            name = intent2.getStringExtra("name");
            titleTv.setText("账户安全验证");
        }
        // The watcher handles later edits, and the direct register call brings the button in line
        // with whatever the field already holds.
        logguize();
        register();
    }

    private void giphone() {
        PostRequest userInfo = OkGo.post(StringUtils.jiekouqianzui + "/member/userInfo")
                .tag(this)
                .isSpliceUrl(true);
        userInfo.execute(new MyCallBack(context) {
            @Override
            public void onSuccess(Response<String> response) {

                Gson gson = new Gson();
                MyContentBean bean = gson.fromJson(response.body(), MyContentBean.class);
                if (bean.getErrcode() == 0) {
                    phone = bean.getData().getMobile();
                    // The mask keeps the first three characters and indices 7 to 10. For example,
                    // 12345678901 is shown as 123****8901.
                    bindphoneTv2.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));
                }
            }
        });
    }

    //重新发送按钮的倒计时
    private int countSeconds = 60;
    /**
     * Each message lowers countSeconds by one, shows it on the disabled resend view and reposts
     * itself after 1000 ms. The sequence runs 59, 58 and so on down to 0. The message after that
     * resets the counter to 60 and re-enables the view.
     */
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (countSeconds > 0) {
                --countSeconds;
                bindphoneTv4.setText(countSeconds + "秒重新发送");
                bindphoneTv4.setEnabled(false);
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                countSeconds = 60;
                bindphoneTv4.setText("重新发送");
                bindphoneTv4.setEnabled(true);
            }
        }
    };

    /**
     * Sends the first countdown message; later ticks come from the Handler reposting to itself.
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
     * 验证码中的文本监听事件
     */
    private void logguize() {
        // Both onTextChanged and afterTextChanged call register, so the button's state follows
        // every edit, including clearing the field.
        bindphoneEdt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                register();
            }

            @Override
            public void afterTextChanged(Editable s) {
                register();
            }
        });
    }

    @Override
    public void initListen() {

    }

    private void postimsg() {
        // The countdown starts before the request is sent, whatever its outcome. The resend view
        // therefore stays locked for the full countdown even when the server reports an error.
        startCountBack();

        SendsmscodePostBean postBean = new SendsmscodePostBean();
        postBean.setMobile(phone);

        PostRequest sendCodeRequest = OkGo.post(StringUtils.jiekouqianzui + "/common/send/code")
                .tag(this)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(postBean)));
        sendCodeRequest.execute(new MyCallBack(context) {
            @Override
            public void onSuccess(Response<String> response) {

                Log.d("resres1", response.body().toString() + response.code());

                // On errcode 0 a confirmation toast is shown; otherwise the server's errmsg is
                // shown.
                SendMessageBean bean = new Gson().fromJson(response.body(), SendMessageBean.class);
                if (bean.getErrcode() == 0) {
                    Toast.makeText(context, "短信验证发送成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, bean.getErrmsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Enables "下一步" while the code field has text; emptying the field disables it again.
     */
    private void register() {
        // The check is an exact comparison with the empty string, so a code made only of spaces
        // still enables the button.
        if (!"".equals(bindphoneEdt2.getText().toString())) {
            titleTv2.setTextColor(Color.parseColor(ColorString.colormain));
            titleTv2.setEnabled(true);
        } else {
            titleTv2.setTextColor(Color.parseColor(ColorString.color2));
            titleTv2.setEnabled(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to views in this activity's content.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        // This layout must contain every id bound above.
        return R.layout.bindphone_activity;
    }

    @Override
    public void iniData() {

    }

    /**
     * Back closes the screen, the next button validates the entered code, and the resend view
     * requests a new code.
     */
    @OnClick({R.id.title_finishimg, R.id.title_tv2, R.id.bindphone_tv4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finishimg:
                finish();
                break;
            case R.id.title_tv2:
                verifySmsCode();
                break;
            case R.id.bindphone_tv4:
                postimsg();
                break;
        }
    }

    /**
     * Posts phone and the typed code to the validation endpoint. Only errcode 0 continues; any
     * other code shows the server message and the screen stays open so the user can retry.
     */
    private void verifySmsCode() {
        SmsyzPostBean postBean = new SmsyzPostBean();
        postBean.setMobile(phone);
        postBean.setSmsCode(bindphoneEdt2.getText().toString());
        PostRequest postRequest = OkGo.post(StringUtils.jiekouqianzui + "/common/valid/code")
                .tag(this)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(postBean)));
        postRequest.execute(new MyCallBack(context) {
            @Override
            public void onSuccess(Response<String> response) {
                SendMessageBean bean1 = new Gson().fromJson(response.body(), SendMessageBean.class);
                if (bean1.getErrcode() == 0) {
                    // Routing: 0 opens ZBindphoneActivity; 1 opens Txsteps1Activity with name; 2
                    // opens Txsteps3Activity with type "1"; 3 binds WeChat; 4 opens
                    // SkzhAddActivity with name; 5 opens Txsteps3Activity with type "0". Any other
                    // type leaves the screen open without navigating.
                    if (type.equals("0")) {
                            intent = new Intent(context, ZBindphoneActivity.class);
                            startActivity(intent);
                            finish();
                    } else if (type.equals("1")) {
                        intent = new Intent(context,Txsteps1Activity.class);
                        intent.putExtra("name", name);
                        startActivity(intent);
                        finish();
                    } else if (type.equals("2")) {
                        intent = new Intent(context, Txsteps3Activity.class);
                        intent.putExtra("type", "1");
                        startActivity(intent);
                        finish();
                    } else if (type.equals("3")) {
                        WechatBindPostBean postBean1 = new WechatBindPostBean();
                        postBean1.setOpenid(openid);
                        // The bind request always uses the type "login" together with the openid
                        // from the intent.
                        postBean1.setType("login");
                        PostRequest postRequest2 = OkGo.post(StringUtils.jiekouqianzui + "/member/weChat/bind")
                                .tag(this)
                                .isSpliceUrl(true)
                                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(postBean1)));
                        postRequest2.execute(new MyCallBack(context) {
                            @Override
                            public void onSuccess(Response<String> response) {
                                SendMessageBean bean2 = new Gson().fromJson(response.body(), SendMessageBean.class);
                                if (bean2.getErrcode() == 0) {
                                    ZToast.showShort("绑定微信号成功");
                                } else {
                                    ZToast.showShort(bean2.getErrmsg());
                                }
                            }
                        });
                        // The screen finishes right after the bind request is queued, without
                        // waiting for it. The result toast goes through ZToast rather than this
                        // activity's context.
                        finish();
                    }else if(type.equals("4")){
                        intent= new Intent(context, SkzhAddActivity.class);
                        intent.putExtra("name",name);
                        startActivity(intent);
                        finish();
                    }else if(type.equals("5")){
                        intent= new Intent(context, Txsteps3Activity.class);
                        intent.putExtra("type","0");
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // A failed validation shows the server's errmsg for the long toast duration.
                    Toast.makeText(context, bean1.getErrmsg(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks so the Handler stops reposting and updating bindphoneTv4
        // once the activity is destroyed.
        mCountHandler.removeCallbacksAndMessages(null);
    }
}
