/*
 * Shows a paged list of "LOCAL" ads in a pull-to-refresh RecyclerView and lets a logged-in user
 * open, favorite or share any row. onCreateView binds the views, wires refresh and load-more to
 * loadHomeList, and loads page 1. loadHomeList appends each answered page to allrows, the same
 * list the adapter displays. On the first page it builds the adapter and the child-click listener,
 * which routes to checkAdConditionAndOpenDetails (and then recordBrowse), toggleFavorite or
 * popuwindowfx (and then wechatShare). Every request is tagged with the fragment, so onDestroyView
 * can cancel them all before unbinding the views.
 */
package example.a5diandian.com.myapplication.ui.fragtab;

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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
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

public class TabFragment3 extends Fragment {
    /**
     * Set by ButterKnife in onCreateView and set back to null by unbind, so it is only usable
     * between onCreateView and onDestroyView.
     */
    @BindView(R.id.tabfr3_rv)
    RecyclerView tabfr3Rv;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Shared by every navigation in this fragment; each path overwrites it just before
     * startActivity.
     */
    private Intent intent;
    /**
     * One-based page index sent to the server: refresh resets it to 1 and load-more increments it,
     * so 1, 2, 3 ask for successive pages of 10.
     */
    private int page = 1;

    /**
     * Rows of every page loaded since the last refresh, in arrival order; the adapter is built on
     * this very list, so click positions index straight into it.
     */
    private List<HomePageBean.DataBean.ListBean> allrows = new ArrayList<>();
    @BindView(R.id.tabfr3_cf)
    PullToRefreshLayout tabfr3Cf;

    /**
     * Created again on every share rather than once per fragment.
     */
    IWXAPI wxApi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_fragment3, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Rows never change the list's own size, and nested scrolling is turned off so the list
        // does not take part in nested scrolling with the pull-to-refresh parent.
        tabfr3Rv.setHasFixedSize(true);
        tabfr3Rv.setNestedScrollingEnabled(false);

        // The pull-to-refresh layout gets explicit header and footer views for its pull-down and
        // pull-up indicators.
        tabfr3Cf.setHeaderView(new HeadRefreshView(getContext()));
        tabfr3Cf.setFooterView(new LoadMoreView(getContext()));
        tabfr3Cf.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                //下拉刷新
                Log.d("sxcg", "刷新成功");

                // Reset before loading so page 1 starts an empty list; notifying at once keeps the
                // adapter from drawing rows that were just removed.
                page = 1;
                allrows.clear();
                if (tabfr3Rv.getAdapter() != null) tabfr3Rv.getAdapter().notifyDataSetChanged();
                // With page back at 1, the answer installs a fresh adapter rather than only
                // appending.
                loadHomeList();

