/*
 * Collects a real name and an ID card number and keeps the title bar's next action enabled only
 * while both fields hold text. It then runs a verification in three steps. The first request sends
 * both values as JSON, and its reply supplies faceId, agreementNo, nonce, user id and sign, which
 * are stored in fields and packed with the app id, version and licence into the face SDK's input
 * bundle. After the SDK login succeeds, the SDK face check runs. A successful check is then
 * confirmed by a second request that carries only agreementNo, and result code "0" closes the
 * screen. Each step starts only inside the previous step's success callback, so the nesting fixes
 * their order.
 */
package example.a5diandian.com.myapplication.ui.face;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.zhy.autolayout.AutoRelativeLayout;

import example.a5diandian.com.myapplication.R;
import example.a5diandian.com.myapplication.base.BaseActivity;
import example.a5diandian.com.myapplication.bean.TxFaceBean;
import example.a5diandian.com.myapplication.bean.TxFaceGetBean;
import example.a5diandian.com.myapplication.bean2.TxFacePostBean;
import example.a5diandian.com.myapplication.bean2.TxFacePostBean2;
import example.a5diandian.com.myapplication.utils.ColorString;
import example.a5diandian.com.myapplication.utils.LogUtil;
import example.a5diandian.com.myapplication.utils.MyCallBack;
import example.a5diandian.com.myapplication.utils.StringUtils;
import example.a5diandian.com.myapplication.utils.ZToast;

import okhttp3.RequestBody;

