/*
 * Shows the browse history from /member/list/browse as a paged list with pull-to-refresh and
 * load-more, and handles taps on each row. onCreateView binds the views, ties refresh and
 * load-more to the page counter, and loads page 1. loadBrowseList appends each page to the shared
 * allrows list; on page 1 it also builds the adapter and its row-tap handler. Taps pass a login
 * check, then go to checkAdConditionAndOpen (which may open details and record a browse), to the
 * WeChat share popup, or to toggleFavorite. Every request is tagged with the fragment so
 * onDestroyView can cancel them before the views are unbound.
 */
package example.a5diandian.com.myapplication.ui.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.jwenfeng.library.pulltorefresh.view.HeadRefreshView;
import com.jwenfeng.library.pulltorefresh.view.LoadMoreView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import example.a5diandian.com.myapplication.R;
import example.a5diandian.com.myapplication.adapter.HomePageAdapter;
import example.a5diandian.com.myapplication.base.MyApplication;
import example.a5diandian.com.myapplication.bean.HomePageBean;
import example.a5diandian.com.myapplication.bean.ResidueregisterBean;
import example.a5diandian.com.myapplication.bean.SendMessageBean;
import example.a5diandian.com.myapplication.bean2.HomePagePostBean;
import example.a5diandian.com.myapplication.bean2.ScLlPostBean;
import example.a5diandian.com.myapplication.bean2.XqpdPostBean;
import example.a5diandian.com.myapplication.ui.details.DetailsActivity;
import example.a5diandian.com.myapplication.ui.face.TxFaceActivity;
import example.a5diandian.com.myapplication.ui.login.LoginActivity;
import example.a5diandian.com.myapplication.utils.Adapternull;
import example.a5diandian.com.myapplication.utils.IsEmpty;
import example.a5diandian.com.myapplication.utils.MyCallBack;
import example.a5diandian.com.myapplication.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 浏览记录
 */
public class LljlFragment extends Fragment {
    /**
     * Shared holder for each navigation Intent; it is overwritten before every use and kept only
     * until startActivity.
     */
    private Intent intent;
    @BindView(R.id.lljl_rv)
    RecyclerView lljlRv;
    /**
     * 1-based page index sent as pageIndex. Refresh sets it back to 1 and load-more adds one, so
     * loadBrowseList always asks for the page this field holds when it is called.
     */
    private int page = 1;
    /**
     * Rows from every loaded page, in order. This same list instance is handed to the adapter, so
     * appending here and notifying redraws the screen, and a row's adapter position is its index
     * here.
     */
    private List<HomePageBean.DataBean.ListBean> allrows = new ArrayList<>();
    @BindView(R.id.lljl_cf)
    PullToRefreshLayout lljlCf;
    /**
     * Created again on every share, in wechatShare.
     */
    IWXAPI wxApi;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView; the bound views are null after
     * that.
     */
    Unbinder unbinder;

    public LljlFragment() {
        // Required empty public constructor
    }