                // The indicator closes as soon as the request is queued; the rows themselves
                // arrive later in the callback.
                tabfr3Cf.finishRefresh();
            }

            @Override
            public void loadMore() {
                //上拉加载更多
                page++;
                // For example, after page 2 has loaded, one pull-up asks for page 3, and its rows
                // are appended after the first 20.
                loadHomeList();
                tabfr3Cf.finishLoadMore();
            }
        });

        // Initial load of page 1 when the view is created.
        loadHomeList();
        return view;
    }

    /**
     * Sends pageIndex, pageSize 10 and type "LOCAL" as a JSON body. The reply is handled only when
     * errcode is 0; any other errcode leaves the list as it was.
     */
    private void loadHomeList() {
        HomePagePostBean homePagePostBean = new HomePagePostBean();
        homePagePostBean.setPageIndex(page);
        homePagePostBean.setPageSize(10);
        homePagePostBean.setType("LOCAL");

        // The fragment tag lets onDestroyView cancel this request; isSpliceUrl keeps any URL
        // parameters on the URL while the JSON travels as the body.
        PostRequest postRequest = OkGo.post(StringUtils.jiekouqianzui + "/member/list/ad").tag(this);
        postRequest.isSpliceUrl(true);

        String s = new Gson().toJson(homePagePostBean);
        RequestBody requestBody = RequestBody.create(StringUtils.JSON, s);
        postRequest.upRequestBody(requestBody);

        postRequest.execute(new MyCallBack(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is parsed with Gson into HomePageBean; only its errcode and data.list
                // are read.
                HomePageBean homePageBean = new Gson().fromJson(response.body(), HomePageBean.class);
                if (homePageBean.getErrcode() == 0) {
                    List<HomePageBean.DataBean.ListBean> listBeanList = homePageBean.getData().getList();

                    // A null or empty page appends nothing.
                    if (!IsEmpty.isEmpty(listBeanList)) {
                        for (int i = 0; i < listBeanList.size(); i++) {
                            allrows.add(listBeanList.get(i));
                        }
                    }

                    // A later page only adds rows to the list the adapter shows, which keeps its place.
                    if (page > 1 && tabfr3Rv.getAdapter() != null) {
                        tabfr3Rv.getAdapter().notifyDataSetChanged();
                        return;
                    }

                    // The first page installs a new adapter and layout manager, and the click
                    // listener is attached to that new instance.
                    HomePageAdapter homePageAdapter = new HomePageAdapter(R.layout.homerv_item, allrows);
                    tabfr3Rv.setLayoutManager(new LinearLayoutManager(getContext()));
                    tabfr3Rv.setAdapter(homePageAdapter);

                    // Only an empty first page reaches this point with no rows, and then the
                    // adapter shows its placeholder text and image instead of a blank list.
                    if (IsEmpty.isEmpty(allrows)){
                        Adapternull.setAdapterView(getActivity(), homePageAdapter,"暂无内容",
                                R.drawable.emptyadapter_img, false);
                    }

                    // Each of the three child views checks the stored token first; with no token
                    // the user goes to LoginActivity and the host activity is finished, so no
                    // request is sent.
                    homePageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            switch (view.getId()) {
                                // Tapping the row body checks the ad's conditions on the server
                                // before any details screen opens.
                                case R.id.homeitem_allrl:
                                    if (IsEmpty.isEmpty(MyApplication.getInstance().getToken())) {
                                        intent = new Intent(getContext(), LoginActivity.class);
                                        startActivity(intent);
                                        getActivity().finish();
                                    } else {
                                        //检查条件并进入广告详情
                                        checkAdConditionAndOpenDetails(allrows.get(position).getMoney(), allrows.get(position).getPublishDetailId(),
                                                allrows.get(position).getMediaType());
                                    }
                                    break;
                                // Favorite toggling gets this adapter so it can redraw the row
                                // after the server agrees.
                                case R.id.homeitem_sc:
                                    if (IsEmpty.isEmpty(MyApplication.getInstance().getToken())) {
                                        intent = new Intent(getContext(), LoginActivity.class);
                                        startActivity(intent);
                                        getActivity().finish();
                                    } else {
                                        //收藏
                                        toggleFavorite(allrows.get(position).getPublishDetailId(), homePageAdapter,allrows.get(position));
                                    }
                                    break;
                                // Sharing needs the whole row, because the popup shows its logo,
                                // name, title and address.
                                case R.id.homeitem_fx:
                                    if (IsEmpty.isEmpty(MyApplication.getInstance().getToken())) {
                                        intent = new Intent(getContext(), LoginActivity.class);
                                        startActivity(intent);
                                        getActivity().finish();
                                    } else {
                                        //分享
                                        popuwindowfx(allrows.get(position));
                                    }
                                    break;
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 分享
     */
    private void popuwindowfx(HomePageBean.DataBean.ListBean listBean) {
        // Inflates the share popup, fills it from the row, dims the window to 0.2 and asks the
        // server for a count shown in pwindowfxYqrs. The two images share to scene 1 and scene 0.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.pwindow_fx, null);

        backgroundAlpha(0.2f);

        TextView pwindowfxYqrs = inflate.findViewById(R.id.pwindowfx_yqrs);
        ImageView wx1 = inflate.findViewById(R.id.pwindowfx_wyimg1);
        ImageView wx2 = inflate.findViewById(R.id.pwindowfx_wyimg2);
        AutoRelativeLayout pwindowfxWy = inflate.findViewById(R.id.pwindowfx_wyrl2);
        CircleImageView pwindowfxHeadimg = inflate.findViewById(R.id.pwindowfx_headimg);
        TextView pwindowfxName = inflate.findViewById(R.id.pwindowfx_name);
        TextView pwindowfxContent = inflate.findViewById(R.id.pwindowfx_content);
        TextView pwindowfxAddress = inflate.findViewById(R.id.pwindowfx_address);

        // This block is hidden by default in the layout file and is shown for this popup.
        pwindowfxWy.setVisibility(View.VISIBLE);

        Glide.with(getContext())
                .load(listBean.getLogoUrl())
                .into(pwindowfxHeadimg);
        pwindowfxName.setText(listBean.getName());
        pwindowfxContent.setText(listBean.getTitle());
        pwindowfxAddress.setText(listBean.getAddress());

        // The third argument makes the popup focusable; with a transparent background and outside
        // touches enabled, a tap outside closes it.
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        // A detached copy of this fragment's layout serves only as the anchor view for
        // showAtLocation.
        View rootview = LayoutInflater.from(getContext()).inflate(R.layout.fragment_tab_fragment3, null);

        // The count is fetched after the popup is built, so its text is filled in whenever the
        // answer comes, possibly while the popup is already showing.
        GetRequest getRequest = OkGo.get(StringUtils.jiekouqianzui + "/member/residue/register").tag(this);

        getRequest.execute(new MyCallBack(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {
                ResidueregisterBean residueregisterBean = new Gson().fromJson(response.body(), ResidueregisterBean.class);
                if (residueregisterBean.getErrcode() == 0) {
                    pwindowfxYqrs.setText(residueregisterBean.getData().getResidueRegisterNum()+"");
                }
            }
        });

        // Both images send the same link, the base URL plus shareDetails with the row's
        // publishDetailId and the user's invite code; for id 42 it ends in
        // shareDetails?publishDetailId=42&inviteCode= followed by that code.
        wx1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //朋友圈
                wechatShare(1,listBean.getTitle(),listBean.getContent(),
                        StringUtils.urlFine + "shareDetails?publishDetailId=" + listBean.getPublishDetailId()+
                                "&inviteCode=" + MyApplication.getInstance().getYqm());
            }
        });
        wx2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //好友
                wechatShare(0,listBean.getTitle(),listBean.getContent(),
                        StringUtils.urlFine + "shareDetails?publishDetailId=" + listBean.getPublishDetailId()+
                                "&inviteCode=" + MyApplication.getInstance().getYqm());
            }
        });

        // Any dismissal, by outside tap or back, passes through here and restores full opacity.
        popupWindow.setOnDismissListener(() -> {
            // 在dismiss中恢复透明度
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });

        // Anchored to the bottom of the screen and raised 40 pixels.
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 40);
    }

    /**
     * 控制背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, so 0.2 fades everything behind the popup
        // and 1 restores it.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        //alpha范围为0~1
        //0为完全透明,1为完全不透明
        lp.alpha = bgAlpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * @param scene   0：好友、1：朋友圈
     */
    private void wechatShare(int scene, String title, String mContentText, String shareUrl) {
        // Builds a webpage message with the given title, description and link and a thumbnail
        // decoded from a drawable. The SDK receives it under a transaction id taken from the
        // current time in milliseconds.
        wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        //初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        //填写网页的url地址
        webpage.webpageUrl = shareUrl;

        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);

        msg.title = title;
        msg.description = mContentText;

        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.lhws_logo);
        msg.setThumbImage(thumb);

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());  //transaction字段用于唯一标识一个请求
        req.message = msg;
        // Scene 0 goes to a single chat; any other value, 1 or otherwise, goes to the timeline.
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        //调用api接口，发送数据到微信
        wxApi.sendReq(req);
    }

    /**
     * 检查广告条件并进入详情页
     */
    private void checkAdConditionAndOpenDetails(String money, int publishDetailId, String mediaType) {
        // Posts the id as a string and branches on errcode. 0 opens DetailsActivity with type "0"
        // and records a browse; 6001 only shows the server message. 6002 opens DetailsActivity
        // with type "6001", shows the message and records a browse. 90002 opens TxFaceActivity,
        // and any other code does nothing.
        XqpdPostBean xqpdPostBean = new XqpdPostBean();
        xqpdPostBean.setPublishDetailId(publishDetailId + "");
        PostRequest postRequest = OkGo.post(StringUtils.jiekouqianzui + "/member/check/ad/condition").tag(this);
        postRequest.isSpliceUrl(true);

        String s = new Gson().toJson(xqpdPostBean);
        RequestBody requestBody = RequestBody.create(StringUtils.JSON, s);
        postRequest.upRequestBody(requestBody);

        postRequest.execute(new MyCallBack(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {
                SendMessageBean sendMessageBean = new Gson().fromJson(response.body(), SendMessageBean.class);
                if (sendMessageBean.getErrcode() == 0) {
                    intent = new Intent(getContext(), DetailsActivity.class);
                    // All extras are strings, so the int id is converted with + "".
                    intent.putExtra("publishDetailId", publishDetailId + "");
                    intent.putExtra("mediaType", mediaType + "");
                    intent.putExtra("money", money);
                    intent.putExtra("type", "0");
                    startActivity(intent);

                    // 记录浏览信息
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
                    // 记录浏览信息
                    recordBrowse(publishDetailId);
                } else if (sendMessageBean.getErrcode() == 90002) {
                    intent = new Intent(getContext(), TxFaceActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 记录浏览信息
     */
    private void recordBrowse(int publishDetailId) {
        // Posts type "browse" to the same collection endpoint that favorites use; the reply is not
        // read, so a failed record goes unnoticed here.
        ScLlPostBean scLlPostBean = new ScLlPostBean();
        scLlPostBean.setType("browse");
        scLlPostBean.setPublishDetailId(publishDetailId);
        PostRequest postRequest = OkGo.post(StringUtils.jiekouqianzui + "/member/ad/collection").tag(this);
        postRequest.isSpliceUrl(true);
        String s = new Gson().toJson(scLlPostBean);
        RequestBody requestBody = RequestBody.create(StringUtils.JSON, s);
        postRequest.upRequestBody(requestBody);
        postRequest.execute(new MyCallBack(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }

    /**
     * 收藏方法
     */
    private void toggleFavorite(int publishDetailId,HomePageAdapter homePageAdapter,HomePageBean.DataBean.ListBean listBean) {
        // Posts type "favorite" for the row, then flips its local flag when errcode is 0. "0"
        // becomes "1", and any other value becomes "0". On a non-zero errcode the flag is left
        // unchanged and the server message is shown.
        ScLlPostBean scLlPostBean = new ScLlPostBean();
        scLlPostBean.setType("favorite");
        scLlPostBean.setPublishDetailId(publishDetailId);
        PostRequest postRequest = OkGo.post(StringUtils.jiekouqianzui + "/member/ad/collection").tag(this);
        postRequest.isSpliceUrl(true);
        String s = new Gson().toJson(scLlPostBean);
        RequestBody requestBody = RequestBody.create(StringUtils.JSON, s);
        postRequest.upRequestBody(requestBody);
        postRequest.execute(new MyCallBack(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {
                SendMessageBean sendMessageBean = new Gson().fromJson(response.body(), SendMessageBean.class);
                if (sendMessageBean.getErrcode() == 0) {
                    if (listBean.getIsFavorite().equals("0")){
                        Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_LONG).show();
                        listBean.setIsFavorite("1");
                    }else{
                        Toast.makeText(getContext(), "取消收藏成功", Toast.LENGTH_LONG).show();
                        listBean.setIsFavorite("0");
                    }

                    // Redraws through the adapter captured at click time, which shows the row's
                    // changed flag.
                    homePageAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getContext(), sendMessageBean.getErrmsg(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests still under way would answer to the views unbound below.
        OkGo.getInstance().cancelTag(this);
        // Cancelling first means no callback can reach these views after they are set to null.
        unbinder.unbind();
    }
}
