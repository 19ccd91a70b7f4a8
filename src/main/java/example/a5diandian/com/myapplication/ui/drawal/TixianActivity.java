/*
 * Withdrawal screen. On every resume it sends two independent requests: one for the default
 * account and one for the balance. Their callbacks fill channel, debitCard and balance, and
 * withdraw() reads all three later. A tap on the button runs checks in a fixed order, and the
 * first failure shows a toast and stops. When every check passes, the amount, account, channel and
 * fee go to ZPopupWindow, and this screen has no further part in the request.
 */
package example.a5diandian.com.myapplication.ui.drawal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoRelativeLayout;

import example.a5diandian.com.myapplication.R;
import example.a5diandian.com.myapplication.base.BaseActivity;
import example.a5diandian.com.myapplication.bean.InComeBean;
import example.a5diandian.com.myapplication.bean.SkzhallBean;
import example.a5diandian.com.myapplication.ui.h5.H5Activity;
import example.a5diandian.com.myapplication.ui.my.SkzhActivity;
import example.a5diandian.com.myapplication.utils.IsEmpty;
import example.a5diandian.com.myapplication.utils.MyCallBack;
import example.a5diandian.com.myapplication.utils.StringUtils;
import example.a5diandian.com.myapplication.utils.ZPopupWindow;
import example.a5diandian.com.myapplication.utils.ZToast;

/**
 * 提现
 * Shows the default withdrawal account and the balance, takes the amount and opens the password
 * popup, which submits the withdrawal.
 */
public class TixianActivity extends BaseActivity {

