/*
 * Wraps OkGo's StringCallback so a request made with it shows a modal spinner while it runs, and
 * has its JSON body checked by errcode before onSuccess sees it. The constructor builds the dialog
 * and onStart shows it. onFinish or onError dismisses it and drops the reference. Only the
 * constructor creates the dialog, so each request needs a fresh instance. Subclasses supply
 * onSuccess and receive the raw body string that convertResponse returns.
 */
package example.a5diandian.com.myapplication.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import example.a5diandian.com.myapplication.base.MyApplication;
import example.a5diandian.com.myapplication.ui.login.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MyCallBack extends StringCallback {
    ProgressDialog dialog;
    private Intent intent;
    /**
     * Kept so that LoginActivity can be started from here when the server reports that the account
     * was logged in on another device.
     */
    private Context context;

    public MyCallBack(Context context) {
        this.context = context;
        initDialog(context);
    }

    private void initDialog(Context context) {
        Log.d("tagshi_error", "2");
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//不显示标题栏
            dialog.setCanceledOnTouchOutside(false);//触摸对话框以外的地方 不取消对话框显示
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage("加载中...");
        }
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        Log.d("tagshi_error", "1");
        super.onStart(request);
        // Shown only if it is not already visible, so a repeated onStart opens no second window.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        Log.d("tagshi_error", "0");
        super.onFinish();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

    }


    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        Log.d("tagshi_error", response.body() + "msg:" + response.message() + "code:" + response.code());
        Toast.makeText(dialog.getContext(), "请求异常", Toast.LENGTH_SHORT).show();
        if (dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        // The body can be read only once, so the string is kept and returned unchanged after the
        // check; onSuccess parses it again.
        String str = response.body().string();
        try {
            JSONObject jsonObject = new JSONObject(str);
            // A body that is not JSON, or that lacks errcode or errmsg, throws JSONException. It
            // is printed and the string is still returned, so such responses pass through
            // unchecked.
            int errCode = jsonObject.getInt("errcode");
            switch (errCode) {
                case 0://成功
                    Log.d("suc_res", "测试成功");
                    break;
                case 101:
                    // Codes 101 and 102 both end the session. The stored login is cleared, open
                    // activities are closed through ActivityManager.exit and LoginActivity is
                    // started from the saved context. The token, wechat and firstblood values are
                    // then reset.
                    ZToast.showShort("您的账号已经在其他设备登录，请重新登陆");
                    //清楚用户信息
                    MyApplication.getInstance().clearLogin();
                    ActivityManager.getInstance().exit();
                    intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    MyApplication.getInstance().setToken("");
                    MyApplication.getInstance().setTf_wechat("");
                    MyApplication.getInstance().setFirstblood("1111");
                    break;
                case 102:
                    ZToast.showShort("您的账号已经在其他设备登录，请重新登陆");
                    //清楚用户信息
                    MyApplication.getInstance().clearLogin();
                    ActivityManager.getInstance().exit();
                    intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    MyApplication.getInstance().setToken("");
                    MyApplication.getInstance().setTf_wechat("");
                    MyApplication.getInstance().setFirstblood("1111");
                    break;
                default:
                    // Any other code shows the server's errmsg, but onSuccess still runs, so
                    // callers must check errcode themselves, as ZPopupWindow does.
                    ZToast.showShort(jsonObject.getString("errmsg"));
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return str;
    }
}
