/*
 * Lists the member's withdrawal records, fetched one page of ten at a time and gathered into
 * allrows. Pull-down goes back to page 1 and clears the list before fetching again, and pull-up
 * moves on to the next page. loadWithdrawRecords does every fetch. Its callback uses the page
 * number to decide whether to build the adapter or only notify it. Each request is tagged with
 * this fragment, and onDestroyView cancels by that tag before the views are unbound.
 */
package example.a5diandian.com.myapplication.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.jwenfeng.library.pulltorefresh.view.HeadRefreshView;
import com.jwenfeng.library.pulltorefresh.view.LoadMoreView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import example.a5diandian.com.myapplication.R;
import example.a5diandian.com.myapplication.adapter.TxmxAdapter;
import example.a5diandian.com.myapplication.bean.TxmxBean;
import example.a5diandian.com.myapplication.bean2.HomePagePostBean;
import example.a5diandian.com.myapplication.utils.Adapternull;
import example.a5diandian.com.myapplication.utils.IsEmpty;
import example.a5diandian.com.myapplication.utils.MyCallBack;
import example.a5diandian.com.myapplication.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 提现明细
 */
public class TxmxFragment extends Fragment {

    @BindView(R.id.txmx_rv)
    RecyclerView txmxRv;
    @BindView(R.id.txmx_cf)
    PullToRefreshLayout txmxCf;
    private Intent intent;
    /**
     * Returned by bind and used in onDestroyView to null the bound views.
     */
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_txmx, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The list's bounds do not change with its contents, so adding rows does not make it lay
        // itself out again.
        txmxRv.setHasFixedSize(true);
        // The list stops passing scroll events up to any enclosing nested-scroll parent.
        txmxRv.setNestedScrollingEnabled(false);
        //刷新
        txmxCf.setHeaderView(new HeadRefreshView(getContext()));
        txmxCf.setFooterView(new LoadMoreView(getContext()));
        txmxCf.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {

                // Setting page to 1 first makes the callback rebuild the adapter rather than only
                // notify it.
                page=1;
                allrows.clear();
                // Notifying right after the clear takes the stale records off the screen during
                // the fetch. This is skipped while no adapter exists.
                if (txmxRv.getAdapter() != null) txmxRv.getAdapter().notifyDataSetChanged();
                loadWithdrawRecords();
                txmxCf.finishRefresh();
            }

            @Override
            public void loadMore() {
                // Raised before the request, so the callback sees a page above 1 and takes the
                // append-and-notify path.
                page++;
                loadWithdrawRecords();

                txmxCf.finishLoadMore();
            }
        });

        loadWithdrawRecords();
        return view;
    }

    /**
     * The current 1-based page, shared by the refresh listener and the request callback.
     */
    private int page=1;
    /**
     * Records gathered since the last refresh, in the order their pages were appended.
     */
    private List<TxmxBean.DataBean.ListBean> allrows=new ArrayList<>();

    /**
     *  加载 提现记录
     * */
    private void loadWithdrawRecords(){
        // The current page goes out as a JSON body. On errcode 0, the rows are appended; the first
        // page builds the adapter over the full list, later pages notify it. For example, after page 2 with full pages,
        // allrows holds 20 rows.
        HomePagePostBean postBean=new HomePagePostBean();
        postBean.setPageIndex(page);
        // The page size is fixed at 10. For example, the third page goes out as pageIndex 3,
        // pageSize 10.
        postBean.setPageSize(10);
        OkGo.<String>post(StringUtils.jiekouqianzui + "/member/withdraw/record")
                .tag(this)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON,new Gson().toJson(postBean)))
                .execute(new MyCallBack(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson=new Gson();
                        Log.d("sysol",response.body());
                        // An errcode other than 0 changes nothing on screen, and page keeps the
                        // value it was already given.
                        TxmxBean txmxBean = gson.fromJson(response.body(), TxmxBean.class);

                        if (txmxBean.getErrcode() == 0) {
                            List<TxmxBean.DataBean.ListBean> arr = txmxBean.getData().getList();
                            // A null or empty page adds nothing.
                            if (!IsEmpty.isEmpty(arr)) {
                                for (int i = 0; i < arr.size(); i++) {
                                    allrows.add(arr.get(i));
                                }
                            }

                            // A later page only adds rows to the list the adapter shows, which keeps its place.
                            if (page > 1 && txmxRv.getAdapter() != null) {
                                txmxRv.getAdapter().notifyDataSetChanged();
                                return;
                            }
                            // Built when page is 1, or when a later page arrives before any
                            // adapter has been set.
                            TxmxAdapter adapter = new TxmxAdapter(R.layout.txmx_item,allrows);
                            txmxRv.setLayoutManager(new LinearLayoutManager(getContext()));
                            txmxRv.setAdapter(adapter);
                            // Example: if the first page holds no rows, allrows has 0 entries, and
                            // the empty view with its text and image is placed on the adapter.
                            if (IsEmpty.isEmpty(allrows)) {
                                Adapternull.setAdapterView(getActivity(), adapter, "暂无内容", R.drawable.emptyadapter_img, false);
                            }

                        }
                    }
                });

    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests still under way would answer to the views unbound below.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }
}