    /**
     * Inflates the layout, binds lljlRv and lljlCf, wires the refresh and load-more callbacks,
     * then starts the first load with page still at 1.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_lljl, container, false);
        unbinder = ButterKnife.bind(this, view);
        lljlRv.setHasFixedSize(true);
        // Stops the list from passing its scrolls to nested-scrolling parents, leaving scroll
        // gestures to the list and the surrounding refresh layout.
        lljlRv.setNestedScrollingEnabled(false);
        //下拉刷新
        lljlCf.setHeaderView(new HeadRefreshView(getContext()));
        lljlCf.setFooterView(new LoadMoreView(getContext()));
        // Both callbacks only change page and allrows, then reuse loadBrowseList; which adapter
        // path runs depends on page at the moment the answer arrives.
        lljlCf.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {

                Log.d("sxcg", "刷新成功");
                // Refresh starts over: page 1, no rows, and the old adapter is told at once, so it
                // stops drawing rows that are gone while the new page loads.
                page = 1;
                allrows.clear();
                if (lljlRv.getAdapter() != null) lljlRv.getAdapter().notifyDataSetChanged();
                loadBrowseList();

                // The header is closed as soon as the request is sent; the rows appear later, when
                // onSuccess runs.
                lljlCf.finishRefresh();
            }

            @Override
            public void loadMore() {
                //加载下一页数据
                page++;
                // For example, after page 1 a pull asks for page 2, which holds rows 11 to 20 at
                // the page size of 10.
                loadBrowseList();

                lljlCf.finishLoadMore();
            }
        });
        loadBrowseList();
        return view;
    }

    /**
     * Posts the current page as JSON and merges the answer into allrows. On page 1, or when no
     * adapter exists yet, it installs a fresh adapter; on later pages it only notifies the
     * existing one.
     */
    private void loadBrowseList() {
        HomePagePostBean homePagePostBean = new HomePagePostBean();
        homePagePostBean.setPageIndex(page);
        // Fixed page size; load-more relies on it for the row ranges of each page.
        homePagePostBean.setPageSize(10);
        homePagePostBean.setType("browse");
        OkGo.<String>post(StringUtils.jiekouqianzui + "/member/list/browse")
                .tag(this)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(homePagePostBean)))
                .execute(new MyCallBack(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("lkljl", response.body());
                        HomePageBean homePageBean = new Gson().fromJson(response.body(), HomePageBean.class);
                        // On a non-zero errcode nothing is appended and the list on screen stays
                        // as it was.
                        if (homePageBean.getErrcode() == 0) {
                            List<HomePageBean.DataBean.ListBean> list = homePageBean.getData().getList();
                            // An empty or missing page adds nothing, but page keeps the value it
                            // was raised to.
                            if (!IsEmpty.isEmpty(list)) {
                                for (int i = 0; i < list.size(); i++) {
                                    allrows.add(list.get(i));
                                }

                            }
                            // A later page only adds rows to the list the adapter shows, which keeps its place.
                            if (page > 1 && lljlRv.getAdapter() != null) {
                                lljlRv.getAdapter().notifyDataSetChanged();
                                return;
                            }
                            // Runs for the initial load and for each refresh. It replaces any
                            // earlier adapter and its listener with a new one over the same
                            // allrows list.
                            HomePageAdapter homePageAdapter = new HomePageAdapter(R.layout.homerv_item, allrows);
                            lljlRv.setLayoutManager(new LinearLayoutManager(getContext()));
                            lljlRv.setAdapter(homePageAdapter);
                            // With no rows at all, an empty-state view with a placeholder text and
                            // image is shown instead.
                            if (IsEmpty.isEmpty(allrows)) {
                                Adapternull.setAdapterView(getActivity(), homePageAdapter, "暂无内容", R.drawable.emptyadapter_img, false);
                            }
                            // The listener looks rows up in allrows by position. This stays right
                            // for later pages because they append to the same list the adapter
                            // shows.
                            homePageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    switch (view.getId()) {
                                        case R.id.homeitem_allrl:
                                            // All three child views run the same check: with no
                                            // token, the login screen opens and the host activity
                                            // is closed.
                                            if (IsEmpty.isEmpty(MyApplication.getInstance().getToken())) {
                                                intent = new Intent(getContext(), LoginActivity.class);
                                                startActivity(intent);
                                                getActivity().finish();
                                            } else {
                                                // Opening is left to the server check, which decides
                                                // whether the details screen opens at all.
                                                checkAdConditionAndOpen(allrows.get(position).getMoney(), allrows.get(position).getPublishDetailId(), allrows.get(position).getMediaType());
                                            }
                                            break;
                                        case R.id.homeitem_fx://分享
                                            if (IsEmpty.isEmpty(MyApplication.getInstance().getToken())) {
                                                intent = new Intent(getContext(), LoginActivity.class);
                                                startActivity(intent);
                                                getActivity().finish();
                                            } else {
                                                popuwindowfx(allrows.get(position));
                                            }
                                            break;
                                        case R.id.homeitem_sc://收藏
                                            if (IsEmpty.isEmpty(MyApplication.getInstance().getToken())) {
                                                intent = new Intent(getContext(), LoginActivity.class);
                                                startActivity(intent);
                                                getActivity().finish();
                                            } else {
                                                // The adapter is passed along so the heart icon can
                                                // be redrawn once the server answers.
                                                toggleFavorite(allrows.get(position).getPublishDetailId(), homePageAdapter, allrows.get(position));
                                            }
                                            break;
                                    }
                                }
                            });


                        }
                    }
                });
    }

    //微信好友分享弹窗
    private void popuwindowfx(HomePageBean.DataBean.ListBean listBean) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pwindow_fx, null);
        // The activity window is dimmed while the popup is open; the dismiss listener sets it back
        // to 1.
        backgroundAlpha(0.2f);
        TextView pwindowfx_yqrs = (TextView) view.findViewById(R.id.pwindowfx_yqrs);
        ImageView pwindowfx_wyimg1 = (ImageView) view.findViewById(R.id.pwindowfx_wyimg1);
        ImageView pwindowfx_wyimg2 = (ImageView) view.findViewById(R.id.pwindowfx_wyimg2);
        AutoRelativeLayout pwindowfx_wyrl2 = (AutoRelativeLayout) view.findViewById(R.id.pwindowfx_wyrl2);
        CircleImageView pwindowfx_headimg = (CircleImageView) view.findViewById(R.id.pwindowfx_headimg);
        TextView pwindowfx_name = (TextView) view.findViewById(R.id.pwindowfx_name);
        TextView pwindowfx_content = (TextView) view.findViewById(R.id.pwindowfx_content);
        TextView pwindowfx_address = (TextView) view.findViewById(R.id.pwindowfx_address);
        pwindowfx_wyrl2.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(listBean.getLogoUrl()).into(pwindowfx_headimg);
        pwindowfx_name.setText(listBean.getName());
        pwindowfx_content.setText(listBean.getTitle());
        pwindowfx_address.setText(listBean.getAddress());
        // The popup wraps its content and is focusable, so it takes back-key presses and outside
        // taps.
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置popuwindow背景颜色
        window.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        //设置点击弹窗以外部分popuwindow消失
        window.setOutsideTouchable(true);
        //设置popuwindow可触摸
        window.setTouchable(true);
        //父布局（随便找的）
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_lljl, null);
        //剩余注册量
        OkGo.<String>get(StringUtils.jiekouqianzui + "/member/residue/register")
                .tag(this)
                .execute(new MyCallBack(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResidueregisterBean residueregisterBean = new Gson().fromJson(response.body(), ResidueregisterBean.class);
                        if (residueregisterBean.getErrcode() == 0) {
                            pwindowfx_yqrs.setText(residueregisterBean.getData().getResidueRegisterNum() + "");
                        }
                    }
                });
        //微信朋友圈图片点击
        pwindowfx_wyimg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share link format: urlFine + "shareDetails?publishDetailId=" + id +
                // "&inviteCode=" + the app's invite code. For id 42 the query reads
                // publishDetailId=42&inviteCode=<code>. Flag 1 selects the Moments timeline.
                wechatShare(1, listBean.getTitle(), listBean.getContent(),
                        StringUtils.urlFine + "shareDetails?publishDetailId=" + listBean.getPublishDetailId() + "&inviteCode=" + MyApplication.getInstance().getYqm());
            }
        });
        //微信好友图片点击
        pwindowfx_wyimg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same link as above; flag 0 selects a chat session.
                wechatShare(0, listBean.getTitle(), listBean.getContent(),
                        StringUtils.urlFine + "shareDetails?publishDetailId=" + listBean.getPublishDetailId() + "&inviteCode=" + MyApplication.getInstance().getYqm());
            }
        });
        //PopupWindow消失监听方法
        window.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            window.dismiss();
        });
        // Placed at the bottom of the screen and raised 40 pixels by the y offset.
        window.showAtLocation(rootView, Gravity.BOTTOM, 0, 40);
    }

    /**
     * Sets the alpha on the host activity's window attributes and turns on FLAG_DIM_BEHIND. It
     * needs the fragment to be attached, because getActivity() is used three times.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Sends a webpage share to WeChat. Flag 0 targets a chat session and any other value targets
     * the timeline. The message carries the title, the content as its description, the link, and
     * the app logo as its thumbnail.
     */
    private void wechatShare(int flag, String title, String content, String jumpUrl) {

        wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = jumpUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.lhws_logo);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession :
                SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    /**
     * Asks the server whether the item may be opened and acts on errcode. 0 opens details with
     * type "0" and records a browse. 6001 only shows the server message. 6002 opens details with
     * type "6001", shows the message and records a browse. 90002 opens TxFaceActivity. Any other
     * code does nothing.
     */
    private void checkAdConditionAndOpen(String money, int publishDetailId, String mediaType) {
        XqpdPostBean xqpdPostBean = new XqpdPostBean();
        xqpdPostBean.setPublishDetailId(publishDetailId + "");
        OkGo.<String>post(StringUtils.jiekouqianzui + "/member/check/ad/condition")
                .tag(this)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(xqpdPostBean)))
                .execute(new MyCallBack(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SendMessageBean sendMessageBean = new Gson().fromJson(response.body(), SendMessageBean.class);
                        if (sendMessageBean.getErrcode() == 0) {
                            intent = new Intent(getContext(), DetailsActivity.class);
                            // All extras are passed as strings; the id and mediaType are turned
                            // into strings by concatenation.
                            intent.putExtra("publishDetailId", publishDetailId + "");
                            intent.putExtra("mediaType", mediaType + "");
                            intent.putExtra("money", money);
                            intent.putExtra("type", "0");
                            startActivity(intent);
                            //记录浏览
                            recordBrowse(publishDetailId);
                        } else if (sendMessageBean.getErrcode() == 6001) {
                            Toast.makeText(getContext(), sendMessageBean.getErrmsg(), Toast.LENGTH_LONG).show();
                        } else if (sendMessageBean.getErrcode() == 6002) {
                            intent = new Intent(getContext(), DetailsActivity.class);
                            intent.putExtra("publishDetailId", publishDetailId + "");
                            intent.putExtra("mediaType", mediaType + "");
                            intent.putExtra("money", money);
                            intent.putExtra("type", "6001");
                            startActivity(intent);
                            Toast.makeText(getContext(), sendMessageBean.getErrmsg(), Toast.LENGTH_LONG).show();
                            recordBrowse(publishDetailId);
                        } else if (sendMessageBean.getErrcode() == 90002) {
                            intent = new Intent(getContext(), TxFaceActivity.class);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Posts a "browse" entry to the same collection endpoint that favorites use; the reply is
     * ignored.
     */
    private void recordBrowse(int publishDetailId) {
        ScLlPostBean scLlPostBean = new ScLlPostBean();
        scLlPostBean.setType("browse");
        scLlPostBean.setPublishDetailId(publishDetailId);
        OkGo.<String>post(StringUtils.jiekouqianzui + "/member/ad/collection")
                .tag(this)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(scLlPostBean)))
                .execute(new MyCallBack(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
    }

    //收藏
    private void toggleFavorite(int publishDetailId, HomePageAdapter homePageAdapter, HomePageBean.DataBean.ListBean listBean) {
        ScLlPostBean scLlPostBean = new ScLlPostBean();
        scLlPostBean.setType("favorite");
        scLlPostBean.setPublishDetailId(publishDetailId);
        OkGo.<String>post(StringUtils.jiekouqianzui + "/member/ad/collection")
                .tag(this)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(scLlPostBean)))
                .execute(new MyCallBack(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SendMessageBean sendMessageBean = new Gson().fromJson(response.body(), SendMessageBean.class);
                        if (sendMessageBean.getErrcode() == 0) {
                            if (listBean.getIsFavorite().equals("0")) {
                                Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_LONG).show();
                                listBean.setIsFavorite("1");
                            } else {
                                Toast.makeText(getContext(), "取消收藏成功", Toast.LENGTH_LONG).show();
                                listBean.setIsFavorite("0");
                            }
                            homePageAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getContext(), sendMessageBean.getErrmsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Cancelling comes before unbind, so no callback tagged with this fragment runs against the
     * nulled view fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests still under way would answer to the views unbound below.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }
}
