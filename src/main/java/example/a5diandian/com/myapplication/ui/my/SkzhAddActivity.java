/*
 * Lets the user choose whether a new payout account will be an Alipay account or a bank card, then
 * asks the server whether one of that kind is already on file before moving on. The two row taps
 * change the zfbbank flag, the type string and the two tick images together, so all three agree.
 * The confirm button fetches the member's accounts. If the chosen kind is empty, it starts
 * Txsteps1Activity with type and the name from the launching intent and then closes this screen;
 * otherwise a toast says only one such account may be bound.
 */
package example.a5diandian.com.myapplication.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoRelativeLayout;

import example.a5diandian.com.myapplication.R;
import example.a5diandian.com.myapplication.base.BaseActivity;
import example.a5diandian.com.myapplication.bean.SkzhallBean;
import example.a5diandian.com.myapplication.ui.drawal.Txsteps1Activity;
import example.a5diandian.com.myapplication.utils.IsEmpty;
import example.a5diandian.com.myapplication.utils.MyCallBack;
import example.a5diandian.com.myapplication.utils.StringUtils;
import example.a5diandian.com.myapplication.utils.ZToast;

/**
 * 收款账户--添加
 */
public class SkzhAddActivity extends BaseActivity {

    @BindView(R.id.title_finishimg)
    ImageView titleFinishimg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_tv2)
    TextView titleTv2;
    @BindView(R.id.title_wenhaoimg)
    ImageView titleWenhaoimg;
    @BindView(R.id.skadd_wyimg)
    ImageView skaddWyimg;
    @BindView(R.id.skadd_xuanzhong)
    ImageView skaddXuanzhong;
    @BindView(R.id.skadd_zfbrl)
    AutoRelativeLayout skaddZfbrl;
    @BindView(R.id.skadd_wyimg2)
    ImageView skaddWyimg2;
    @BindView(R.id.skadd_xuanzhong2)
    ImageView skaddXuanzhong2;
    @BindView(R.id.skadd_bankrl)
    AutoRelativeLayout skaddBankrl;
    @BindView(R.id.skaddbtn)
    Button skaddbtn;
    /**
     * True while Alipay is chosen and false for bank. It is kept in step with type, so true pairs
     * with "alipay" and false with "bank".
     */
    private boolean zfbbank=true;//选中支付宝还是银行卡
    private String type="alipay";//alipay支付宝 bank银行卡

   private Context context=this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the window's views. They are null before this call, so
        // it must come before titleTv is used.
        ButterKnife.bind(this);
        titleTv.setText("添加收款账户");


        // If the "name" extra is absent, getStringExtra returns null, and that replaces the empty
        // default. The value is passed on unchanged to the next step.
        intent2 = getIntent();
        name = intent2.getStringExtra("name");
    }



    @Override
    public int getLayout() {

        return R.layout.skzhadd_activity;
    }

    @Override
    public void iniData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListen() {

    }

    private String name = "";
    @OnClick({R.id.title_finishimg, R.id.skadd_zfbrl, R.id.skadd_bankrl, R.id.skaddbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finishimg:
                finish();
                break;
            case R.id.skadd_zfbrl:
                // Acts only when bank was chosen, so a second tap on the Alipay row leaves
                // everything as it is.
                if (zfbbank==false) {
                    type="alipay";
                   zfbbank=true;
                    skaddXuanzhong.setImageResource(R.drawable.skzh_xz);
                    skaddXuanzhong2.setImageResource(R.drawable.skzh_wxz);
                }
                break;
            case R.id.skadd_bankrl:
                // Example: with Alipay chosen, a tap on this row sets type to "bank" and zfbbank
                // to false, and moves the selected image to the second tick. A further tap here
                // changes nothing.
                if (zfbbank==true) {
                    type="bank";
                    zfbbank=false;
                    skaddXuanzhong.setImageResource(R.drawable.skzh_wxz);
                    skaddXuanzhong2.setImageResource(R.drawable.skzh_xz);
                }
                break;
            case R.id.skaddbtn:
                // The account query runs on every tap, so the check reflects the server's state at
                // that moment rather than a cached answer.
                OkGo.<String>get(StringUtils.jiekouqianzui + "/member/query/account")
                        .tag(this)
                        .execute(new MyCallBack(context) {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Log.d("dabishu", String.valueOf(response.code()));
                                // Any errcode other than 0 ends the tap with no toast and no
                                // navigation.
                                SkzhallBean skzhallBean = new Gson().fromJson(response.body(), SkzhallBean.class);

                                if (skzhallBean.getErrcode() == 0) {
                                    if ("alipay".equals(type)) {
                                        // Only an empty stored Alipay account lets the user go on.
                                        // The bank branch below tests the debit card field the
                                        // same way.
                                        if (IsEmpty.isEmpty(skzhallBean.getData().getAliInfo().getAliAccount())) {
                                            intent = new Intent(context, Txsteps1Activity.class);
                                            intent.putExtra("type",type);
                                            intent.putExtra("name",name);
                                            startActivity(intent);
                                            // This screen closes after launching the next step, so
                                            // going back from there does not return to the picker.
                                            finish();
                                        } else {
                                            ZToast.showShort("只能绑定一个支付宝账号");
                                        }
                                    } else {
                                        if (IsEmpty.isEmpty(skzhallBean.getData().getBankInfo().getDebitCard())) {
                                            intent = new Intent(context, Txsteps1Activity.class);
                                            intent.putExtra("type",type);
                                            intent.putExtra("name",name);
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            ZToast.showShort("只能绑定一个银行卡账号");
                                        }
                                    }
                                }
                            }
                        });

                break;
        }
    }
    private Intent intent;
    private Intent intent2;
}
