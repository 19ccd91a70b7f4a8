/*
 * Drives the account settings screen: it shows the current cache size, asks the server for the
 * member's verification and invite-code status, and enables or disables the matching rows from the
 * reply. Every bound row funnels its click into onViewClicked, which clears the cache, opens
 * another screen, logs out, shows a call popup or starts a two-step account cancellation. The
 * status request is sent from initView and again from onResume, so returning from another screen
 * refreshes the rows. The shared intent field is overwritten by each branch that navigates, and
 * the two status strings are written only by the status callback.
 */
package example.a5diandian.com.myapplication.ui.my;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoRelativeLayout;

import example.a5diandian.com.myapplication.R;
import example.a5diandian.com.myapplication.base.BaseActivity;
import example.a5diandian.com.myapplication.base.MyApplication;
import example.a5diandian.com.myapplication.bean.SendMessageBean;
import example.a5diandian.com.myapplication.bean.SetupBean;
import example.a5diandian.com.myapplication.ui.face.TxFaceActivity;
import example.a5diandian.com.myapplication.ui.h5.H5Activity;
import example.a5diandian.com.myapplication.ui.login.InviteActivity;
import example.a5diandian.com.myapplication.ui.login.LoginActivity;
import example.a5diandian.com.myapplication.ui.security.SecurityActivity;
import example.a5diandian.com.myapplication.utils.ActivityManager;
import example.a5diandian.com.myapplication.utils.CacheUtil;
import example.a5diandian.com.myapplication.utils.IsEmpty;
import example.a5diandian.com.myapplication.utils.MyCallBack;
import example.a5diandian.com.myapplication.utils.StringUtils;
import example.a5diandian.com.myapplication.utils.ZToast;

public class SetUpActivity extends BaseActivity {

