/*
 * Earnings screen: it fetches the account totals and the user profile from two POST endpoints,
 * fills the header and amount views, and reloads both whenever the activity resumes. A
 * question-mark icon in the title bar opens a dimmed popup with a rules text. Rows and buttons go
 * through the single onViewClicked switch. Each case either opens AllmxActivity on a chosen page,
 * opens a fixed screen, or first calls the real-name check endpoint and then picks between
 * TxFaceActivity and a target screen.
 */
package example.a5diandian.com.myapplication.ui.my;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import example.a5diandian.com.myapplication.R;
import example.a5diandian.com.myapplication.base.BaseActivity;
import example.a5diandian.com.myapplication.bean.InComeBean;
import example.a5diandian.com.myapplication.bean.MyContentBean;
import example.a5diandian.com.myapplication.bean.SetupBean;
import example.a5diandian.com.myapplication.ui.drawal.TixianActivity;
import example.a5diandian.com.myapplication.ui.face.TxFaceActivity;
import example.a5diandian.com.myapplication.ui.security.BindphoneActivity;
import example.a5diandian.com.myapplication.utils.IsEmpty;
import example.a5diandian.com.myapplication.utils.MyCallBack;
import example.a5diandian.com.myapplication.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

//收益
public class InComeActivity extends BaseActivity {