    @BindView(R.id.title_finishimg)
    ImageView titleFinishimg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_tv2)
    TextView titleTv2;
    @BindView(R.id.tixian_weihao)
    TextView tixianWeihao;
    @BindView(R.id.tixian_name)
    TextView tixianName;
    @BindView(R.id.tixian_wyrl1)
    AutoRelativeLayout tixianWyrl1;
    @BindView(R.id.tixianwytv1)
    TextView tixianwytv1;
    @BindView(R.id.tixian_edt1)
    EditText tixianEdt1;
    @BindView(R.id.tixian_wyxian1)
    TextView tixianWyxian1;
    @BindView(R.id.tixian_tishitv)
    TextView tixianTishitv;
    @BindView(R.id.tixian_checkbox)
    CheckBox tixianCheckbox;
    @BindView(R.id.tixian_xieyi)
    TextView tixianXieyi;
    @BindView(R.id.tixian_btn)
    Button tixianBtn;
    @BindView(R.id.tixian_tishitv2)
    TextView tixianTishitv2;
    @BindView(R.id.title_wenhaoimg)
    ImageView titleWenhaoimg;
    /**
     * Alias for this activity, passed to callbacks, intents and popups. Inside an anonymous
     * callback, this would not be the activity.
     */
    private Context context = this;
    /**
     * Reused for each navigation tap and overwritten every time.
     */
    private Intent intent;
    /**
     * The default account: channel is the pay type ("alipay" or "bank") and debitCard its account
     * number. Both stay empty while no account is bound.
     */
    private String channel = "";
    private String debitCard = "";
    /**
     * Withdrawable balance as the server sends it.
     */
    private String balance = "0";

    @Override
    public int getLayout() {
        return R.layout.activity_tixian;
    }

    @Override
    public void initView() {
        // The title is the only view set up here. Data loading waits for onResume.
        titleTv.setText("提现");
    }

    @Override
    public void initListen() {

    }

    @Override
    public void iniData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time, so a default account chosen on the account screen shows on return.
        loadAccount();
        loadBalance();
    }

    //默认收款账户
    private void loadAccount() {
        // Tagged with this activity so OkGo can cancel it by tag. The response sets channel and
        // debitCard, which withdraw() needs.
        OkGo.<String>get(StringUtils.jiekouqianzui + "/member/query/account")
                .tag(this)
                .execute(new MyCallBack(context) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SkzhallBean bean = new Gson().fromJson(response.body(), SkzhallBean.class);
                        // With a non-zero errcode nothing changes, so the values from the previous
                        // load stay.
                        if (bean.getErrcode() == 0) {
                            String defaultPay = bean.getData().getDefaultPay();
                            if ("alipay".equals(defaultPay)) {
                                channel = "alipay";
                                debitCard = bean.getData().getAliInfo().getAliAccount();
                                tixianName.setText("支付宝");
                            } else if ("bank".equals(defaultPay)) {
                                channel = "bank";
                                debitCard = bean.getData().getBankInfo().getDebitCard();
                                tixianName.setText("银行卡");
                            } else {
                                // An unknown or missing defaultPay clears both fields. That leads
                                // to the add-account prompt below and makes withdraw() refuse.
                                channel = "";
                                debitCard = "";
                            }
                            // This empty check also catches a known pay type whose account number
                            // is empty, and the prompt then replaces the label set above.
                            // Otherwise a 16-character account shows substring(12), its last four
                            // characters, and a 3-character account gives max(0, -1) = 0, so all
                            // of it is shown.
                            if (IsEmpty.isEmpty(debitCard)) {
                                tixianName.setText("请添加收款账户");
                                tixianWeihao.setText("");
                            } else {
                                // Only the last four characters of the account are shown.
                                tixianWeihao.setText("尾号" + debitCard.substring(Math.max(0, debitCard.length() - 4)));
                            }
                        }
                    }
                });
    }

    //可提现余额
    private void loadBalance() {
        // isSpliceUrl(true) makes OkGo put any params in the URL rather than the body. No params
        // are added here.
        OkGo.<String>post(StringUtils.jiekouqianzui + "/member/account/survey")
                .tag(this)
                .isSpliceUrl(true)
                .execute(new MyCallBack(context) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        InComeBean bean = new Gson().fromJson(response.body(), InComeBean.class);
                        if (bean.getErrcode() == 0) {
                            // Kept as text because withdraw() parses it with Double.parseDouble,
                            // so it must be numeric text.
                            balance = bean.getData().getBalance() + "";
                            tixianTishitv.setText("可提现余额" + balance + "元");
                        }
                    }
                });
    }

    @OnClick({R.id.title_finishimg, R.id.tixian_wyrl1, R.id.tixian_checkbox, R.id.tixian_xieyi, R.id.tixian_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finishimg:
                finish();
                break;
            case R.id.tixian_wyrl1:
                // typesf "1": tapping an account there makes it the default and returns here.
                intent = new Intent(context, SkzhActivity.class);
                // SkzhActivity is started without waiting for a result. The new default account is
                // picked up by loadAccount() in onResume.
                intent.putExtra("typesf", "1");
                startActivity(intent);
                break;
            // Nothing happens on the tap itself. The checked state is read only in withdraw().
            case R.id.tixian_checkbox:
                break;
            case R.id.tixian_xieyi:
                // H5Activity needs both the url and title extras.
                intent = new Intent(context, H5Activity.class);
                intent.putExtra("url", StringUtils.urlFine + "APPagreementSer");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.tixian_btn:
                withdraw();
                break;
        }
    }

    /**
     * Checks the amount, the balance, the agreement and the account, then asks for the
     * withdrawal password in the popup.
     */
    private void withdraw() {
        String money = tixianEdt1.getText().toString();
        if (IsEmpty.isEmpty(money)) {
            ZToast.showShort("请输入提现金额");
            return;
        }
        // Text that cannot be parsed, such as "." or "1.2.3", becomes 0 instead of crashing. The
        // next check then rejects it as an invalid amount.
        double amount;
        try {
            amount = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        // Rejects zero and negative values, for example "0.00" or "-5".
        if (amount <= 0) {
            ZToast.showShort("请输入正确的提现金额");
            return;
        }
        // The comparison uses the last loaded balance. With a balance of "50.0", an amount of 60
        // is refused and exactly 50 passes. Before the balance request returns, balance is still
        // "0", so every positive amount is refused.
        if (amount > Double.parseDouble(balance)) {
            ZToast.showShort("可提现余额不足");
            return;
        }
        if (!tixianCheckbox.isChecked()) {
            ZToast.showShort("请先阅读并同意用户协议");
            return;
        }
        // Checked last, so an unbound account is reported only after the amount and the agreement
        // pass.
        if (IsEmpty.isEmpty(debitCard)) {
            ZToast.showShort("请添加收款账户");
            return;
        }
        // The popup gets the text as typed, not the parsed amount, so "05" is passed as "05".
        ZPopupWindow popupWindow = new ZPopupWindow(context);
        // No fee is charged per withdrawal.
        popupWindow.setContent(money, debitCard, channel, "0");
        new XPopup.Builder(context).asCustom(popupWindow).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and connects onViewClicked to the listed view ids.
        ButterKnife.bind(this);
    }
}