    @BindView(R.id.title_finishimg)
    ImageView titleFinishimg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.setup_wyimg1)
    ImageView setupWyimg1;
    @BindView(R.id.setup_wytv1)
    TextView setupWytv1;
    @BindView(R.id.setup_qlhc)
    AutoRelativeLayout setupQlhc;
    @BindView(R.id.setup_wytv2)
    TextView setupWytv2;
    @BindView(R.id.setup_dqbb)
    AutoRelativeLayout setupDqbb;
    @BindView(R.id.setup_gywm)
    AutoRelativeLayout setupGywm;
    @BindView(R.id.setup_zx)
    AutoRelativeLayout setupZx;
    @BindView(R.id.title_tv2)
    TextView titleTv2;
    @BindView(R.id.setup_zhaq)
    AutoRelativeLayout setupZhaq;
    @BindView(R.id.setup_tcdl)
    Button setupTcdl;
    @BindView(R.id.setup_wyimg3)
    ImageView setupWyimg3;
    @BindView(R.id.setup_wytv3)
    TextView setupWytv3;
    @BindView(R.id.setup_yqm)
    AutoRelativeLayout setupYqm;
    @BindView(R.id.setup_bnface)
    AutoRelativeLayout setupBnface;
    @BindView(R.id.setup_lxkf)
    AutoRelativeLayout setupLxkf;
    /**
     * Shared by every navigation branch and by the call button in the popup; each click replaces
     * it with a new Intent before use, so no extras carry over between clicks.
     */
    private Intent intent;
    private Context context = this;
    /**
     * Holds the server's isValid text, not a boolean; it stays "false" until a successful status
     * reply arrives.
     */
    private String isValid = "false";
    /**
     * Set to "true" when the server returned an invite code and "false" when it returned none.
     */
    private String isInvite = "false";
    @Override
    public int getLayout() {
        return R.layout.setup_activity;
    }

    @Override
    public void iniData() {
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        titleTv.setText("设置");
        //获取当前有的缓存
        try {
            // CacheUtil returns an already formatted size string; any exception is only printed,
            // so the screen still opens with the layout's default text.
            String totalCacheSize = CacheUtil.getTotalCacheSize(this);
            setupWytv1.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both rows start disabled, so a tap before the status reply arrives does nothing; only a
        // reply with errcode 0 can enable them.
        setupYqm.setEnabled(false);
        setupBnface.setEnabled(false);
        //获取认证状态


        loadVerificationStatus();

    }

    //获取认证状态
    private void loadVerificationStatus() {
        // MyCallBack receives the response; OkGo delivers onSuccess on the main thread, so the
        // views can be updated directly inside it.
        OkGo.<String>post(StringUtils.jiekouqianzui+ "/member/check/real/valid").tag(this).isSpliceUrl(true).execute(new MyCallBack(context) {
            @Override
            public void onSuccess(Response<String> response) {

                Log.d("sssssasd", response.body());
                Gson gson = new Gson();
                SetupBean setupBean = gson.fromJson(response.body(), SetupBean.class);
                // Any non-zero errcode leaves the rows as they were, which is disabled on the
                // first load.
                if (setupBean.getErrcode() == 0) {
                    isValid = setupBean.getData().getIsValid();
                    // Only the exact text "true" disables the verification row; "false", null or
                    // any other value enables it.
                    if ("true".equals(isValid)) {//已认证

                        setupBnface.setEnabled(false);
                    } else {//未认证
                        setupBnface.setEnabled(true);
                    }
                    //yqm为空就能输入，不为空就不能输入
                    if (IsEmpty.isEmpty( setupBean.getData().getInviteCode())) {
                        isInvite = "false";
                        setupWytv3.setText("");
                        setupWyimg3.setVisibility(View.VISIBLE);
                        setupYqm.setEnabled(true);
                    } else {
                        isInvite = "true";
                        setupWytv3.setVisibility(View.VISIBLE);
                        setupWytv3.setText(setupBean.getData().getInviteCode());
                        setupWyimg3.setVisibility(View.GONE);
                        setupYqm.setEnabled(false);
                    }
                }

            }

        });
    }

    @Override
    public void initListen() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void onResume() {
        // Sending the request here refreshes both rows after TxFaceActivity or InviteActivity
        // returns to this screen.
        super.onResume();
        //获取认证状态
        loadVerificationStatus();
    }
    /**
     * All ten ids arrive here through SetUpActivity_ViewBinding, which wraps each one in a
     * debouncing listener before it calls this method.
     */
    @OnClick({R.id.title_finishimg, R.id.setup_qlhc, R.id.setup_dqbb, R.id.setup_gywm, R.id.setup_zhaq, R.id.setup_tcdl, R.id.setup_yqm, R.id.setup_bnface, R.id.setup_lxkf, R.id.setup_zx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finishimg:
                finish();
                break;
            case R.id.setup_qlhc://清除缓存
                // The cache is cleared first and the size is read again afterwards, so the label
                // shows the size left after clearing.
                CacheUtil.clearAllCache(SetUpActivity.this);
                try {
                    Toast.makeText(this, "清除缓存成功", Toast.LENGTH_LONG).show();
                    String totalCacheSize = CacheUtil.getTotalCacheSize(this);
                    setupWytv1.setText(totalCacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The version row is bound, but tapping it does nothing.
            case R.id.setup_dqbb:
                break;
            case R.id.setup_gywm://关于我们
                intent = new Intent(this, H5Activity.class);
                // H5Activity receives the page address in the "url" extra, built from the
                // StringUtils.urlFine prefix.
                intent.putExtra("url", StringUtils.urlFine+"APPagreementPri");
                startActivity(intent);
                break;
            case R.id.setup_zhaq://账号与安全
                intent = new Intent(this, SecurityActivity.class);
                startActivity(intent);
                break;
            case R.id.setup_tcdl://退出登录
                // Login data is cleared and tracked activities are closed before LoginActivity
                // starts, and the token, tf_wechat and firstblood values are reset afterwards;
                // gizx repeats this same sequence after a successful cancellation.
                MyApplication.getInstance().clearLogin();
                ActivityManager.getInstance().exit();
                intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
                MyApplication.getInstance().setToken("");
                MyApplication.getInstance().setTf_wechat("");
                MyApplication.getInstance().setFirstblood("1111");
                break;
            case R.id.setup_yqm://邀请码
                intent = new Intent(context, InviteActivity.class);
                // InviteActivity receives type "0" in its extras.
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.setup_bnface://本人认证
                // Reachable only while the row is enabled, which means the last status reply did
                // not report "true".
                intent = new Intent(context, TxFaceActivity.class);
                startActivity(intent);
                break;
            case R.id.setup_lxkf:
                popuinit();
                break;
            case R.id.setup_zx:
                gizx();
                break;
        }
    }




    private void popuinit() {
        View p = LayoutInflater.from(context).inflate(R.layout.pp_telephone, null); //自定义布局
        // The activity window is dimmed to 0.2 while the popup is open; each way of closing the
        // popup sets it back to 1.
        backgroundAlpha(0.2f);
        //button

        Button ppt_btn1 = (Button) p.findViewById(R.id.ppt_btn1);
        Button ppt_btn2 = (Button) p.findViewById(R.id.ppt_btn2);


        // Passing focusable true lets the popup take back presses, and the transparent background
        // with outside touch enabled lets a tap outside close it, which also runs the dismiss
        // listener.
        final PopupWindow window = new PopupWindow(p, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);      //PopupWindow(View contentView, int width, int height, boolean focusable)
        window.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        window.setOutsideTouchable(true); //设置点击空白区域消失
        window.setTouchable(true);//设置PopupWindow可触摸

        // 显示窗口
        View rootview = LayoutInflater.from(context).inflate(R.layout.setup_activity, null);
        ppt_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                window.dismiss();


            }
        });

        ppt_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                window.dismiss();
                // ACTION_CALL places the call without opening the dialer, and Android requires the
                // CALL_PHONE permission for it.
                intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + "000000000000");//直接拨号
                intent.setData(data);
                startActivity(intent);


            }
        });
        //添加pop窗口关闭事件
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                window.dismiss();
            }
        });

        window.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    /**
     * 设置背景的透明度
     * 0.0~1.0，系统默认是1（完全不透明）
     * 0.0 表示完全透明
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The alpha applies to the whole activity window; for example, 0.2 leaves the screen at
        // 20% opacity and 1 makes it opaque again.
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
    /**
     * Cancelling the account takes two confirmations: confirming the first dialog opens the
     * second, and only confirming the second sends the request; both cancel listeners do nothing
     * further.
     */
    private void gizx() {
        SelectDialog.show(context, "警告！", "一旦注销将抹除账号所有数据！", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SelectDialog.show(context, "警告！再次确认", "确定注销后保留数据15天,中途可取消", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OkGo.<String>post(StringUtils.jiekouqianzui+ "/member/login/out").tag(this).isSpliceUrl(true).execute(new MyCallBack(context) {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Gson gson = new Gson();
                                SendMessageBean bean = gson.fromJson(response.body(), SendMessageBean.class);
                                // On errcode 0 the user is logged out just as the logout button
                                // does, and a toast is shown; any other code shows the server's
                                // errmsg instead.
                                if (bean.getErrcode() == 0) {
                                    MyApplication.getInstance().clearLogin();
                                    ActivityManager.getInstance().exit();
                                    intent = new Intent(context, LoginActivity.class);
                                    startActivity(intent);
                                    MyApplication.getInstance().setToken("");
                                    MyApplication.getInstance().setTf_wechat("");
                                    MyApplication.getInstance().setFirstblood("1111");
                                    Toast.makeText(context, "注销成功", Toast.LENGTH_LONG).show();
                                } else
                                    ZToast.showShort(bean.getErrmsg());
                            }

                        });
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }
}
