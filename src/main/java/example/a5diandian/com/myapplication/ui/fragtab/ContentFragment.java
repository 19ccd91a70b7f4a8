package example.a5diandian.com.myapplication.ui.fragtab;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidkun.xtablayout.XTabLayout;

import example.a5diandian.com.myapplication.R;
import example.a5diandian.com.myapplication.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容（中间的tab）
 * Holds the NEW, HOT and LOCAL lists (TabFragment1, 2, 3) as tabs over one ViewPager.
 */
public class ContentFragment extends Fragment {
    XTabLayout contentTab;
    ViewPager contentVp;
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content, container, false);
        contentTab = view.findViewById(R.id.content_tab);
        contentVp = view.findViewById(R.id.content_vp);
        // Titles and fragments are added in the same order: NEW, HOT, LOCAL.
        titles.add("最新");
        titles.add("热门");
        titles.add("推荐");
        fragments.add(new TabFragment1());
        fragments.add(new TabFragment2());
        fragments.add(new TabFragment3());
        // The pages are children of this fragment, so they are managed by its child manager.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments, titles);
        contentVp.setAdapter(fragmentAdapter);
        // Keeps all three pages alive, so switching tabs does not reload them.
        contentVp.setOffscreenPageLimit(3);
        contentTab.setupWithViewPager(contentVp);
        return view;
    }
}