public class TxFaceActivity extends BaseActivity {
    @BindView(R.id.title_finishimg)
    ImageView titleFinishimg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_tv2)
    TextView titleTv2;
    @BindView(R.id.txface_tishi)
    TextView txfaceTishi;
    @BindView(R.id.txface_edt1)
    EditText txfaceEdt1;
    @BindView(R.id.txface_rl1)
    AutoRelativeLayout txfaceRl1;
    @BindView(R.id.txface_edt2)
    EditText txfaceEdt2;
    @BindView(R.id.txface_rl2)
    AutoRelativeLayout txfaceRl2;
    @BindView(R.id.txface_x1)
    ImageView txfaceX1;
    @BindView(R.id.txface_x2)
    ImageView txfaceX2;
    /**
     * Held so the anonymous callbacks below can pass the activity as the Context for requests, the
     * SDK and toasts, where a bare this would mean the callback object.
     */
    private Context context = this;


    @Override
    public int getLayout() {
        return R.layout.activity_tx_face;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        titleTv.setText("实名认证");
        titleTv2.setText("下一步");
        logguize();
        register();
    }

    /**
     * Runs register from both onTextChanged and afterTextChanged of either field. Each edit
     * therefore re-evaluates the icons and the next action twice, and both runs read the same text
     * with the same result.
     */
    private void logguize() {
        txfaceEdt1.addTextChangedListener(new TextWatcher() {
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
        txfaceEdt2.addTextChangedListener(new TextWatcher() {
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

    /**
     * Copies both fields into ed_zh and ed_mm, shows each clear icon only while its field is
     * non-empty, and enables the next action only when both fields are non-empty.
     */
    private void register() {
        ed_zh = txfaceEdt1.getText().toString();
        ed_mm = txfaceEdt2.getText().toString();
        if (!"".equals(ed_zh)) {
            txfaceX1.setVisibility(View.VISIBLE);
        } else {
            txfaceX1.setVisibility(View.GONE);
        }
        if (!"".equals(ed_mm)) {
            txfaceX2.setVisibility(View.VISIBLE);
        } else {
            txfaceX2.setVisibility(View.GONE);
        }
        // The two branches cover every case. For example, name "A" with an empty ID card takes the
        // else branch and disables the action. A field holding only spaces counts as filled,
        // because no trimming is done.
        if (!"".equals(ed_zh) && !"".equals(ed_mm)) {
            titleTv2.setTextColor(Color.parseColor(ColorString.colormain));
            titleTv2.setEnabled(true);
        } else if ("".equals(ed_zh) || "".equals(ed_mm)) {
            titleTv2.setTextColor(Color.parseColor(ColorString.color2));
            titleTv2.setEnabled(false);
        }
    }

    @Override
    public void iniData() {

    }

    @Override
    public void initListen() {

    }

    /**
     * Back closes the screen and the next action starts submission. Each clear icon empties its
     * field, which fires the text watcher, hides that icon and disables the next action.
     */
    @OnClick({R.id.title_finishimg, R.id.title_tv2, R.id.txface_x1, R.id.txface_x2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finishimg:
                finish();
                break;
            case R.id.title_tv2:
                submitFaceInfo();
                break;
            case R.id.txface_x1:
                txfaceEdt1.setText("");
                break;
            case R.id.txface_x2:
                txfaceEdt2.setText("");
                break;
        }
    }

    /**
     * Fixed values passed into the SDK input next to the values the server returns for each
     * submission.
     */
    private String AppId = "YOUR_APP_ID";
    private String Secret = "YOUR_APP_SECRET";
    private String version = "1.0.0";
    /**
     * Filled from the submit reply in submitFaceInfo and read by the later callbacks. They stay
     * empty until a reply with errcode 0 arrives.
     */
    private String faceId = "";
    private String agreementNo = "";
    private String openApiNonce = "";
    private String openApiUserId = "";
    private String openApiSign = "";
    private String keyLicence = "YOUR_KEY_LICENCE";
    /**
     * Last text seen by register. ed_zh comes from the first field and ed_mm from the second.
     */
    private String ed_mm = "";
    private String ed_zh = "";

    // Submits name and ID card, then starts the face verification SDK and confirms the result with the server
    private void submitFaceInfo() {
        // The second field is sent as the ID card and the first as the real name, so swapping the
        // fields in the layout would swap these values.
        TxFacePostBean txFacePostBean = new TxFacePostBean();
        txFacePostBean.setIdCard(txfaceEdt2.getText().toString());
        txFacePostBean.setRealName(txfaceEdt1.getText().toString());

        // The JSON body is set explicitly with upRequestBody, and the request is tagged so it can
        // be looked up by that tag.
        PostRequest postRequest = OkGo.<String>post(StringUtils.jiekouqianzui + "/member/face/submit/info")
                .tag(this)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(txFacePostBean)));

        postRequest.execute(new MyCallBack(context) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("strrenlian", response.body());
                TxFaceBean txFaceBean = new Gson().fromJson(response.body(), TxFaceBean.class);
                // The server's message is shown whatever the errcode. On a non-zero errcode
                // nothing further happens, so that message is all the user sees.
                ZToast.showShort(txFaceBean.getErrmsg());
                if (txFaceBean.getErrcode() == 0) {
                    faceId = txFaceBean.getData().getFaceId();
                    agreementNo = txFaceBean.getData().getAgreementNo();
                    openApiNonce = txFaceBean.getData().getOpenApiNonce();
                    openApiUserId = txFaceBean.getData().getOpenApiUserId();
                    openApiSign = txFaceBean.getData().getOpenApiSign();
                    Bundle inputData = new Bundle();
                    LogUtil.e("chiaaa", faceId + "+" + agreementNo + "+" + AppId + "+" + version + "+" + openApiNonce + "+" + openApiUserId);
                    inputData.putSerializable("inputData", new WbCloudFaceVerifySdk.InputData(faceId, agreementNo, AppId, version, openApiNonce, openApiUserId, openApiSign, FaceVerifyStatus.Mode.REFLECTION, keyLicence));
                    // These flags turn off the SDK's own success and fail pages and its extra
                    // checks, so outcomes reach the user only through the toasts below.
                    inputData.putBoolean("showSuccessPage", false);
                    inputData.putBoolean("showFailPage", false);
                    inputData.putString("colorMode", "white");
                    inputData.putBoolean("videoUpload", false);
                    inputData.putBoolean("videoCheck", false);
                    inputData.putBoolean("enableCloseEyes", false);
                    inputData.putBoolean("playVoice", false);
                    // initSdk reports its login through this listener, and the face check is
                    // started only from onLoginSuccess.
                    WbCloudFaceVerifySdk.getInstance().initSdk(context, inputData, new WbCloudFaceVeirfyLoginListner() {
                        @Override
                        public void onLoginSuccess() {
                            // The confirmation body is built before the check starts, so it
                            // carries the agreementNo from this same submission.
                            TxFacePostBean2 txFacePostBean2 = new TxFacePostBean2();
                            txFacePostBean2.setAgreementNo(agreementNo);
                            Log.d("agreementNo",agreementNo);
                            WbCloudFaceVerifySdk.getInstance().startWbFaceVeirifySdk(context, new WbCloudFaceVeirfyResultListener() {
                                @Override
                                public void onFinish(WbFaceVerifyResult result) {
                                    // A null result shows no message and leaves the screen open.
                                    if (result != null) {
                                        if (result.isSuccess()) {
                                            Log.d("chenggong1", "刷脸成功！");
                                            PostRequest postRequest1 = OkGo.<String>post(StringUtils.jiekouqianzui + "/member/face/check/verify")
                                                    .tag(this)
                                                    .isSpliceUrl(true)
                                                    .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(txFacePostBean2)));

                                            postRequest1.execute(new MyCallBack(context) {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    Log.d("chenggong2", response.body());
                                                    TxFaceGetBean txFaceGetBean = new Gson().fromJson(response.body(), TxFaceGetBean.class);
                                                    if (txFaceGetBean.getErrcode() == 0) {
                                                        // Both errcode 0 and resultCode "0" are needed to
                                                        // finish. For example, errcode 0 with resultCode "1"
                                                        // shows the retry message and keeps the screen open.
                                                        if (txFaceGetBean.getData().getResultCode().equals("0")) {
                                                            finish();
                                                            ZToast.showShort(txFaceGetBean.getErrmsg());
                                                        } else {
                                                            ZToast.showShort("绑定失败,请重试");
                                                        }
                                                    } else {
                                                        ZToast.showShort("绑定失败,请重试");
                                                    }
                                                }
                                            });

                                        } else {
                                            ZToast.showShort("绑定身份证信息失败");
                                        }
                                    }
                                }
                            });
                        }

                        // A login failure shows the same message as a failed face check, so the
                        // two cases look alike to the user.
                        @Override
                        public void onLoginFailed(WbFaceError error) {
                            ZToast.showShort("绑定身份证信息失败");
                        }
                    });
                }
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
