/*
 * Fills the rows of a reply list from DetailsHuifuBean list items. createBaseViewHolder scales
 * each newly inflated row with AutoUtils before the base adapter wraps it. convert then writes the
 * avatar, name, reply text and creation time for the item the row is bound to.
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
import example.a5diandian.com.myapplication.bean.DetailsHuifuBean;

import java.util.List;

public class DetailsHuifuAdapter extends BaseQuickAdapter<DetailsHuifuBean.DataBean.ListBean, BaseViewHolder> {
    public DetailsHuifuAdapter(@LayoutRes int layoutResId, @Nullable List<DetailsHuifuBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Runs once per inflated row; recycled holders keep the scaled view, so convert does no
        // scaling.
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailsHuifuBean.DataBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.deplitem_img);
        // Center-crop fills the avatar view and cuts off any overflow, leaving no blank margins.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getAvatar()).into(imageView);
        helper.setText(R.id.deplitem_name, item.getName());
        helper.setText(R.id.deplitem_content, item.getReply());
        helper.setText(R.id.deplitem_time, item.getCreateTime());
    }

}
