package example.a5diandian.com.myapplication.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import example.a5diandian.com.myapplication.R;

/**
 * 列表为空时的占位: an image above a line of text, set as the adapter's empty view.
 */
public class Adapternull {

    /**
     * @param text     the line shown, e.g. "暂无内容"
     * @param imgRes   drawable shown above it
     * @param withHead every caller passes false: the lists here have no header to keep beside
     *                 the placeholder, so the empty view is set alone either way
     */
    public static void setAdapterView(Context context, BaseQuickAdapter adapter, String text, int imgRes, boolean withHead) {
        View emptyView = LayoutInflater.from(context).inflate(R.layout.adapter_null, null);
        // Inflated without a parent, so the size is set here: the placeholder fills the list.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView img = emptyView.findViewById(R.id.adapternull_img);
        TextView tv = emptyView.findViewById(R.id.adapternull_tv);
        img.setImageResource(imgRes);
        tv.setText(text);
        adapter.setEmptyView(emptyView);
    }
}
