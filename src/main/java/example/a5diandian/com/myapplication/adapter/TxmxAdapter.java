package example.a5diandian.com.myapplication.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import example.a5diandian.com.myapplication.R;
import example.a5diandian.com.myapplication.bean.TxmxBean;

import java.util.List;

/**
 * Binds withdrawal-record rows: where the money went, amount, time and status.
 */
public class TxmxAdapter extends BaseQuickAdapter<TxmxBean.DataBean.ListBean, BaseViewHolder> {

    public TxmxAdapter(@LayoutRes int layoutResId, @Nullable List<TxmxBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, TxmxBean.DataBean.ListBean item) {
        // The pay type is "alipay" or "bank", as the account screens send it. Any other value
        // gets an empty label, like the type label in SrmxAdapter.
        if ("alipay".equals(item.getType())) {
            helper.setText(R.id.txmx_name, "提现到支付宝");
        } else if ("bank".equals(item.getType())) {
            helper.setText(R.id.txmx_name, "提现到银行卡");
        } else {
            helper.setText(R.id.txmx_name, "");
        }
        helper.setText(R.id.txmx_price, "-" + item.getMoney() + "元");
        helper.setText(R.id.txmx_time, item.getCreateTime());
        // The status text comes from the server as shown, e.g. "审核中" or "已到账".
        helper.setText(R.id.txmx_status, item.getStatus());
    }
}
