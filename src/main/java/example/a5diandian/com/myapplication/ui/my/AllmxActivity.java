/*
 * Shows two swipeable pages, SrmxFragment and TxmxFragment, under a tab strip, and opens on the
 * page whose index the launching intent passes as the int extra "type". initView fills the title
 * and fragment lists, hands them to FragmentAdapter, selects the start page and then links the
 * tabs to the pager.
 */
package example.a5diandian.com.myapplication.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;

import example.a5diandian.com.myapplication.R;
import example.a5diandian.com.myapplication.adapter.FragmentAdapter;
import example.a5diandian.com.myapplication.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AllmxActivity extends BaseActivity {


    @BindView(R.id.income_tab)
    XTabLayout incomeTab;
    @BindView(R.id.income_vp)
    ViewPager incomeVp;
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    private Intent intent2;
    private int type = 0;

    @Override
    public void initView() {
        intent2 = getIntent();
        // 0 opens the first page and 1 the second; 0 is also the default when the extra is absent.
        // InComeActivity sends exactly these two values.
        type = intent2.getIntExtra("type", 0);
        titles.add("收入明细");
        titles.add("提现明细");
        // Fragments are added in the same order as the titles, so index 0 of both lists describes
        // the first page.
        fragments.add(new SrmxFragment());
        fragments.add(new TxmxFragment());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        incomeVp.setAdapter(fragmentAdapter);
        incomeVp.setCurrentItem(type);
        incomeVp.setOffscreenPageLimit(2);
        incomeTab.setupWithViewPager(incomeVp);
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
        return R.layout.allmx_activity;
    }


}
