/*
 * Hosts two swipeable tabs, favorites and then browse history, and opens on the tab named by the
 * caller's "type" extra. Only initView does any work; the list screens load their own data.
 */
package example.a5diandian.com.myapplication.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;

import example.a5diandian.com.myapplication.R;
import example.a5diandian.com.myapplication.adapter.FragmentAdapter;
import example.a5diandian.com.myapplication.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏和浏览记录
 */
public class ScAndLlActivity extends BaseActivity {
    @BindView(R.id.my_tab)
    XTabLayout myTab;
    @BindView(R.id.my_vp)
    ViewPager myVp;
    /**
     * Titles and fragments are added in the same order; the adapter gets both lists, and index 0
     * is favorites.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    private Intent activityIntent;
    private Intent intent;
    @BindView(R.id.scandll_finish)
    ImageView scandllFinish;
    @Override
    public int getLayout() {
        return R.layout.scandll_activity;
    }

    @Override
    public void initListen() {

    }

    @Override
    public void iniData() {

    }

    @Override
    public void initView() {
        // "0" selects favorites and "1" selects browse history; any other value leaves the pager
        // on its first page.
        activityIntent = getIntent();
        String type = activityIntent.getStringExtra("type");
        titles.add("收藏");
        titles.add("浏览记录");
        fragments.add(new ScFragment());
        fragments.add(new LljlFragment());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        myVp.setAdapter(fragmentAdapter);
        if (type.equals("0")) {//收藏
            myVp.setCurrentItem(0);
        } else if (type.equals("1")) {//浏览记录
            myVp.setCurrentItem(1);
        }
        // The limit is higher than the two pages, so both fragments stay built and keep their
        // loaded lists while the user switches tabs.
        myVp.setOffscreenPageLimit(3);
        myTab.setupWithViewPager(myVp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind finds the views through the window's decor view, so the layout must already be set
        // when this runs.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.scandll_finish)
    public void onViewClicked() {
        finish();
    }
}
