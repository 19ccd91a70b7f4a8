/*
 * Shows the member's income records in a list that pages from the server, asking for ten rows per
 * page. Pull-down refresh sets the page back to 1 and empties allrows before reloading, and
 * pull-up moves to the next page. loadIncomeRecords does every fetch in this class. Its callback
 * appends into allrows, which lives across pages and is shared with the refresh listener. Requests
 * carry this fragment as their tag, so onDestroyView can cancel them before the views are unbound.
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
import example.a5diandian.com.myapplication.adapter.SrmxAdapter;
import example.a5diandian.com.myapplication.bean.SrmxBean;
import example.a5diandian.com.myapplication.bean2.HomePagePostBean;
import example.a5diandian.com.myapplication.utils.Adapternull;
import example.a5diandian.com.myapplication.utils.IsEmpty;
import example.a5diandian.com.myapplication.utils.MyCallBack;
import example.a5diandian.com.myapplication.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class SrmxFragment extends Fragment {


    @BindView(R.id.srmx_rv)
    RecyclerView srmxRv;
    @BindView(R.id.srmx_cf)
    PullToRefreshLayout srmxCf;
    private Intent intent;
    /**
     * Kept from bind so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_srmx, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The list's own size does not depend on its contents, which lets RecyclerView skip a
        // relayout of itself when rows change.
        srmxRv.setHasFixedSize(true);
        // Turns off nested scrolling, so the list does not pass its scrolls to an enclosing
        // nested-scroll parent.
        srmxRv.setNestedScrollingEnabled(false);
        //刷新
        srmxCf.setHeaderView(new HeadRefreshView(getContext()));
        srmxCf.setFooterView(new LoadMoreView(getContext()));
        srmxCf.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                Log.d("sxcg","刷新成功");
                // Reset before the request so the callback takes the first-page path and builds a
                // fresh adapter.
                page=1;
                allrows.clear();
                // Clearing and notifying at once removes the old rows from the screen while the
                // new first page is fetched. This is skipped while no adapter exists yet.
                if (srmxRv.getAdapter() != null) srmxRv.getAdapter().notifyDataSetChanged();
                loadIncomeRecords();
                srmxCf.finishRefresh();
            }

            @Override
            public void loadMore() {
                // Raised before the call, so the callback sees a page above 1 and notifies the
                // existing adapter instead of replacing it.
                page++;
                loadIncomeRecords();

                srmxCf.finishLoadMore();
            }
        });




        loadIncomeRecords();
        return view;
    }
    /**
     * The 1-based page last asked for. refresh sets it to 1 and loadMore raises it by one.
     */
    private int page=1;
    /**
     * Posts the current page as a JSON body. On errcode 0, the rows are appended; the first page
     * builds a new adapter over the whole accumulated list, later pages notify it. For example, after three full pages allrows holds
     * 30 rows.
     */
    private void loadIncomeRecords(){
        HomePagePostBean bean=new HomePagePostBean();
        bean.setPageIndex(page);
        // Example: after two load-mores, the body carries pageIndex 3 with pageSize 10.
        bean.setPageSize(10);
        // isSpliceUrl(true) keeps any request parameters in the URL while the Gson-made JSON
        // travels as the body.
        OkGo.<String>post(StringUtils.jiekouqianzui + "/member/income/info")
                .tag(this)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON,new Gson().toJson(bean)))
                .execute(new MyCallBack(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("llglg",response.body());
                        // A non-zero errcode leaves allrows and the list exactly as they were.
                        SrmxBean srmxBean = new Gson().fromJson(response.body(), SrmxBean.class);

                        if (srmxBean.getErrcode() == 0) {
                            List<SrmxBean.DataBean.ListBean> arr = srmxBean.getData().getList();
                            // A null or empty page adds nothing.
                            if (!IsEmpty.isEmpty(arr)) {
                                for (int i = 0; i < arr.size(); i++) {
                                    allrows.add(arr.get(i));
                                }
                            }
                            // A later page only adds rows to the list the adapter shows, which keeps its place.
                            if (page > 1 && srmxRv.getAdapter() != null) {
                                srmxRv.getAdapter().notifyDataSetChanged();
                                return;
                            }
                            // Reached on page 1, or on a later page if no adapter has been set
                            // yet. The layout manager is set together with it.
                            SrmxAdapter adapter = new SrmxAdapter(R.layout.srmx_item,allrows);
                            srmxRv.setLayoutManager(new LinearLayoutManager(getContext()));
                            srmxRv.setAdapter(adapter);
                            // Example: a refresh whose first page comes back empty leaves allrows
                            // with 0 rows, so the placeholder text and image are attached to the
                            // new adapter.
                            if (IsEmpty.isEmpty(allrows)) {
                                Adapternull.setAdapterView(getActivity(), adapter, "暂无内容", R.drawable.emptyadapter_img, false);
                            }
                        }


                    }
                });
    }
    /**
     * Holds every page gathered since the last refresh. refresh empties it and the callback
     * appends to it.
     */
    private List<SrmxBean.DataBean.ListBean> allrows=new ArrayList<>();


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests still under way would answer to the views unbound below.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }
}
