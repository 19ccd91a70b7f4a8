/*
 * Fills the home feed rows from HomePageBean list items, scaling each inflated row with AutoUtils.
 * convert sets the header name and logo, the amount, a cover image sized by media type, the
 * favorite icon and the title. It shows the amount block only for some user ids. It also registers
 * clicks on the whole row, the favorite icon and the homeitem_fx view.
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
import example.a5diandian.com.myapplication.base.MyApplication;
import example.a5diandian.com.myapplication.bean.HomePageBean;
import example.a5diandian.com.myapplication.utils.IsEmpty;

import java.util.List;

public class HomePageAdapter extends BaseQuickAdapter<HomePageBean.DataBean.ListBean, BaseViewHolder> {
    public HomePageAdapter(@LayoutRes int layoutResId, @Nullable List<HomePageBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageBean.DataBean.ListBean item) {
        // An empty name shows a blank, so a recycled row keeps no other item's name.
        if (!IsEmpty.isEmpty(item.getName())) {
            helper.setText(R.id.homeitem_headtv, item.getName());
        } else {
            helper.setText(R.id.homeitem_headtv, "");
        }
        Glide.with(mContext).load(item.getLogoUrl()).into((ImageView) helper.getView(R.id.homeitem_headimg));
        // The amount gets the 元 suffix, so 5 becomes "5元".
        helper.setText(R.id.homeitem_ysr, item.getMoney() + "元");
        ImageView sc = helper.getView(R.id.homeitem_sc);
        ImageView imageView = helper.getView(R.id.homeitem_img);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // mediaType and isFavorite must be non-null, because equals is called on them directly.
        // For "img", a query string is appended that crops the image to 706 by 530 at quality 50.
        if (item.getMediaType().equals("img")) {
            Glide.with(mContext).load(item.getFirstFrame() + "?x-oss-process=image/crop,w_706,h_530/quality,q_50").into(imageView);
        } else {
            // For any other type, every w_0 and h_0 substring in the URL is rewritten, so
            // "w_0,h_0" becomes "w_706,h_530".
            String coverUrl = item.getFirstFrame().replace("w_0", "w_706").replace("h_0", "h_530");
            Glide.with(mContext).load(coverUrl).into(imageView);
        }

        if (item.getIsFavorite().equals("1")) {
            sc.setImageResource(R.drawable.home_sc1);
        } else {
            sc.setImageResource(R.drawable.home_sc);
        }
        AutoRelativeLayout ysrrl = helper.getView(R.id.homeitem_ysrrl);
        // The amount block is hidden when the user id is "83" or empty and shown for any other id,
        // which also resets a recycled row.
        if ("83".equals(MyApplication.getInstance().getuId()) || "".equals(MyApplication.getInstance().getuId())) {
            ysrrl.setVisibility(View.GONE);
        } else {
            ysrrl.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.homeitem_title, item.getTitle());
        helper.addOnClickListener(R.id.homeitem_allrl);
        helper.addOnClickListener(R.id.homeitem_sc);
        helper.addOnClickListener(R.id.homeitem_fx);

    }

}
