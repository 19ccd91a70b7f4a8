/*
 * Fills the rows of a share list from ShareBean list items. Each row is scaled with AutoUtils when
 * inflated and shows the name, the amount, the creation time and the avatar.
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
import example.a5diandian.com.myapplication.bean.ShareBean;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<ShareBean.DataBean.ListBean, BaseViewHolder> {
    public ShareAdapter(@LayoutRes int layoutResId, @Nullable List<ShareBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareBean.DataBean.ListBean item) {
        helper.setText(R.id.shareitem_name, item.getName());
        // The amount gets a plus sign and the 元 suffix, so 5 becomes "+5元".
        helper.setText(R.id.shareitem_price, "+" + item.getMoney() + "元");
        helper.setText(R.id.shareitem_time, item.getCreateTime());
        ImageView imageView = helper.getView(R.id.shareitem_headimg);
        // Glide loads the avatar asynchronously into the row's image view.
        Glide.with(mContext).load(item.getAvatar()).into(imageView);
    }
}
