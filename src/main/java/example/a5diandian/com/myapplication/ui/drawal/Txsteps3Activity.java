/*
 * Asks for a withdrawal password twice through SecurityCodeView1 and, when the two entries match,
 * posts it to the update-password endpoint. The view calls inputComplete each time an entry is
 * finished, and awaitingConfirmation decides whether that entry is stored as the first one or
 * compared with it. On a match, the "type" extra, "0" or "1", picks which success message is shown
 * before the screen closes. A mismatch clears the view and starts over from a first entry.
 */
package example.a5diandian.com.myapplication.ui.drawal;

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

import example.a5diandian.com.myapplication.R;
import example.a5diandian.com.myapplication.base.BaseActivity;
import example.a5diandian.com.myapplication.bean.SendMessageBean;
import example.a5diandian.com.myapplication.bean2.TxmmxgPostBean;
import example.a5diandian.com.myapplication.utils.SecurityCodeView1;
import example.a5diandian.com.myapplication.utils.MyCallBack;
import example.a5diandian.com.myapplication.utils.StringUtils;
import example.a5diandian.com.myapplication.utils.ZToast;

import okhttp3.RequestBody;

/**
 * Receives inputComplete and deleteContent from the code view once setListener registers this
 * activity.
 */
public class Txsteps3Activity extends BaseActivity implements SecurityCodeView1.InputCompleteListener {

    @BindView(R.id.title_finishimg)
    ImageView titleFinishimg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_tv2)
    TextView titleTv2;
    @BindView(R.id.edit_security_code)
    SecurityCodeView1 editSecurityCode;
    @BindView(R.id.txstep3_wytv1)
    TextView txstep3Wytv1;

    private Intent intent;
    private Intent intent2;
    /**
     * Refers to this activity and is given to MyCallBack for each request.
     */
    private Context context = Txsteps3Activity.this;
    /**
     * false means waiting for the first entry, true means waiting for the confirmation; a
     * mismatch sets it back to false.
     */
    private boolean awaitingConfirmation = false;
    /**
     * The first entry, kept for comparison with the confirmation entry.
     */
    private String edtno_once = "";
    /**
     * Holds the second entry only for comparison with edtno_once.
     */
    private String edtno_twice = "";
    /**
     * Set from the "type" extra in initView. When the entries match, a value other than "0" or "1"
     * sends no request.
     */
    private String type = "";
    private String name;
    private String bankCard;

    @Override
    public int getLayout() {
        return R.layout.txsteps3activity;
    }

    @Override
    public void iniData() {

    }

    @Override
    public void initView() {
        titleTv.setText("设置密码");

        intent2 = getIntent();
        type = intent2.getStringExtra("type");

        setListener();
    }

    @Override
    public void initListen() {
    }

    private void setListener() {

        // Without this registration inputComplete never runs, and no password is ever sent.
        editSecurityCode.setInputCompleteListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler after the base class's onCreate has
        // run.
        ButterKnife.bind(this);

    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Only title_finishimg has a case, so a click on title_tv2 passes through the switch with no
     * effect.
     */
    @OnClick({R.id.title_finishimg, R.id.title_tv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finishimg:
                finish();
                break;

        }

    }

    @Override
    public void inputComplete() {

        // 第一次输入后清空并要求再次输入确认
        if (awaitingConfirmation == false) {
            // The entry is read before clearing, and clearEditText then empties the view for the
            // confirmation.
            edtno_once = editSecurityCode.getEditContent();
            editSecurityCode.clearEditText();
            txstep3Wytv1.setText("请再次填写以确定");
            awaitingConfirmation = true;
        } else if (awaitingConfirmation == true) {

            // For example, a first entry of 123456 and a second of 123456 go on to the request,
            // while a second entry of 123457 takes the mismatch branch below.
            edtno_twice = editSecurityCode.getEditContent();

            // On a mismatch the view is cleared and the next completed entry is a new first entry.
            if (edtno_once.equals(edtno_twice)) {

                // Both type branches build the same request; only the success message differs.
                if (type.equals("0")) {
                    TxmmxgPostBean bean = new TxmmxgPostBean();
                    // The view still holds the matched confirmation, so this value equals
                    // edtno_twice.
                    bean.setPassword(editSecurityCode.getEditContent());
                    OkGo.<String>post(StringUtils.jiekouqianzui + "/member/update/password").tag(this)
                            .isSpliceUrl(true)
                            .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(bean)))
                            .execute(new MyCallBack(context) {
                                @Override
                                public void onSuccess(Response<String> response) {

                                    Log.d("dastes33", response.body());

                                    SendMessageBean messageBean = new Gson().fromJson(response.body(), SendMessageBean.class);
                                    // On a server error the code view is cleared while awaitingConfirmation
                                    // stays true, so the next entry counts as a confirmation.
                                    if (messageBean.getErrcode() == 0) {
                                        ZToast.showShort("绑定新密码成功");
                                        finish();
                                    } else {
                                        ZToast.showShort(messageBean.getErrmsg());
                                        editSecurityCode.clearEditText();
                                    }
                                }
                            });
                } else if (type.equals("1")) {

                    TxmmxgPostBean bean = new TxmmxgPostBean();
                    bean.setPassword(editSecurityCode.getEditContent());
                    OkGo.<String>post(StringUtils.jiekouqianzui + "/member/update/password").tag(this)
                            .isSpliceUrl(true)
                            .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(bean)))
                            .execute(new MyCallBack(context) {
                                @Override
                                public void onSuccess(Response<String> response) {

                                    SendMessageBean messageBean = new Gson().fromJson(response.body(), SendMessageBean.class);
                                    if (messageBean.getErrcode() == 0) {
                                        ZToast.showShort("修改提现密码成功");
                                        finish();
                                    } else {
                                        ZToast.showShort(messageBean.getErrmsg());
                                        editSecurityCode.clearEditText();
                                    }
                                }
                            });
                }


            } else {
                // Resetting the flag makes the next completed entry a new first entry, and the
                // prompt goes back to the first-step text.
                editSecurityCode.clearEditText();
                ZToast.showShort("两次密码输入不一致");
                txstep3Wytv1.setText("请设置6位数字提现密码");
                awaitingConfirmation = false;
            }

        }

    }

    /**
     * Deletions are ignored; only completed entries drive the flow.
     */
    @Override
    public void deleteContent(boolean isDelete) {

    }
}
