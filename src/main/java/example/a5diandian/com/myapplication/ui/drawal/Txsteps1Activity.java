/*
 * Binds a withdrawal account of the kind named by the "type" extra, showing the holder name from
 * the "name" extra in a plain TextView. initView adjusts the title and input for "bank" or
 * "alipay". It then attaches a text watcher that keeps the done button titleTv2 enabled only while
 * the account field has text. Tapping the enabled button posts the type and account as JSON; an
 * errcode of 0 closes the screen, and any other errcode shows the server's errmsg.
 */
package example.a5diandian.com.myapplication.ui.drawal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoRelativeLayout;

import example.a5diandian.com.myapplication.R;
import example.a5diandian.com.myapplication.base.BaseActivity;
import example.a5diandian.com.myapplication.bean.SendMessageBean;
import example.a5diandian.com.myapplication.bean2.BankPostBean;
import example.a5diandian.com.myapplication.utils.ColorString;
import example.a5diandian.com.myapplication.utils.MyCallBack;
import example.a5diandian.com.myapplication.utils.StringUtils;
import example.a5diandian.com.myapplication.utils.ZToast;

import okhttp3.RequestBody;

/**
 * 绑定提现账户
 * 银行卡或支付宝账号
 */
public class Txsteps1Activity extends BaseActivity {

    /**
     * These fields are filled by view binding from the listed ids and stay null until binding has
     * run.
     */
    @BindView(R.id.title_finishimg)
    ImageView titleFinishimg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_tv2)
    TextView titleTv2;
    @BindView(R.id.txstep_tv1)
    TextView txstepTv1;
    @BindView(R.id.txstep_edt1)
    EditText txstepEdt1;
    @BindView(R.id.txstep_rl2)
    AutoRelativeLayout txstepRl2;
    @BindView(R.id.txstep_edt2)
    TextView txstepEdt2;
    @BindView(R.id.txstep_rl1)
    AutoRelativeLayout txstepRl1;

    private Intent intent;
    private Intent intent2;
    /**
     * Refers to this activity and is passed to MyCallBack for the request.
     */
    private Context context = Txsteps1Activity.this;
    /**
     * initView overwrites both defaults with getStringExtra, which returns null when the extra is
     * absent.
     */
    private String name = "";
    private String type = "";


    @Override
    public int getLayout() {
        return R.layout.txsteps1activity;
    }

    @Override
    public void iniData() {

    }

    @Override
    public void initView() {

        intent2 = getIntent();
        name = intent2.getStringExtra("name");
        type = intent2.getStringExtra("type");

        // Calling equals on the literal means a null type just matches neither branch, and the
        // layout's own title, label and hint stay in place.
        if ("bank".equals(type)) {

            titleTv.setText("绑定银行卡");

        } else if ("alipay".equals(type)) {

            titleTv.setText("绑定支付宝");
            txstepTv1.setText("请绑定您的个人支付宝账号");
            txstepEdt1.setHint("请输入支付宝账号");
            // Replaces the layout's input type with plain multi-line text.
            txstepEdt1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);// 多行文本
        }
        // The done button starts disabled and greyed, and register() below re-checks it against
        // whatever text the field already holds.
        titleTv2.setText("完成");
        titleTv2.setTextColor(Color.parseColor(ColorString.color2));
        titleTv2.setEnabled(false);
        txstepEdt2.setText(name);

        // The watcher only reacts to later edits, so register() runs once more here for the
        // initial text.
        logguize();
        register();
    }

    /**
     * Enables the button while the account field has text; an emptied field greys it out again.
     */
    private void register() {
        // Any character counts, so a field holding only spaces still enables the button.
        if (!"".equals(txstepEdt1.getText().toString())) {
            titleTv2.setTextColor(Color.parseColor(ColorString.colormain));
            titleTv2.setEnabled(true);
        } else {
            titleTv2.setTextColor(Color.parseColor(ColorString.color2));
            titleTv2.setEnabled(false);
        }
    }

    private void logguize() {
        // Both callbacks call register(), so each edit is evaluated twice with the same result.
        txstepEdt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                register();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                register();
            }
        });
    }

    @Override
    public void initListen() {

    }


    /**
     * A disabled titleTv2 receives no clicks, so the submit case only runs while the account field
     * has text.
     */
    @OnClick({R.id.title_finishimg, R.id.title_tv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finishimg:
                finish();
                break;
            case R.id.title_tv2:
                BankPostBean beanp = new BankPostBean();
                beanp.setPayType(type);
                // The account is sent exactly as typed, without trimming.
                beanp.setWithdrawAccount(txstepEdt1.getText().toString());
                // OkGo posts the bean, serialized by Gson, as the JSON body. The tag ties the
                // request to this activity.
                OkGo.<String>post(StringUtils.jiekouqianzui + "/member/bind/withdraw/account").tag(this)
                        .isSpliceUrl(true)
                        .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(beanp)))
                        .execute(new MyCallBack(context) {
                            @Override
                            public void onSuccess(Response<String> response) {

                                Log.d("dabishu1", response.body());
                                // On failure the field keeps its text, so the button stays enabled
                                // for a retry.
                                SendMessageBean messageBean = new Gson().fromJson(response.body(), SendMessageBean.class);
                                if (messageBean.getErrcode() == 0) {
                                    finish();
                                    ZToast.showShort("添加成功");
                                } else {
                                    ZToast.showShort(messageBean.getErrmsg());
                                }
                            }
                        });

                break;
        }
    }
}
