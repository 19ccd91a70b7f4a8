/*
 * Fills the rows of a comment list from DetailsCommentBean list items, scaling each inflated row
 * with AutoUtils. convert writes the avatar, name, comment and time, and shows a reply strip only
 * when the comment has replies. Clicks on the comment text and on that strip go through the
 * adapter's child click listener.
 */
package example.a5diandian.com.myapplication.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import example.a5diandian.com.myapplication.R;
import example.a5diandian.com.myapplication.bean.DetailsCommentBean;

import java.util.List;

public class DetailsplAdapter extends BaseQuickAdapter<DetailsCommentBean.DataBean.ListBean, BaseViewHolder> {
    public DetailsplAdapter(@LayoutRes int layoutResId, @Nullable List<DetailsCommentBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailsCommentBean.DataBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.deplitem_img);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getAvatar()).into(imageView);
        helper.setText(R.id.deplitem_name, item.getName());
        helper.setText(R.id.deplitem_content, item.getComment());
        helper.setText(R.id.deplitem_time, item.getCreateTime());
        AutoRelativeLayout layout = helper.getView(R.id.deplitem_xiajiarl);
        // Zero replies hides the strip. Otherwise the strip shows the count, so 3 gives "3条回复>",
        // and the second text is cleared so a recycled row shows nothing stale.
        if (item.getTotalReplyNum() == 0) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            helper.setText(R.id.deplitem_toname, item.getTotalReplyNum() + "条回复>");
            helper.setText(R.id.deplitem_tocontent, "");
            // The strip becomes clickable only when it is visible, while the comment text below is
            // clickable on every row.
            helper.addOnClickListener(R.id.deplitem_xiajiarl);
        }
        helper.addOnClickListener(R.id.deplitem_content);

    }

}
