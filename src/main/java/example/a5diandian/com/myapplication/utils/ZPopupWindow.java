/*
 * Shows a centred XPopup dialog that confirms a withdrawal by asking for a six-digit password in a
 * SecurityCodeView1. Callers pass amount, card, channel and fee through setContent before showing
 * it. onCreate then fills the labels and registers the popup as the code view's listener. Entering
 * the sixth digit triggers inputComplete, which posts the withdrawal through MyCallBack. Success
 * closes the popup and its host activity; failure clears the boxes for another try.
 */
package example.a5diandian.com.myapplication.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import example.a5diandian.com.myapplication.R;
import example.a5diandian.com.myapplication.bean.SendMessageBean;
import example.a5diandian.com.myapplication.ui.security.BindphoneActivity;

public class ZPopupWindow extends CenterPopupView implements SecurityCodeView1.InputCompleteListener {
    private TextView moneyTv;
    private TextView feeTv;
    private TextView forgotPasswordTv;
    private SecurityCodeView1 editSecurityCode;
    private Intent intent;
/**
 * Raw strings from setContent, shown as they are in onCreate and sent as the withdrawal
 * parameters.
 */
private    String money;
private    String fee;
    private String debitCard;
    private String channel;

    public ZPopupWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        moneyTv = (TextView) findViewById(R.id.txwindow_money);
        feeTv = (TextView) findViewById(R.id.txwindow_sxf);
        forgotPasswordTv = (TextView) findViewById(R.id.txwindow_wjmm);
        // money and fee are read here, so setContent must run before the popup is first
        // created. Otherwise the text shows "null".
        moneyTv.setText("￥"+money);
        feeTv.setText(fee+"元/笔");
        editSecurityCode = (SecurityCodeView1) findViewById(R.id.txwindow_codeview);
        setListener();
        // Opens BindphoneActivity with the extra type "2" and then closes the popup.
        forgotPasswordTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                intent=new Intent(getContext(), BindphoneActivity.class);
                intent.putExtra("type","2");
                getContext().startActivity(intent);
                dismiss();
            }
        });

    }

    /**
     * Registering here routes the code view's inputComplete and deleteContent events to this
     * popup.
     */
    private void setListener() {
        editSecurityCode.setInputCompleteListener(this);
    }

    /**
     * Only stores the values, and the views are filled in onCreate. debitCard and channel go with
     * the withdrawal that inputComplete submits.
     */
    public void setContent(String money, String debitCard, String channel, String fee) {
        this.money=money;
        this.debitCard=debitCard;
        this.channel=channel;
        this.fee=fee;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.tx_window;
    }

    @Override
    public void inputComplete() {
        // Called once all six digits are in: submits the withdrawal with them as the password.
        OkGo.<String>post(StringUtils.jiekouqianzui + "/member/apply/withdraw").tag(this).isSpliceUrl(true)
                .params("money", money).params("debitCard", debitCard).params("channel", channel)
                .params("password", editSecurityCode.getEditContent())
                .execute(new MyCallBack(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // MyCallBack.convertResponse has already shown errmsg for non-zero codes
                        // other than 101 and 102, so a failure here only clears the six boxes. The
                        // cast requires the popup's context to be an Activity.
                        if (new Gson().fromJson(response.body(), SendMessageBean.class).getErrcode() == 0) {
                            ZToast.showShort("提现成功");
                            dismiss();
                            ((Activity) getContext()).finish();
                        } else {
                            editSecurityCode.clearEditText();
                        }
                    }
                });
    }

    /**
     * Deletions need no handling, because only the complete six-digit code is used.
     */
    @Override
    public void deleteContent(boolean delete) {

    }




    @Override
    protected int getMaxHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getMaxWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
