/*
 * Shows the user's payment-receiving accounts, one Alipay row and one bank-card row, and lets the
 * user delete either, mark one as default, or open BindphoneActivity to add one. Each time the
 * screen resumes, loadAccounts fetches all accounts, fills the name and number fields, hides rows
 * with no account and marks the default row. Every delete or default-change request that succeeds
 * reloads through the same method. The typesf extra read in initView decides whether tapping a row
 * also picks it as default and closes the screen. The flags aliboolean2 and abankboolean2, set by
 * the last load, stop a repeat request for the row that is already default.
 */
package example.a5diandian.com.myapplication.ui.my;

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
import com.zhy.autolayout.AutoRelativeLayout;

import example.a5diandian.com.myapplication.R;
import example.a5diandian.com.myapplication.base.BaseActivity;
import example.a5diandian.com.myapplication.bean.SendMessageBean;
import example.a5diandian.com.myapplication.bean.SkzhallBean;
import example.a5diandian.com.myapplication.ui.security.BindphoneActivity;
import example.a5diandian.com.myapplication.utils.IsEmpty;
import example.a5diandian.com.myapplication.utils.MyCallBack;
import example.a5diandian.com.myapplication.utils.StringUtils;
import example.a5diandian.com.myapplication.utils.ZToast;

/*
收款账户
 */
