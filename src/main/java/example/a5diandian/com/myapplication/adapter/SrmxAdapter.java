/*
 * Fills list rows from SrmxBean list items, scaling each inflated row with AutoUtils. convert
 * writes the name, the signed amount and the time. It then picks a type label from the item's type
 * string and loads the avatar with Glide.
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
import example.a5diandian.com.myapplication.bean.SrmxBean;

import java.util.List;

public class SrmxAdapter extends BaseQuickAdapter<SrmxBean.DataBean.ListBean, BaseViewHolder> {

    public SrmxAdapter(@LayoutRes int layoutResId, @Nullable List<SrmxBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, SrmxBean.DataBean.ListBean item) {
        helper.setText(R.id.srmxitem_name, item.getName());
        // The amount gets a plus sign and the 元 suffix, so 12 becomes "+12元".
        helper.setText(R.id.srmxitem_price, "+" + item.getMoney() + "元");
        helper.setText(R.id.srmxitem_time, item.getCreateTime());
        // Four type values map to labels. Any other type gets an empty label, so a recycled row
        // does not keep the label it last had.
        if (item.getType().equals("view")) {
            helper.setText(R.id.srmxitem_type, "我的收益");
        } else if (item.getType().equals("share")) {
            helper.setText(R.id.srmxitem_type, "邀请奖励");
        } else if (item.getType().equals("register")) {
            helper.setText(R.id.srmxitem_type, "注册好礼");
        } else if (item.getType().equals("low_view")) {
            helper.setText(R.id.srmxitem_type, "下级看广告");
        } else {
            helper.setText(R.id.srmxitem_type, "");
        }
        ImageView imageView = helper.getView(R.id.srmxitem_headimg);
        Glide.with(mContext).load(item.getAvatar()).into(imageView);

    }
}
