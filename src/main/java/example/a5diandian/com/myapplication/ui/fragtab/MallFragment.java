/*
 * Shows the signed-in member's profile tab. On view creation it may hide the income and team
 * widgets, then fetches team statistics and profile data over OkGo and fills the bound views, and
 * routes taps to other screens. Tapping the avatar opens a popup for the camera or the gallery.
 * The chosen image goes through onActivityResult to the system crop action, and the cropped bitmap
 * is rounded, written to external storage and uploaded to an OSS bucket; its public URL is then
 * posted to the supplement endpoint and the profile reloaded. Tapping the name posts a new
 * nickname the same way. tempUri and uritempFile carry image locations between these steps.
 */
package example.a5diandian.com.myapplication.ui.fragtab;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import example.a5diandian.com.myapplication.R;
import example.a5diandian.com.myapplication.base.MyApplication;
import example.a5diandian.com.myapplication.bean.MyContentBean;
import example.a5diandian.com.myapplication.bean.MyTeamBean;
import example.a5diandian.com.myapplication.bean.SendMessageBean;
import example.a5diandian.com.myapplication.bean2.MySupplementPostBean;
import example.a5diandian.com.myapplication.ui.my.InComeActivity;
import example.a5diandian.com.myapplication.ui.my.ScAndLlActivity;
import example.a5diandian.com.myapplication.ui.my.SetUpActivity;
import example.a5diandian.com.myapplication.ui.my.ShareActivity;
import example.a5diandian.com.myapplication.utils.ImageUtils;
import example.a5diandian.com.myapplication.utils.IsEmpty;
import example.a5diandian.com.myapplication.utils.MyCallBack;
import example.a5diandian.com.myapplication.utils.StringUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.RequestBody;

/**
 * 我的
 */

