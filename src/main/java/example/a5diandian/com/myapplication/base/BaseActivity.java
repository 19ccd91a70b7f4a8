package example.a5diandian.com.myapplication.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import example.a5diandian.com.myapplication.utils.ActivityManager;

/**
 * Base of the app's screens: sets the layout from getLayout(), binds the views, then runs
 * initView, initListen and iniData in that order. Every screen is tracked by ActivityManager so a
 * logout can close them all.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // initView reads the bound views, so binding comes first. Some screens bind again in
        // their own onCreate; binding twice only sets the same fields again.
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);
        initView();
        initListen();
        iniData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);
    }

    /** 布局 */
    public abstract int getLayout();

    /** 初始化控件 */
    public abstract void initView();

    /** 设置监听 */
    public abstract void initListen();

    /** 加载数据 */
    public abstract void iniData();
}
