/*
 * Shows the invite-reward list. initView finds the title bar and RecyclerView, initListen makes
 * the back image close the screen, and iniData posts one request whose rows are appended to
 * allrows and shown through ShareAdapter. initListen depends on initView having assigned
 * titleFinishimg first. A reply with errcode 0 builds the list and adapter; any other errcode
 * leaves the list without an adapter.
 */
package example.a5diandian.com.myapplication.ui.my;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import example.a5diandian.com.myapplication.R;
import example.a5diandian.com.myapplication.adapter.ShareAdapter;
import example.a5diandian.com.myapplication.base.BaseActivity;
import example.a5diandian.com.myapplication.bean.ShareBean;
import example.a5diandian.com.myapplication.utils.Adapternull;
import example.a5diandian.com.myapplication.utils.IsEmpty;
import example.a5diandian.com.myapplication.utils.MyCallBack;
import example.a5diandian.com.myapplication.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请奖励
 * Lists the rewards earned by inviting.
 */
public class ShareActivity extends BaseActivity {
    ImageView titleFinishimg;
    TextView titleTv;
    RecyclerView shareRv;
    private Context context = this;
    /**
     * Rows handed to the adapter; each successful reply appends to it rather than replacing it.
     */
    private List<ShareBean.DataBean.ListBean> allrows = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_share;
    }

    @Override
    public void initView() {
        titleFinishimg = findViewById(R.id.title_finishimg);
        titleTv = findViewById(R.id.title_tv);
        shareRv = findViewById(R.id.share_rv);
        titleTv.setText("邀请奖励");
    }

    @Override
    public void initListen() {
        titleFinishimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void iniData() {
        loadRewards();
    }

    //邀请奖励列表
    private void loadRewards() {
        // Tagged with this activity so OkGo can cancel the request by that tag.
        OkGo.<String>post(StringUtils.jiekouqianzui + "/member/list/invite/reward")
                .tag(this)
                .isSpliceUrl(true)
                .execute(new MyCallBack(context) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShareBean shareBean = new Gson().fromJson(response.body(), ShareBean.class);
                        if (shareBean.getErrcode() == 0) {
                            // A null or empty list is skipped, since addAll on null would throw.
                            if (!IsEmpty.isEmpty(shareBean.getData().getList())) {
                                allrows.addAll(shareBean.getData().getList());
                            }
                            // The adapter and layout manager are attached even with no rows, so
                            // the empty placeholder below has an adapter to sit in.
                            ShareAdapter adapter = new ShareAdapter(R.layout.share_item, allrows);
                            shareRv.setLayoutManager(new LinearLayoutManager(context));
                            shareRv.setAdapter(adapter);
                            // The empty placeholder shows only when no reward came back.
                            if (IsEmpty.isEmpty(allrows)) {
                                Adapternull.setAdapterView(ShareActivity.this, adapter, "暂无内容", R.drawable.emptyadapter_img, false);
                            }
                        }
                    }
                });
    }
}
