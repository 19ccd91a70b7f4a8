/*
 * Hosts three tab fragments in the content_frag container and switches between them when one of
 * three tab rows is tapped. setTabSelection does the switch in two transactions. The first hides
 * every fragment created so far. The second adds the chosen fragment on its first visit or shows
 * it after that, while the tab icons and label colors are restyled. The chosen index lives in
 * position and is applied again in onResume, onNewIntent and onRestoreInstanceState. The third tab
 * needs a stored token; without one, the login screen opens and this activity finishes.
 */
package example.a5diandian.com.myapplication;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zhy.autolayout.AutoRelativeLayout;

import example.a5diandian.com.myapplication.base.MyApplication;
import example.a5diandian.com.myapplication.ui.fragtab.ContentFragment;
import example.a5diandian.com.myapplication.ui.fragtab.HomePageFragment;
import example.a5diandian.com.myapplication.ui.fragtab.MallFragment;
import example.a5diandian.com.myapplication.ui.login.LoginActivity;
import example.a5diandian.com.myapplication.utils.ColorString;
import example.a5diandian.com.myapplication.utils.IsEmpty;
import example.a5diandian.com.myapplication.utils.MPermissionUtils;

public class MainActivity extends AppCompatActivity {
    @BindView(R.id.content_frag)
    FrameLayout contentFrag;
    @BindView(R.id.rbb1)
    RadioButton rbb1;
    @BindView(R.id.rbt1)
    TextView rbt1;
    @BindView(R.id.rb_1)
    AutoRelativeLayout rb1;
    @BindView(R.id.rbb2)
    RadioButton rbb2;
    @BindView(R.id.rbt2)
    TextView rbt2;
    @BindView(R.id.rb_2)
    AutoRelativeLayout rb2;
    @BindView(R.id.rbb5)
    RadioButton rbb3;
    @BindView(R.id.rbt5)
    TextView rbt3;
    @BindView(R.id.rb_5)
    AutoRelativeLayout rb3;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;