public class SkzhActivity extends BaseActivity {
    private Intent intent2;
    @BindView(R.id.title_finishimg)
    ImageView titleFinishimg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_tv2)
    TextView titleTv2;
    @BindView(R.id.title_wenhaoimg)
    ImageView titleWenhaoimg;
    private Context context = this;
    @BindView(R.id.skzh_zfbimg)
    ImageView skzhZfbimg;
    @BindView(R.id.skzh_zfbname)
    TextView skzhZfbname;
    @BindView(R.id.skzh_zfbnumber)
    TextView skzhZfbnumber;
    @BindView(R.id.skzh_wyxian)
    TextView skzhWyxian;
    @BindView(R.id.skzh_xuanzhongimg)
    ImageView skzhXuanzhongimg;
    @BindView(R.id.skzh_xuanzhongtv)
    TextView skzhXuanzhongtv;
    @BindView(R.id.skzh_delete)
    ImageView skzhDelete;
    @BindView(R.id.skzh_zfbrl)
    AutoRelativeLayout skzhZfbrl;
    @BindView(R.id.skzh_bankimg)
    ImageView skzhBankimg;
    @BindView(R.id.skzh_bankname)
    TextView skzhBankname;
    @BindView(R.id.skzh_banknumber)
    TextView skzhBanknumber;
    @BindView(R.id.skzh_wyxian2)
    TextView skzhWyxian2;
    @BindView(R.id.skzh_xuanzhongimg2)
    ImageView skzhXuanzhongimg2;
    @BindView(R.id.skzh_xuanzhongtv2)
    TextView skzhXuanzhongtv2;
    @BindView(R.id.skzh_delete2)
    ImageView skzhDelete2;
    @BindView(R.id.skzh_bankrl)
    AutoRelativeLayout skzhBankrl;
    /**
     * These flags are written by loadAccounts. The first pair records whether each account number
     * came back non-empty. The pair ending in 2 records which row is the current default and is
     * read by the selection-image clicks.
     */
    private boolean abankboolean = false;
    private boolean aliboolean = false;
    private boolean abankboolean2 = false;
    private boolean aliboolean2 = false;

    @Override
    public void initView() {
        // The title reads "Add payment-receiving account". The title's right-hand image becomes a
        // plus button, which opens the binding screen in onViewClicked.
        titleTv.setText("添加收款账户");
        titleWenhaoimg.setVisibility(View.VISIBLE);
        titleWenhaoimg.setImageResource(R.drawable.skzh_jia);
        // typesf keeps whatever the extra holds, and the row taps in onViewClicked compare it with
        // "1".
        intent = getIntent();
        typesf = intent.getStringExtra("typesf");
    }

    @Override
    public void iniData() {

    }

    @Override
    public void initListen() {

    }

    @Override
    protected void onResume() {
        // Reloading on every resume, not only once at creation, refreshes the rows after the user
        // returns from BindphoneActivity, where an account may have been added.
        super.onResume();
        loadAccounts();
    }

    //请求所有帐户
    private void loadAccounts(){
        // Fetches all accounts and redraws both rows; nothing on screen changes when errcode is
        // not 0. The real name fills both rows and is kept in name for the add-account screen.
        OkGo.<String>get(StringUtils.jiekouqianzui + "/member/query/account")
                .tag(this)
                .execute(new MyCallBack(context) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("dabishu", String.valueOf(response.code()));
                        final SkzhallBean skzhallBean = new Gson().fromJson(response.body(), SkzhallBean.class);
                        if (skzhallBean.getErrcode() == 0) {
                            String realName = skzhallBean.getData().getRealName();
                            skzhBankname.setText(realName);
                            skzhZfbname.setText(realName);
                            name = realName;
                            // An empty defaultPay hides both rows, even when account numbers came
                            // back. For example, defaultPay "bank" marks the bank selection image
                            // as selected with the text "默认" (default) and the Alipay one as
                            // unselected with "设为默认" (set as default). It also sets abankboolean2,
                            // so a later tap on the bank image sends nothing. Any value other than
                            // "bank" or "alipay" leaves the selection images and flags as they
                            // were.
                            if (!IsEmpty.isEmpty(skzhallBean.getData().getDefaultPay())) {
                                if ("bank".equals(skzhallBean.getData().getDefaultPay())) {
                                    abankboolean2 = true;
                                    aliboolean2 = false;
                                    skzhXuanzhongimg2.setImageResource(R.drawable.skzh_xz);
                                    skzhXuanzhongimg.setImageResource(R.drawable.skzh_wxz);
                                    skzhXuanzhongtv2.setText("默认");
                                    skzhXuanzhongtv.setText("设为默认");
                                }else if ("alipay".equals(skzhallBean.getData().getDefaultPay())) {
                                    abankboolean2 = false;
                                    aliboolean2 = true;
                                    skzhXuanzhongimg.setImageResource(R.drawable.skzh_xz);
                                    skzhXuanzhongimg2.setImageResource(R.drawable.skzh_wxz);
                                    skzhXuanzhongtv.setText("默认");
                                    skzhXuanzhongtv2.setText("设为默认");
                                }


                                // Each row is shown only when its own account number is non-empty,
                                // whichever account is default.
                                if (IsEmpty.isEmpty(skzhallBean.getData().getAliInfo().getAliAccount())){
                                    aliboolean = false;
                                    skzhZfbrl.setVisibility(View.GONE);
                                }else{
                                    skzhZfbnumber.setText(skzhallBean.getData().getAliInfo().getAliAccount());
                                    aliboolean = true;
                                    skzhZfbrl.setVisibility(View.VISIBLE);
                                }

                                if (IsEmpty.isEmpty(skzhallBean.getData().getBankInfo().getDebitCard())){
                                    abankboolean = false;
                                    skzhBankrl.setVisibility(View.GONE);
                                }else{
                                    skzhBanknumber.setText(skzhallBean.getData().getBankInfo().getDebitCard());
                                    abankboolean = true;
                                    skzhBankrl.setVisibility(View.VISIBLE);
                                }
                            }else{
                                skzhBankrl.setVisibility(View.GONE);
                                skzhZfbrl.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up views in the window's decor view and throws for any required view it
        // cannot find, so the content view must already be in place when this runs.
        ButterKnife.bind(this);
    }

    /**
     * name holds the real name from the last successful load and stays empty until then.
     */
    private Intent intent;
    private String name = "";
    private String typesf = "";

    /**
     * Handles taps from the eight listed views; the binding class wires each of them to this
     * method.
     */
    @OnClick({R.id.skzh_delete, R.id.skzh_zfbrl, R.id.skzh_xuanzhongimg, R.id.title_finishimg, R.id.title_wenhaoimg, R.id.skzh_xuanzhongimg2, R.id.skzh_delete2, R.id.skzh_bankrl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.skzh_delete:
                gidelete("alipay");
                break;
            case R.id.skzh_zfbrl:
                // When typesf is "1", tapping the Alipay row makes Alipay the default and closes
                // the screen on success. For any other value the tap does nothing.
                if (typesf.equals("1")){
                    OkGo.<String>get(StringUtils.jiekouqianzui + "/member/change/default/account")
                            .tag(this)
                            .params("payType", "alipay")
                            .execute(new MyCallBack(context) {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    SendMessageBean sendMessageBean = new Gson().fromJson(response.body(), SendMessageBean.class);
                                    if (sendMessageBean.getErrcode() == 0) {
                                        loadAccounts();
                                        finish();
                                    }else{
                                        ZToast.showShort(sendMessageBean.getErrmsg());
                                    }
                                }
                            });
                }
                break;
            case R.id.skzh_xuanzhongimg:
                // This is skipped when Alipay is already default according to the last load, so
                // tapping the selected image sends no request. On success, the reload moves the
                // selection mark.
                if (!aliboolean2){
                    OkGo.<String>get(StringUtils.jiekouqianzui + "/member/change/default/account")
                            .tag(this)
                            .params("payType", "alipay")
                            .execute(new MyCallBack(context) {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    SendMessageBean sendMessageBean = new Gson().fromJson(response.body(), SendMessageBean.class);
                                    if (sendMessageBean.getErrcode() == 0) {
                                        loadAccounts();
                                    }else{
                                        ZToast.showShort(sendMessageBean.getErrmsg());
                                    }
                                }
                            });
                }
                break;
            case R.id.skzh_delete2:
                gidelete("bank");
                break;
            case R.id.skzh_bankrl:
                // Works like the Alipay row but for the bank card: it acts only when typesf is "1"
                // and closes the screen on success.
                if (typesf.equals("1")){
                    OkGo.<String>get(StringUtils.jiekouqianzui + "/member/change/default/account")
                            .tag(this)
                            .params("payType", "bank")
                            .execute(new MyCallBack(context) {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    SendMessageBean sendMessageBean = new Gson().fromJson(response.body(), SendMessageBean.class);
                                    if (sendMessageBean.getErrcode() == 0) {
                                        loadAccounts();
                                        finish();
                                    }else{
                                        ZToast.showShort(sendMessageBean.getErrmsg());
                                    }
                                }
                            });
                }
                break;
            case R.id.skzh_xuanzhongimg2:
                // Uses the same guard as the Alipay image, with abankboolean2, so no request is
                // sent when the bank card is already default.
                if (!abankboolean2){
                    OkGo.<String>get(StringUtils.jiekouqianzui + "/member/change/default/account")
                            .tag(this)
                            .params("payType", "bank")
                            .execute(new MyCallBack(context) {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    SendMessageBean sendMessageBean = new Gson().fromJson(response.body(), SendMessageBean.class);
                                    if (sendMessageBean.getErrcode() == 0) {
                                        loadAccounts();
                                    }else{
                                        ZToast.showShort(sendMessageBean.getErrmsg());
                                    }
                                }
                            });
                }
                break;
            case R.id.title_finishimg:
                finish();
                break;
            case R.id.title_wenhaoimg:
                // Passes type "4" and the real name from the last load to BindphoneActivity. A
                // newly added account shows up through the onResume reload when the user comes
                // back.
                intent = new Intent(context, BindphoneActivity.class);
                intent.putExtra("type", "4");
                intent.putExtra("name", name);
                startActivity(intent);
                break;
        }
    }

    //删除帐户
    private void gidelete(String payType) {
        // Deletes the account of the given payType, which the callers pass as "alipay" or "bank".
        // On errcode 0 it reloads, so the deleted row is hidden, and shows "deleted successfully";
        // otherwise it shows the server's errmsg.
        OkGo.<String>get(StringUtils.jiekouqianzui + "/member/delete/withdraw/account")
                .tag(this)
                .params("payType", payType)
                .execute(new MyCallBack(context) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SendMessageBean sendMessageBean = new Gson().fromJson(response.body(), SendMessageBean.class);
                        if (sendMessageBean.getErrcode() == 0) {
                            loadAccounts();
                            ZToast.showShort("删除成功");
                        }else{
                            ZToast.showShort(sendMessageBean.getErrmsg());
                        }
                    }
                });
    }

    @Override
    public int getLayout() {
        // This layout must contain every id that SkzhActivity_ViewBinding looks up.
        return R.layout.skzh_activity;
    }
}