public class MallFragment extends Fragment {
    /**
     * Read from the JVM property oss.endpoint when it is set, otherwise the default shown;
     * uploadPic also checks that same property to decide on HttpDns handling.
     */
    private static final String OSS_ENDPOINT = System.getProperty("oss.endpoint", "https://oss-cn-hangzhou.aliyuncs.com");
    /**
     * uploadPic joins this prefix with the object key it uploaded to, forming the avatar URL that
     * is logged and sent to the server.
     */
    private static final String OSS_PUBLIC = System.getProperty("oss.public", "https://lhws.oss-cn-hangzhou.aliyuncs.com/");
    @BindView(R.id.my_wyimg1)
    ImageView myWyimg1;
    @BindView(R.id.my_wyrl1)
    AutoRelativeLayout myWyrl1;
    @BindView(R.id.my_wyimg2)
    ImageView myWyimg2;
    @BindView(R.id.my_wyrl2)
    AutoRelativeLayout myWyrl2;
    @BindView(R.id.my_wyimg3)
    ImageView myWyimg3;
    @BindView(R.id.my_wyrl3)
    AutoRelativeLayout myWyrl3;
    @BindView(R.id.my_headimg)
    CircleImageView myHeadimg;
    @BindView(R.id.my_set)
    ImageView mySet;
    @BindView(R.id.my_tit)
    TextView myTit;
    @BindView(R.id.my_headname)
    TextView myHeadname;
    @BindView(R.id.my_wytv1)
    TextView myWytv1;
    @BindView(R.id.my_wytv2)
    TextView myWytv2;
    @BindView(R.id.my_wytv3)
    TextView myWytv3;
    @BindView(R.id.my_wytv4)
    TextView myWytv4;
    @BindView(R.id.my_wytv5)
    TextView myWytv5;
    @BindView(R.id.my_todayprice)
    TextView myTodayprice;
    @BindView(R.id.my_teamnum)
    TextView myTeamnum;
    @BindView(R.id.my_incomerl)
    AutoLinearLayout myIncomerl;
    @BindView(R.id.my_shouyibtn)
    TextView myShouyibtn;
    @BindView(R.id.my_teamallprice)
    TextView myTeamallprice;
    @BindView(R.id.my_teamall)
    TextView myTeamall;
    @BindView(R.id.my_yqmcopy)
    ImageView myYqmcopy;
    @BindView(R.id.my_yqm)
    TextView myYqm;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are usable only
     * between those two calls.
     */
    Unbinder unbinder;
    /**
     * Shared by the navigation branches of onViewClicked; each branch replaces it before starting
     * its activity.
     */
    private Intent intent;
    //request code for taking a picture with the camera
    public static final int TAKE_PICTURE = 1;
    //request code for cropping the picture
    private static final int CROP_SMALL_PICTURE = 2;
    /**
     * Holds the camera output URI from takePicture until onActivityResult passes it to
     * startPhotoZoom, which then overwrites it with the URI being cropped. Being static, it is
     * shared by every instance of this fragment.
     */
    public static Uri tempUri;
    /**
     * File URI the crop activity is told to write to. onActivityResult reads the cropped image
     * back from it, so startPhotoZoom has to set it before a CROP_SMALL_PICTURE result arrives.
     */
    private Uri uritempFile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall, container, false);
        // Binding has to come before init, because init hides bound views and its callbacks write
        // into them.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // For the user id "83" or an empty id, the income block and team totals are hidden. The
        // team request below is still sent and still fills the hidden views.
        if ("83".equals(MyApplication.getInstance().getuId()) ||
                "".equals(MyApplication.getInstance().getuId())) {
            myIncomerl.setVisibility(View.GONE);
            myWytv1.setVisibility(View.GONE);
            myWytv2.setVisibility(View.GONE);
            myTeamall.setVisibility(View.GONE);
            myWytv3.setVisibility(View.GONE);
            myTeamallprice.setVisibility(View.GONE);
        }

        // Tagged with this fragment so onDestroyView can cancel it. Only errcode 0 updates the
        // four team figures; any other value leaves the layout text in place.
        OkGo.<String>post(StringUtils.jiekouqianzui + "/member/info/team").tag(this)
                .isSpliceUrl(true)
                .execute(new MyCallBack(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("fsls1", response.body());
                        MyTeamBean myTeamBean = new Gson().fromJson(response.body(), MyTeamBean.class);
                        if (myTeamBean.getErrcode() == 0) {
                            // The empty-string prefix turns each value into text whatever its
                            // type; an int passed straight to setText would be taken as a string
                            // resource id.
                            myTeamall.setText("" + myTeamBean.getData().getTeamUserNum());
                            myTeamallprice.setText("" + myTeamBean.getData().getTeamIncome());
                            myTodayprice.setText("" + myTeamBean.getData().getTeamIncomeYest());
                            myTeamnum.setText("" + myTeamBean.getData().getTeamUserNumYest());
                        }
                    }
                });
        // Started right after the team request without waiting for it. The two responses may
        // arrive in either order, since they fill separate views.
        loadUserInfo();
    }

    /**
     * Fetches the name, invite code and avatar. It is called again after a successful nickname or
     * avatar update, so the header shows the values the server stored.
     */
    private void loadUserInfo() {
        OkGo.<String>post(StringUtils.jiekouqianzui + "/member/userInfo").tag(this)
                .isSpliceUrl(true)
                .execute(new MyCallBack(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        Log.d("fsls", response.body());
                        MyContentBean myContentBean = gson.fromJson(response.body(), MyContentBean.class);
                        if (myContentBean.getErrcode() == 0) {
                            myHeadname.setText(myContentBean.getData().getName());
                            myYqm.setText("邀请码:" + myContentBean.getData().getInviteCode());

                            // The copy listener is attached only once profile data arrives, so the
                            // copy icon does nothing before that. Each reload replaces it with a
                            // listener holding the newest bean.
                            myYqmcopy.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                    // Copies the bare invite code, without the prefix shown in
                                    // myYqm.
                                    cmb.setPrimaryClip(ClipData.newPlainText("Label", myContentBean.getData().getInviteCode()));
                                    Toast.makeText(getContext(), "邀请码复制成功", Toast.LENGTH_SHORT).show();
                                }
                            });
                            // When the avatar is empty, Glide is not called, so the image already
                            // shown stays.
                            if (!IsEmpty.isEmpty(myContentBean.getData().getAvatar())) {
                                Glide.with(getContext()).load(myContentBean.getData().getAvatar()).into(myHeadimg);
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests still under way would answer to the views unbound below.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    /**
     * ButterKnife routes these seven view ids here. The invite-code copy icon is handled
     * separately in loadUserInfo.
     */
    @OnClick({R.id.my_set, R.id.my_headimg, R.id.my_headname, R.id.my_shouyibtn, R.id.my_wyrl1, R.id.my_wyrl2, R.id.my_wyrl3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //设置
            case R.id.my_set:
                intent = new Intent(getContext(), SetUpActivity.class);
                startActivity(intent);
                break;
            case R.id.my_headimg:
                popuinit();
                break;
            case R.id.my_headname:
                popuinit1();
                break;
            case R.id.my_shouyibtn:
                intent = new Intent(getContext(), InComeActivity.class);
                startActivity(intent);
                break;
            case R.id.my_wyrl1:
                intent = new Intent(getContext(), ScAndLlActivity.class);
                // The same activity serves both rows, told apart by the string extra type, "0"
                // here and "1" below.
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.my_wyrl2:
                intent = new Intent(getContext(), ScAndLlActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.my_wyrl3:
                intent = new Intent(getContext(), ShareActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Dims the activity window and shows a centred popup with an editor and two buttons.
     * Confirming with 2 to 10 characters sends the name to giname and closes the popup. For
     * example, "ab" passes, while 1 or 11 characters show a toast and keep the popup open.
     */
    private void popuinit1() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pwindow_name, null);
        //背景变暗
        backgroundAlpha(0.4f);
        EditText edt = view.findViewById(R.id.ppsz_edt);
        Button btn1 = view.findViewById(R.id.ppsz_btn1);
        Button btn2 = view.findViewById(R.id.ppsz_btn2);
        // The last argument makes the popup focusable, so the EditText can take keyboard input and
        // a touch outside or back dismisses it.
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that outside touches dismiss the window on older
        // platform versions as well.
        window.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        window.setOutsideTouchable(true);
        window.setTouchable(true);

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_mall, null);
        btn1.setOnClickListener((view1) -> {
            backgroundAlpha(1f);
            window.dismiss();
        });
        btn2.setOnClickListener((view1) -> {
            if (edt.getText().length() >= 2 && edt.getText().length() <= 10) {

                giname(edt.getText().toString());
                backgroundAlpha(1f);
                window.dismiss();
            } else {
                Toast.makeText(getContext(), "昵称在2到10位之间", Toast.LENGTH_SHORT).show();
            }
        });
        // A touch outside or back dismisses the popup without any button, so the alpha is also
        // restored here.
        window.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            window.dismiss();
        });
        window.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Posts a JSON body holding only the name. On errcode 0 it reloads the profile, so myHeadname
     * shows the stored name.
     */
    private void giname(String name) {
        //设置昵称就行
        MySupplementPostBean mySupplementPostBean = new MySupplementPostBean();
        mySupplementPostBean.setName(name);
        Log.d("sws", name);
        OkGo.<String>post(StringUtils.jiekouqianzui + "/member/info/supplement").tag(this)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(mySupplementPostBean)))
                .execute(new MyCallBack(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SendMessageBean sendMessageBean = new Gson().fromJson(response.body(), SendMessageBean.class);
                        if (sendMessageBean.getErrcode() == 0)
                            loadUserInfo();
                    }
                });
    }

    /**
     * Shows a full-width bottom popup with cancel, camera and gallery options. Camera leads to
     * takePicture with request TAKE_PICTURE, and gallery to ACTION_PICK with request 101. Both
     * results come back to onActivityResult.
     */
    private void popuinit() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.xiangce, null);
        //背景变暗
        backgroundAlpha(0.5f);
        TextView qx = view.findViewById(R.id.xc_quxiao);
        TextView xj = view.findViewById(R.id.xc_xj);
        TextView xc = view.findViewById(R.id.xc_xc);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        window.setOutsideTouchable(true);
        window.setTouchable(true);

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_mall, null);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                window.dismiss();
            }
        });
        qx.setOnClickListener((view1) -> {
            backgroundAlpha(1f);
            window.dismiss();
        });
        xj.setOnClickListener((v) -> {
            takePicture();
            backgroundAlpha(1f);
            window.dismiss();
        });
        xc.setOnClickListener((v) -> {
            Intent intent = new Intent(
                    Intent.ACTION_PICK);
            intent.setType("image/*"); // 相片类型
            // 101 is the gallery request code matched in onActivityResult. It has to stay distinct
            // from TAKE_PICTURE (1) and CROP_SMALL_PICTURE (2).
            startActivityForResult(intent, 101);
            backgroundAlpha(1f);
            window.dismiss();
        });
        window.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    //背景变暗
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window: 0.4 for the name popup, 0.5 for the
        // photo popup and 1 to restore. The changed params take effect only once they are written
        // back through setAttributes.
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = bgAlpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(layoutParams);
    }

    private void takePicture() {
        // Requests storage permission on Android 6 and later when it is missing. The request is
        // asynchronous, and the camera intent below is started in the same call.
        String[] per = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(), per[0])
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes its photo to one fixed file in the external storage root, so each
        // capture overwrites the last one.
        File imageFile = new File(Environment.getExternalStorageDirectory(), "lhws_images.png");
        //添加权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7, file URIs passed to other apps raise FileUriExposedException, so a
            // FileProvider content URI is used. Its authority has to match the provider declared
            // in the manifest.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            tempUri = FileProvider.getUriForFile(getContext(),
                    "example.a5diandian.com.myapplication.fileprovider1", imageFile);
        } else {
            tempUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "lhws_images.png"));
        }
        // With EXTRA_OUTPUT set, the camera saves to tempUri, and the result intent may carry no
        // data. That is why the TAKE_PICTURE branch reads tempUri instead of data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
        startActivityForResult(intent, TAKE_PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("wyaosile0", requestCode + "+" + resultCode + data);
        // 有可能点击舍弃
        if (resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK is handled; cancelling the camera, gallery or crop leaves the avatar
            // unchanged.
            switch (requestCode) {
                case TAKE_PICTURE: {
                    // The camera photo is cropped from the URI that takePicture stored.
                    startPhotoZoom(tempUri);//开始图片的裁剪工作
                }
                break;
                case CROP_SMALL_PICTURE:

                    //将裁剪后的照片显示出来
                    Bitmap bitmap = null;
                    // The cropped image is read from uritempFile, not from data, though a null
                    // data still skips this branch. If opening fails, the exception is printed and
                    // bitmap is still null when handed to setImageToView; decodeStream also
                    // returns null for undecodable content.
                    if (data != null) {
                        try (InputStream in = getContext().getContentResolver().openInputStream(uritempFile)) {
                            bitmap = BitmapFactory.decodeStream(in);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        setImageToView(bitmap);//保存在SD卡中
                    }
                    break;
                case 101:
                    // data.getData() is the content URI of the picked image. It enters the same
                    // crop step as a camera photo.
                    startPhotoZoom(data.getData());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends the image to the system crop action, asking for a 1:1 selection scaled to 150 by 150
     * pixels. The result comes back with CROP_SMALL_PICTURE. tempUri is replaced by the input uri,
     * and a null uri is only logged and still passed on.
     */
    protected void startPhotoZoom(Uri uri) {
        //裁剪照片
        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
        }
        Log.i("tag", "The uri is not exist..");
        tempUri = uri;
        Intent intent = new Intent("com.android.camera.action.CROP");
        //实现裁剪功能
        intent.setDataAndType(tempUri, "image/*");
        intent.putExtra("crop", "true");
        //宽高比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //裁剪宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        //是否返回数据
        intent.putExtra("return-data", true);
        // Set before the launch so that onActivityResult can read the crop output from this file
        // in the external storage root.
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/bqjkjovo.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        // These flags let the crop app read the input URI and write the output URI when they are
        // content URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, CROP_SMALL_PICTURE);
    }

    //保存头像
    protected void setImageToView(Bitmap data) {
        // Rounds the cropped bitmap through ImageUtils.toRoundBitmap and passes the result to the
        // upload.
        Log.d("Constraints", "setImageToView:" + data);
        Bitmap bitmapdata = ImageUtils.toRoundBitmap(data);
        uploadPic(bitmapdata);
    }

    /**
     * 保存图片到SD卡
     */
    public static File saveBitmapFile(Bitmap bitmap, String path) {
        // Writes the bitmap as PNG, where the quality value 100 has no effect because PNG is
        // lossless. It returns the File even when writing failed, so callers check exists().
        File file = new File(path);//将要保存图片的路径
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }


    private void uploadPic(Bitmap bitmapdata) {
        // ImageUtils.savePhoto supplies a path under the external storage root for the name
        // "icon", and saveBitmapFile writes the rounded bitmap there as PNG. A missing file only
        // shows a toast; the upload still goes ahead whenever imagePath is not null.
        String imagePath = ImageUtils.savePhoto(bitmapdata, Environment.getExternalStorageDirectory().getAbsolutePath(), "icon");
        File temFile = saveBitmapFile(bitmapdata, imagePath);
        Log.e("imagePath", imagePath + "+" + temFile.getName());
        if (!temFile.exists()) {
            Toast.makeText(getContext(), "文件不存在，请修改文件路径", Toast.LENGTH_SHORT).show();
        }

        if (imagePath != null) {
            //处理图片上传
            long time = System.currentTimeMillis();

            // The OSS SDK is given a plain key id and secret through its credential provider.
            OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");

            ClientConfiguration conf = new ClientConfiguration();
            // Both timeouts are in milliseconds: 15 * 1000 = 15000, i.e. 15 seconds.
            conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
            conf.setSocketTimeout(15 * 1000); // socket超时，15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
            // The check is on the property itself, not on OSS_ENDPOINT, so when the default
            // endpoint is used the client keeps its default DNS settings.
            if (System.getProperty("oss.endpoint") != null) { // 本地OSS：关闭HttpDns并带上Host头
                conf.setHttpDnsEnable(false);
                conf.setIpWithHeader(Uri.parse(OSS_ENDPOINT).getAuthority());
            }
            // A new client is built for each upload, using the application context.
            OSS oss = new OSSClient(getContext().getApplicationContext(), OSS_ENDPOINT, credentialProvider, conf);
            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest("lhws", "production/image/" + time + "lhws" + MyApplication.getInstance().getuId() + "icon.png", imagePath);

            // The object key joins the millisecond time, fixed text, the user id and "icon.png".
            // For example, time 1000 and uid 7 give production/image/1000lhws7icon.png. onSuccess
            // rebuilds the same expression, so both have to change together.
            Log.d("zpngha", OSS_PUBLIC + "production/image/" + time + "lhws" + MyApplication.getInstance().getuId() + "icon.png");

            ObjectMetadata objectMetadata = new ObjectMetadata();
            // This header makes the uploaded object publicly readable, so its plain URL can be
            // loaded by Glide.
            objectMetadata.setHeader("x-oss-object-acl", "public-read");
            put.setMetadata(objectMetadata);
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                }
            });
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Log.d("PutObject", "UploadSuccess");
                    Log.d("ETag", result.getETag());
                    Log.d("RequestId", result.getRequestId());
                    Log.d("request", new Gson().toJson(request));
                    Log.d("result", new Gson().toJson(result));
                    Log.d("servercallback", "111" + result.getServerCallbackReturnBody());
                    // Uses the same captured time and user id as the PutObjectRequest, so the URL
                    // points at the object just uploaded.
                    String imgUrl = OSS_PUBLIC + "production/image/" + time + "lhws" + MyApplication.getInstance().getuId() + "icon.png";
                    updateAvatar(imgUrl);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // 请求异常
                    if (clientException != null) {
                        // 本地异常如网络异常等
                        clientException.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                }
            });
        }
    }

    /**
     * Posts a JSON body holding only the avatar URL to the same endpoint giname uses. Unlike the
     * other requests, it uses a plain StringCallback. On errcode 0 the profile is reloaded, and
     * Glide then shows the new image.
     */
    private void updateAvatar(String avatarUrl) {
        MySupplementPostBean mySupplementPostBean = new MySupplementPostBean();
        mySupplementPostBean.setAvatar(avatarUrl);
        Log.d("sws", avatarUrl);
        OkGo.<String>post(StringUtils.jiekouqianzui + "/member/info/supplement").tag(this)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(mySupplementPostBean)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SendMessageBean sendMessageBean = new Gson().fromJson(response.body(), SendMessageBean.class);
                        if (sendMessageBean.getErrcode() == 0)
                            loadUserInfo();
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // takePicture is the only caller and uses request code 1. Any other code, an empty result
        // such as a cancelled request, or a denial shows the toast; nothing retries the capture.
        if (requestCode != 1 || grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getContext(), "需要存储权限", Toast.LENGTH_SHORT).show();
        }
    }
}