    private Intent intent;
    /**
     * Each tab fragment is created on its first selection and then kept for the life of this
     * activity, so later selections call show instead of adding it again. Null means that tab has
     * not been opened yet.
     */
    private HomePageFragment homePageFragment;
    private ContentFragment contentFragment;
    private MallFragment mallFragment;

    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press is always far more than 2000 ms later and only shows the toast.
     */
    private long firstPressedTime;
    /**
     * Index of the selected tab, 0, 1 or 2, matching the cases in setTabSelection; it stays 0
     * until a tab is chosen.
     */
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main2);
        // Binding must follow setContentView, because the views are looked up in that layout, and
        // must come before setTabSelection, which writes to the bound tab views.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .navigationBarColor(R.color.colorAccent)
                .statusBarDarkFont(true)
                .init();
        // Uses request code 1. The outcome comes back through onRequestPermissionsResult, which
        // hands it to MPermissionUtils so this listener gets called.
        MPermissionUtils.requestPermissionsResult(this, 1, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA, android.Manifest.permission.VIBRATE, android.Manifest.permission.WAKE_LOCK, android.Manifest.permission.SYSTEM_ALERT_WINDOW,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE}
                , new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        //说明用户授予了所有你需要的权限
                    }

                    @Override
                    public void onPermissionDenied() {
                        //说明用户拒绝了某些权限
                    }
                });

        setTabSelection(position);//初始化显示第一个fragment
        MyApplication.getInstance().setFirstblood("1111");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Applies the current tab again and reads nothing from the new intent.
        setTabSelection(position);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Bundle.getInt returns 0 when the key is absent, so the first tab is shown in that case.
        position = savedInstanceState.getInt("position");
        setTabSelection(position);
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Writes nothing to outState and does not call super; the annotation keeps lint from flagging
     * the missing super call.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity comes to the front and sets the selected tab again;
        // repeating it only hides and shows the same fragments.
        setTabSelection(position);
    }

    /**
     * Fragments that are still null were never added, so only created ones are hidden. This method
     * commits its own transaction, so the hide and the later show or add are two separate commits
     * applied in order.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homePageFragment != null) {
            transaction.hide(homePageFragment);
        }
        if (contentFragment != null) {
            transaction.hide(contentFragment);
        }
        if (mallFragment != null) {
            transaction.hide(mallFragment);
        }
        transaction.commit();
    }


    /**
     * An index outside 0 to 2 matches no case. Every fragment stays hidden, all labels keep the
     * plain color, and position still takes that index.
     */
    public void setTabSelection(int index) {
        this.position = index;
        //每个tab页对应的下标。侧边栏1对应0，侧边栏2对应1，以此类推。
        // 把所有的Fragment隐藏了。之后下面根据下标（index）来对需要显示的Fragment进行单独显示。
        hideFragments(getSupportFragmentManager().beginTransaction());//隐藏所有Fragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // All labels are reset to the plain color first, so only the matching case gives the
        // selected label the main color.
        rbt1.setTextColor(Color.parseColor(ColorString.color2));
        rbt2.setTextColor(Color.parseColor(ColorString.color2));
        rbt3.setTextColor(Color.parseColor(ColorString.color2));
        switch (index) {//显示指定位置的Fragment
            case 0:
                // Every case sets all three icons, so the selected tab gets its highlighted
                // drawable and the other two get their plain ones.
                rbb1.setButtonDrawable(R.mipmap.tabicona);
                rbb2.setButtonDrawable(R.mipmap.tabicon2);
                rbb3.setButtonDrawable(R.mipmap.tabicon3);
                rbt1.setTextColor(Color.parseColor(ColorString.colormain));
                rbb1.setChecked(true);
                // The first visit adds the fragment to the container; later visits only show the
                // existing instance.
                if (homePageFragment == null) {
                    homePageFragment = new HomePageFragment();
                    transaction.add(R.id.content_frag, homePageFragment);
                } else {
                    transaction.show(homePageFragment);
                }
                break;
            case 1:
                rbb1.setButtonDrawable(R.mipmap.tabicon1);
                rbb2.setButtonDrawable(R.mipmap.tabiconb);
                rbb3.setButtonDrawable(R.mipmap.tabicon3);
                rbt2.setTextColor(Color.parseColor(ColorString.colormain));
                rbb2.setChecked(true);
                if (contentFragment == null) {
                    contentFragment = new ContentFragment();
                    transaction.add(R.id.content_frag, contentFragment);
                } else {
                    transaction.show(contentFragment);
                }
                break;
            case 2:
                rbb1.setButtonDrawable(R.mipmap.tabicon1);
                rbb2.setButtonDrawable(R.mipmap.tabicon2);
                rbb3.setButtonDrawable(R.mipmap.tabiconc);
                rbt3.setTextColor(Color.parseColor(ColorString.colormain));
                rbb3.setChecked(true);
                if (mallFragment == null) {
                    mallFragment = new MallFragment();
                    transaction.add(R.id.content_frag, mallFragment);
                } else {
                    transaction.show(mallFragment);
                }
                break;
        }
        transaction.commit();
    }

    @OnClick({R.id.rb_1, R.id.rb_2, R.id.rb_5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_1:
                setTabSelection(0);
                break;
            case R.id.rb_2:
                setTabSelection(1);
                break;
            case R.id.rb_5:
                // Without a token the third tab is never shown: the login screen opens and this
                // activity finishes.
                if (IsEmpty.isEmpty(MyApplication.getInstance().getToken())) {
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    setTabSelection(2);
                }

                break;
        }
    }

    /**
     * Two presses within 2000 ms exit. A press at 10000 ms shows the toast and records the time. A
     * press at 11500 ms gives 1500 < 2000, so the activity finishes and System.exit ends the
     * process. A press at 12500 ms instead would show the toast again and reset the time.
     */
    @Override
    public void onBackPressed() {
        //back键的监听
        if (System.currentTimeMillis() - firstPressedTime < 2000) {
            finish();
            System.exit(0);
        } else {
            Toast.makeText(MainActivity.this, "再按一次退出", Toast.LENGTH_SHORT).show();
            firstPressedTime = System.currentTimeMillis();
        }
    }

    /** 权限申请结果的回调 */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        // The result goes to MPermissionUtils first, so the listener registered in onCreate
        // receives it, and then to the superclass.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
