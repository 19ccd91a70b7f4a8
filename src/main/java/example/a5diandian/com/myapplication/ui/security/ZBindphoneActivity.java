/*
 * Lets the user change the bound phone number by entering a new number and an SMS code. register
 * keeps the next button enabled only while both inputs are non-empty, and text watchers re-run it
 * on every edit. Tapping the resend text calls postimsg, which starts a 60-second countdown on
 * mCountHandler and posts the number. Tapping next calls gi, which posts the number and code; on
 * success it records the new number in MyApplication and closes the screen. onDestroy drops any
 * pending countdown messages.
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
import example.a5diandian.com.myapplication.base.MyApplication;
import example.a5diandian.com.myapplication.bean.SendMessageBean;
import example.a5diandian.com.myapplication.bean2.SendsmscodePostBean;
import example.a5diandian.com.myapplication.bean2.ZbindPostBean;
import example.a5diandian.com.myapplication.utils.ColorString;
import example.a5diandian.com.myapplication.utils.MyCallBack;
import example.a5diandian.com.myapplication.utils.StringUtils;
import example.a5diandian.com.myapplication.utils.ZToast;

import okhttp3.RequestBody;

public class ZBindphoneActivity extends BaseActivity {
    @BindView(R.id.title_finishimg)
    ImageView titleFinishimg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_tv2)
    TextView titleTv2;
    @BindView(R.id.zbindphone_tv1)
    TextView zbindphoneTv1;
    @BindView(R.id.zbindphone_edt1)
    EditText zbindphoneEdt1;
    @BindView(R.id.zbindphone_rl2)
    AutoRelativeLayout zbindphoneRl2;
    @BindView(R.id.zbindphone_edt2)
    EditText zbindphoneEdt2;
    @BindView(R.id.zbindphone_tv4)
    TextView zbindphoneTv4;
    @BindView(R.id.zbindphone_rl1)
    AutoRelativeLayout zbindphoneRl1;
    private Context context = this;
    private Intent intent2;
    private String ed_zh, ed_mm;
    /**
     * Seconds left on the resend countdown. It is 60 at rest, each handler tick decrements it, and
     * it is restored to 60 once it reaches zero.
     */
    private int countSeconds = 60;
    // Counts down the resend button once per second, then re-enables it
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Starting from 60, the first tick shows 59 and schedules another 1000 ms later. The
            // tick about 59 seconds in shows 0, and the following one finds 0, so the resend text
            // is re-enabled roughly 60 seconds after the first tap.
            if (countSeconds > 0) {
                --countSeconds;
                zbindphoneTv4.setText(countSeconds + "秒重新发送");
                zbindphoneTv4.setEnabled(false);
                // Re-posting itself keeps the loop going. Without this line the label would stop
                // at 59.
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                countSeconds = 60;
                zbindphoneTv4.setText("重新发送");
                zbindphoneTv4.setEnabled(true);
            }
        }
    };

    private void startCountBack() {
        // Posts the first tick; from then on the handler drives itself until countSeconds runs
        // out.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCountHandler.sendEmptyMessage(0);
            }
        });
    }
    @Override
    public int getLayout() {
        return R.layout.zbindphone_activity;
    }

    @Override
    public void initView() {
        // Next starts grey and disabled. The register call at the end of this method then
        // recomputes that state from the current inputs.
        titleTv.setText("账户与安全");
        titleTv2.setText("下一步");
        titleTv2.setTextColor(Color.parseColor(ColorString.color2));
        titleTv2.setEnabled(false);
        intent2 = getIntent();
        logguize();
        register();
    }

    // Re-checks the next button whenever either input changes
    private void logguize() {
        zbindphoneEdt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged and afterTextChanged both call register, so each edit evaluates it
                // twice; both calls give the same result.
                register();
            }

            @Override
            public void afterTextChanged(Editable s) {
                register();
            }
        });
        zbindphoneEdt2.addTextChangedListener(new TextWatcher() {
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
    public void iniData() {

    }

    @Override
    public void initListen() {

    }

    // Enables the next button only when both phone number and code are filled in
    private void register() {
        ed_zh = zbindphoneEdt1.getText().toString();
        ed_mm = zbindphoneEdt2.getText().toString();
        // Only an exactly empty string counts as missing, so whitespace-only input still enables
        // next.
        if (!"".equals(ed_zh) && !"".equals(ed_mm)) {
            titleTv2.setTextColor(Color.parseColor(ColorString.colormain));
            titleTv2.setEnabled(true);
        } else {
            if ("".equals(ed_zh) || "".equals(ed_mm)) {
                titleTv2.setTextColor(Color.parseColor(ColorString.color2));
                titleTv2.setEnabled(false);
            }

        }
    }

    private void postimsg() {
        // The countdown starts before the request and whatever its outcome. A failed send
        // therefore still locks the resend text for the full minute.
        startCountBack();
        PostRequest<String> postRequest = OkGo.<String>post(StringUtils.jiekouqianzui + "/common/send/code").tag(this)
                .isSpliceUrl(true);
        SendsmscodePostBean codePostBean = new SendsmscodePostBean();
        codePostBean.setMobile(zbindphoneEdt1.getText().toString());
        // The body is the Gson JSON of a bean holding only the mobile number, sent with
        // StringUtils.JSON as its media type.
        postRequest.upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(codePostBean)))
                .execute(new MyCallBack(context) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("resres1", response.body().toString() + response.code());
                        SendMessageBean bean = new Gson().fromJson(response.body(), SendMessageBean.class);
                        // errcode 0 means the code was sent; any other value shows the server's
                        // errmsg instead.
                        if (bean.getErrcode() == 0) {
                            Toast.makeText(context, "短信验证发送成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, bean.getErrmsg(), Toast.LENGTH_SHORT).show();
                        }
                    }


                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; they remain null until this call returns.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title_finishimg, R.id.title_tv2, R.id.zbindphone_tv4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finishimg:
                finish();
                break;
            case R.id.title_tv2:
                gi();
                break;
            case R.id.zbindphone_tv4:
                postimsg();
                break;
        }
    }

    private Intent intent;
    private void gi() {
        // Captured before the request so that the number saved on success is the one submitted,
        // even if the field is edited meanwhile.
        final String phone_new = zbindphoneEdt1.getText().toString();
        PostRequest<String> postRequest = OkGo.<String>post(StringUtils.jiekouqianzui + "/member/mobile/changeBind").tag(this)
                .isSpliceUrl(true);
        ZbindPostBean zbindPostBean=new ZbindPostBean();
        zbindPostBean.setMobile(zbindphoneEdt1.getText().toString());
        zbindPostBean.setSmsCode(zbindphoneEdt2.getText().toString());

        // The body carries the new mobile number and the SMS code typed in the second field.
        postRequest.upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(zbindPostBean)))
                .execute(new MyCallBack(context) {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 SendMessageBean bean = new Gson().fromJson(response.body(), SendMessageBean.class);
                                 // Only errcode 0 is handled. Any other errcode leaves the screen
                                 // open and this callback shows no message.
                                 if (bean.getErrcode() == 0) {
                                     ZToast.showShort("更换手机号成功");
                                     MyApplication.getInstance().setPhone(phone_new);
                                     finish();
                                 }
                             }
                         }
                );

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending countdown tick, so the handler stops updating the resend text of a
        // destroyed activity.
        mCountHandler.removeCallbacksAndMessages(null);
    }
}
