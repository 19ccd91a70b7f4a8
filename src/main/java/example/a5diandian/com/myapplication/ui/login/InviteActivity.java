/*
 * Invite-code entry screen. The submit button is enabled only while the field holds text:
 * register() runs once in initView and again after every edit. Sending the code and pressing the
 * back arrow both end in goOn(), so skipping the code leads to the same place as binding it
 * successfully.
 */
package example.a5diandian.com.myapplication.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import example.a5diandian.com.myapplication.MainActivity;
import example.a5diandian.com.myapplication.R;
import example.a5diandian.com.myapplication.base.BaseActivity;
import example.a5diandian.com.myapplication.bean.SendMessageBean;
import example.a5diandian.com.myapplication.utils.MyCallBack;
import example.a5diandian.com.myapplication.utils.StringUtils;
import example.a5diandian.com.myapplication.utils.ZToast;

/**
 * 填写邀请码
 * Opened without extras right after a new member signs up (the stack is cleared, so it goes on to
 * MainActivity), and with type "0" from the settings screen (it just closes).
 */
public class InviteActivity extends BaseActivity {
    /**
     * Found in initView. initListen dereferences them, so initView must have run first.
     */
    ImageView titleFinishimg;
    TextView titleTv;
    EditText inviteEdt;
    Button inviteBtn;
    private Context context = this;
    private Intent intent;
    /**
     * getStringExtra returns null when the extra is absent, which replaces this "" default. goOn()
     * compares with "0".equals, so null is handled.
     */
    private String type = "";

    @Override
    public int getLayout() {
        return R.layout.activity_invite;
    }

    @Override
    public void initView() {
        titleFinishimg = findViewById(R.id.title_finishimg);
        titleTv = findViewById(R.id.title_tv);
        inviteEdt = findViewById(R.id.invite_edt);
        inviteBtn = findViewById(R.id.invite_btn);
        titleTv.setText("邀请码");
        type = getIntent().getStringExtra("type");
        // Sets the starting state: the field is empty, so the button is disabled.
        register();
    }

    @Override
    public void initListen() {
        titleFinishimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow skips binding but still calls goOn(), so after sign-up it opens
                // the main screen rather than leaving an empty stack.
                goOn();
            }
        });
        inviteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindInviteCode();
            }
        });
        inviteEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Recomputed after each edit, so clearing the field disables the button again.
            @Override
            public void afterTextChanged(Editable s) {
                register();
            }
        });
    }

    @Override
    public void iniData() {

    }

    /**
     * 输入为空时按钮不可点
     */
    private void register() {
        // Only an empty string counts as empty, so a single space enables the button and is sent
        // as the code.
        if (!"".equals(inviteEdt.getText().toString())) {
            inviteBtn.setBackgroundResource(R.drawable.yuanjiao100pxgreen);
            inviteBtn.setEnabled(true);
        } else {
            inviteBtn.setBackgroundResource(R.drawable.yuanjiao100pxgreen2);
            inviteBtn.setEnabled(false);
        }
    }

    //绑定邀请码
    private void bindInviteCode() {
        // The code goes as a param. With isSpliceUrl(true), OkGo puts it in the URL query instead
        // of the body.
        OkGo.<String>post(StringUtils.jiekouqianzui + "/member/bind/invite/code")
                .tag(this)
                .isSpliceUrl(true)
                .params("inviteCode", inviteEdt.getText().toString())
                .execute(new MyCallBack(context) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SendMessageBean bean = new Gson().fromJson(response.body(), SendMessageBean.class);
                        // A non-zero errcode was already shown by MyCallBack; the screen stays
                        // open for another try.
                        if (bean.getErrcode() == 0) {
                            ZToast.showShort("绑定成功");
                            goOn();
                        }
                    }
                });
    }

    /**
     * From settings ("0") this screen just closes; after sign-up nothing is left below it, so the
     * main screen is started first.
     */
    private void goOn() {
        // Any type other than "0", including null when the extra is absent, starts MainActivity
        // first.
        if (!"0".equals(type)) {
            intent = new Intent(context, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }
}