    @BindView(R.id.title_finishimg)
    ImageView titleFinishimg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_tv2)
    TextView titleTv2;
    @BindView(R.id.income_headimg)
    CircleImageView incomeHeadimg;
    @BindView(R.id.income_headname)
    TextView incomeHeadname;
    @BindView(R.id.income_yqm)
    TextView incomeYqm;
    @BindView(R.id.income_yqmcopy)
    ImageView incomeYqmcopy;
    @BindView(R.id.income_todayprice)
    TextView incomeTodayprice;
    @BindView(R.id.income_wytv4)
    TextView incomeWytv4;
    @BindView(R.id.income_teamnum)
    TextView incomeTeamnum;
    @BindView(R.id.income_wytv5)
    TextView incomeWytv5;
    @BindView(R.id.income_shouyibtn)
    TextView incomeShouyibtn;
    @BindView(R.id.title_wenhaoimg)
    ImageView titleWenhaoimg;
    @BindView(R.id.incomewyimg1)
    ImageView incomewyimg1;
    @BindView(R.id.income_czjlrl)
    AutoRelativeLayout incomeCzjlrl;
    @BindView(R.id.incomewyimg2)
    ImageView incomewyimg2;
    @BindView(R.id.income_symxrl)
    AutoRelativeLayout incomeSymxrl;
    @BindView(R.id.incomewyimg3)
    ImageView incomewyimg3;
    @BindView(R.id.income_txjlrl)
    AutoRelativeLayout incomeTxjlrl;
    @BindView(R.id.incomewyimg4)
    ImageView incomewyimg4;
    @BindView(R.id.income_skzhrl)
    AutoRelativeLayout incomeSkzhrl;
    @BindView(R.id.incomewyimg5)
    ImageView incomewyimg5;
    @BindView(R.id.income_zfmmrl)
    AutoRelativeLayout incomeZfmmrl;
    /**
     * Kept so anonymous callbacks and listeners can use the activity as a Context without
     * qualifying this.
     */
    private Context context = this;
    /**
     * Shared by every branch of onViewClicked and by both network callbacks; each assignment
     * replaces the previous intent just before startActivity.
     */
    private Intent intent;
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    @SuppressLint("ResourceAsColor")
    @Override
    public void initView() {
        titleTv.setText("收益");
        // The question-mark icon is made visible here and given its own listener, separate from
        // the onViewClicked switch.
        titleWenhaoimg.setVisibility(View.VISIBLE);
        titleWenhaoimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popuwindowwenhao();
            }
        });
        // Requests the data as soon as the views exist; onResume requests it again on every return
        // to the foreground.
        loadIncomeAndProfile();
    }

    //问号按钮
    private void popuwindowwenhao() {
        // Inflated with no parent, so the layout params of the popup layout's root are not applied
        // and the window sizes itself by WRAP_CONTENT.
        final View vPopupWindow = LayoutInflater.from(context).inflate(R.layout.popuwenhaoguize, null);
        // Dims the activity window to 0.2 alpha before showing; the dismiss listener below
        // restores full opacity.
        backgroundAlpha(0.2f);
        TextView pptitle = vPopupWindow.findViewById(R.id.wenhaopp_title);
        TextView pPcontent = vPopupWindow.findViewById(R.id.wenhaopp_content);
        // The fourth argument makes the popup focusable, so it receives key events such as Back
        // while shown.
        final PopupWindow mWindow = new PopupWindow(vPopupWindow, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, here fully transparent, together with setOutsideTouchable lets a
        // touch outside the popup dismiss it.
        Drawable dw = getResources().getDrawable(android.R.color.transparent);
        mWindow.setBackgroundDrawable(dw);
        mWindow.setOutsideTouchable(true);
        mWindow.setTouchable(true);
        View rootview = LayoutInflater.from(context).inflate(R.layout.income_activity, null);

        pptitle.setText("收益说明");
        pPcontent.setText("收益包含个人注册时候的新人奖励，本人观看广告完成答题的收益，邀请新人奖励以及广团队收益奖励等所有可以提现的金额。团队收益奖励=团队总收益*团队奖励比例（团队奖励比例会产生变化，在每次更新后将会通知，对已经产生的收益不会有影响。若更新后继续使用本产品视为同意。当前团队奖励比例为1%）。");

        // Runs on any dismissal, whether by an outside touch or by Back, so the window alpha goes
        // back to 1 in both cases.
        mWindow.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            mWindow.dismiss();
        });
        mWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }


    /**
     * 弹出窗口透明度控制
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.2 makes it mostly see-through while
        // the popup is up, and 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The attributes are copied out, edited and written back; editing lp alone does not change
        // the window.
        getWindow().setAttributes(lp);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void iniData() {
    }

    @Override
    public void initListen() {
    }

    @Override
    public int getLayout() {
        return R.layout.income_activity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the totals and the profile after returning from any screen launched here.
        loadIncomeAndProfile();
    }

    //    获取收益 与 个人信息
    private void loadIncomeAndProfile() {
        // The two requests are independent and may complete in either order. Each callback updates
        // only its own views, and a nonzero errcode leaves them unchanged.
        OkGo.<String>post(StringUtils.jiekouqianzui + "/member/account/survey")
                .tag(this)
                .isSpliceUrl(true)
                .execute(new MyCallBack(context) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("fsls", response.body());
                        InComeBean inComeBean = new Gson().fromJson(response.body(), InComeBean.class);
                        if (inComeBean.getErrcode() == 0) {
                            // Concatenating with "" turns the values into text; an int passed
                            // straight to setText would be treated as a resource id. totalIncome
                            // fills incomeTodayprice and balance fills incomeTeamnum.
                            incomeTodayprice.setText(inComeBean.getData().getTotalIncome() + "");
                            incomeTeamnum.setText(inComeBean.getData().getBalance() + "");
                        }
                    }
                });

        OkGo.<String>post(StringUtils.jiekouqianzui + "/member/userInfo")
                .tag(this)
                .isSpliceUrl(true)
                .execute(new MyCallBack(context) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyContentBean myContentBean = new Gson().fromJson(response.body(), MyContentBean.class);
                        if (myContentBean.getErrcode() == 0) {
                            incomeHeadname.setText(myContentBean.getData().getName());
                            incomeYqm.setText("邀请码:" + myContentBean.getData().getInviteCode());
                            // The copy listener is installed only after a successful profile
                            // response and is replaced on each reload, so it copies the invite
                            // code from the latest response.
                            incomeYqmcopy.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                                           .setPrimaryClip(ClipData.newPlainText("Label", myContentBean.getData().getInviteCode()));
                                    Toast.makeText(context, "邀请码复制成功", Toast.LENGTH_SHORT).show();
                                }
                            });
                            // With an empty avatar URL Glide is skipped and the image view keeps
                            // whatever it showed before.
                            if (!IsEmpty.isEmpty(myContentBean.getData().getAvatar())) {
                                Glide.with(context).load(myContentBean.getData().getAvatar()).into(incomeHeadimg);
                            }
                        }
                    }
                });
    }


    @OnClick({R.id.income_shouyibtn, R.id.title_finishimg, R.id.income_czjlrl, R.id.income_symxrl, R.id.income_txjlrl, R.id.income_skzhrl, R.id.income_zfmmrl})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; the ids come from the @OnClick list above.
        switch (view.getId()) {
            case R.id.title_finishimg:
                finish();
                break;
            case R.id.income_shouyibtn:
                // Asks the server whether real-name verification is done before allowing a
                // withdrawal. An isValid equal to the string "false" opens TxFaceActivity, any
                // other value opens TixianActivity, and a nonzero errcode opens nothing. This
                // check uses a plain StringCallback rather than MyCallBack.
                OkGo.<String>post(StringUtils.jiekouqianzui + "/member/check/real/valid")
                        .tag(this)
                        .isSpliceUrl(true)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Log.d("dasdsdas", response.body());
                                SetupBean setupBean = new Gson().fromJson(response.body(), SetupBean.class);
                                if (setupBean.getErrcode() == 0) {
                                    if (setupBean.getData().getIsValid().equals("false")) {
                                        intent = new Intent(context, TxFaceActivity.class);
                                        startActivity(intent);
                                    } else {
                                        intent = new Intent(context, TixianActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            }
                        });
                break;
            case R.id.income_symxrl:
                intent = new Intent(this, AllmxActivity.class);
                // Page index read by AllmxActivity: 0 opens its first tab.
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.income_txjlrl:
                intent = new Intent(this, AllmxActivity.class);
                // 1 opens AllmxActivity's second tab.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.income_skzhrl:
                // Same real-name check as the withdrawal button, but a verified user goes to
                // SkzhActivity.
                OkGo.<String>post(StringUtils.jiekouqianzui + "/member/check/real/valid")
                        .tag(this)
                        .isSpliceUrl(true)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Log.d("dasdsdas", response.body());
                                SetupBean setupBean = new Gson().fromJson(response.body(), SetupBean.class);
                                if (setupBean.getErrcode() == 0) {
                                    if (setupBean.getData().getIsValid().equals("false")) {
                                        intent = new Intent(context, TxFaceActivity.class);
                                        startActivity(intent);
                                    } else {
                                        intent = new Intent(context, SkzhActivity.class);
                                        // This is a String extra, not an int, so it can only be
                                        // read back with getStringExtra.
                                        intent.putExtra("typesf", "0");
                                        startActivity(intent);
                                    }
                                }
                            }
                        });
                break;
            case R.id.income_zfmmrl:
                intent = new Intent(context, BindphoneActivity.class);
                // Also a String extra, unlike the int "type" sent to AllmxActivity.
                intent.putExtra("type", "5");
                startActivity(intent);
                break;
        }
    }

}
