/*
 * Fills a second, simpler layout from HomePageBean list items. Each row is scaled with AutoUtils
 * when inflated and shows the item's first-frame image and title. Its homeitemzsrl view reports
 * clicks through the adapter's child click listener.
 */
package example.a5diandian.com.myapplication.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import example.a5diandian.com.myapplication.R;
import example.a5diandian.com.myapplication.bean.HomePageBean;

import java.util.List;

public class HomePageAdapter2 extends BaseQuickAdapter<HomePageBean.DataBean.ListBean, BaseViewHolder> {
    public HomePageAdapter2(@LayoutRes int layoutResId, @Nullable List<HomePageBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageBean.DataBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.homeitemzs_img);
        // Center-crop fills the view and cuts off any overflow.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The first-frame URL is loaded as is, with no size parameters added, unlike in
        // HomePageAdapter.
        Glide.with(mContext).load(item.getFirstFrame()).into(imageView);
        helper.setText(R.id.homeitemzs_tv, item.getTitle());
        helper.addOnClickListener(R.id.homeitemzsrl);

    }

}
