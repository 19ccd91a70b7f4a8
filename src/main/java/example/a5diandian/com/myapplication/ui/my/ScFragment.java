/*
 * Lists the rows the server returns for the "favorite" type, ten per page, and lets each row be
 * opened, favorited or unfavorited, or shared to WeChat. onCreateView binds the views, wires
 * pull-to-refresh and loads page 1. Refresh and load-more change the shared page counter and call
 * loadFavorites, which appends rows to allrows. Only a page-1 answer builds the adapter and its
 * click listener; later pages just notify it. Every request is tagged with the fragment so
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

public class ScFragment extends Fragment {
    /**
     * 1-based page index sent with each list request; refresh resets it to 1 and load-more raises
     * it before asking.
     */
    private int page = 1;
    /**
     * Rows gathered across all loaded pages; it is also the adapter's backing list, so a clicked
     * position indexes straight into it.
     */
    private List<HomePageBean.DataBean.ListBean> allrows = new ArrayList<>();
    /**
     * Set again on every share by wechatShare.
     */
    IWXAPI wxApi;
    @BindView(R.id.sc_rv)
    RecyclerView scRv;
    Unbinder unbinder;
    @BindView(R.id.sc_cf)
    PullToRefreshLayout scCf;
    /**
     * Reused by each navigation path; it holds only the most recently built intent.
     */
    private Intent intent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sc, container, false);
        unbinder = ButterKnife.bind(this, view);
        scRv.setHasFixedSize(true);
        // Stops the list from passing nested scroll events up, leaving pull gestures to the
        // enclosing refresh layout.
        scRv.setNestedScrollingEnabled(false);
        scCf.setHeaderView(new HeadRefreshView(getContext()));
        scCf.setFooterView(new LoadMoreView(getContext()));
        scCf.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                Log.d("sxcg", "刷新成功");
                // Resetting the page and clearing rows first keeps the fresh page 1 from being
                // appended after the old rows.
                page = 1;
                allrows.clear();
                // Tells the existing adapter its list is now empty so it does not draw rows that
                // were removed while the request is under way.
                if (scRv.getAdapter() != null) scRv.getAdapter().notifyDataSetChanged();
                loadFavorites();
                // The header closes as soon as the request is queued; the rows arrive later in
                // onSuccess.
                scCf.finishRefresh();
            }

            @Override
            public void loadMore() {
                // For example, after page 1 this asks for page 2, and its rows become allrows
                // entries 10 to 19.
                page++;
                loadFavorites();
                scCf.finishLoadMore();
            }
        });
        loadFavorites();
        return view;
    }

    /**
     * Posts a JSON body of page index, size 10 and type "favorite" to the browse list endpoint,
     * then merges the answer into allrows and the list.
     */
    private void loadFavorites() {
        HomePagePostBean homePagePostBean = new HomePagePostBean();
        homePagePostBean.setPageIndex(page);
        homePagePostBean.setPageSize(10);
        homePagePostBean.setType("favorite");
        PostRequest<String> postRequest = OkGo.<String>post
                        (StringUtils.jiekouqianzui + "/member/list/browse")
                .tag(this).isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON,
                        new Gson().toJson(homePagePostBean)));
        postRequest.execute(new MyCallBack(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("lkljl",response.body());
                HomePageBean homePageBean = new Gson().fromJson(response.body(), HomePageBean.class);
                // A non-zero errcode leaves both allrows and the adapter untouched.
                if(homePageBean.getErrcode()==0){
                    // A null or empty page adds nothing.
                    List<HomePageBean.DataBean.ListBean> list = homePageBean.getData().getList();
                    if (!IsEmpty.isEmpty(list)) {
                        for (int i = 0; i < list.size(); i++) {
                            allrows.add(list.get(i));
                        }
                    }
                    // A later page only adds rows to the list the adapter shows, which keeps its place.
                    if (page > 1 && scRv.getAdapter() != null) {
                        scRv.getAdapter().notifyDataSetChanged();
                        return;
                    }
                    // The first page sets a new adapter over the whole of allrows, so item
                    // positions always match allrows indexes.
                    HomePageAdapter homePageAdapter = new HomePageAdapter(R.layout.homerv_item, allrows);
                    scRv.setLayoutManager(new LinearLayoutManager(getContext()));
                    scRv.setAdapter(homePageAdapter);
                    // With no rows at all, an empty-state view with its text and image is put on
                    // the adapter.
                    if (IsEmpty.isEmpty(allrows)) {
                        Adapternull.setAdapterView(getActivity(),
                                homePageAdapter, "暂无内容", R.drawable.emptyadapter_img, false);
                    }
                    // Each branch reads its row from allrows by the adapter position.
                    homePageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            switch (view.getId()) {
                                case R.id.homeitem_allrl:
                                    // Without a stored token the user is sent to login and the
                                    // host activity is finished, so the row action does not run.
                                    if (IsEmpty.isEmpty(MyApplication.getInstance().getToken())) {
                                        intent = new Intent(getContext(), LoginActivity.class);
                                        startActivity(intent);
                                        getActivity().finish();
                                        return;
                                    }
                                    // The row's money, id and media type go to the access check,
                                    // which decides whether and how the detail page opens.
                                    checkAdAndOpenDetail(allrows.get(position).getMoney(), allrows.get(position).getPublishDetailId(), allrows.get(position).getMediaType());
                                    break;
                                case R.id.homeitem_sc:
                                    if (IsEmpty.isEmpty(MyApplication.getInstance().getToken())) {
                                        intent = new Intent(getContext(), LoginActivity.class);
                                        startActivity(intent);
                                        getActivity().finish();
                                        return;
                                    }
                                    // The row object itself is passed so its favorite flag can be
                                    // flipped in place once the server answers.
                                    toggleFavorite(allrows.get(position).getPublishDetailId(), homePageAdapter, allrows.get(position));
                                    break;
                                case R.id.homeitem_fx:
                                    if (IsEmpty.isEmpty(MyApplication.getInstance().getToken())) {
                                        intent = new Intent(getContext(), LoginActivity.class);
                                        startActivity(intent);
                                        getActivity().finish();
                                        return;
                                    }
                                    popuwindowfx(allrows.get(position));
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds the share popup for one row: fills it with the row's logo, name, title and address,
     * dims the window, fetches the remaining invite count and wires the two WeChat buttons.
     */
    private void popuwindowfx(HomePageBean.DataBean.ListBean listBean) {
        PopupWindow popupWindow;
        TextView yqrstext;
        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.pwindow_fx, null);
        // The window is dimmed before the popup shows; the dismiss listener restores it.
        backgroundAlpha(0.2f);
        yqrstext = (TextView) contentView.findViewById(R.id.pwindowfx_yqrs);
        ImageView timelinebtn = contentView.findViewById(R.id.pwindowfx_wyimg1);
        ImageView friendbtn = contentView.findViewById(R.id.pwindowfx_wyimg2);
        AutoRelativeLayout pwindowfx_wyrl2 = contentView.findViewById(R.id.pwindowfx_wyrl2);
        CircleImageView pwindowfx_headimg = contentView.findViewById(R.id.pwindowfx_headimg);
        TextView pwindowfx_name = contentView.findViewById(R.id.pwindowfx_name);
        TextView pwindowfx_content = contentView.findViewById(R.id.pwindowfx_content);
        TextView pwindowfx_address = contentView.findViewById(R.id.pwindowfx_address);

        pwindowfx_wyrl2.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(listBean.getLogoUrl()).into(pwindowfx_headimg);
        pwindowfx_name.setText(listBean.getName());
        pwindowfx_content.setText(listBean.getTitle());
        pwindowfx_address.setText(listBean.getAddress());

        // The final true makes the popup focusable, so with a background set a tap outside it
        // dismisses it.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // A fresh, separately inflated copy of the fragment layout, used only as the parent
        // argument to showAtLocation.
        View rootview = LayoutInflater.from(getContext()).inflate(R.layout.fragment_sc, null);


        //请求接口获取剩余邀请数量
        GetRequest<String> stringGetRequest = OkGo.<String>get(StringUtils.jiekouqianzui + "/member/residue/register")
                .tag(this);
        stringGetRequest.execute(new MyCallBack(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {

                ResidueregisterBean residueregisterBean = new Gson().fromJson(response.body(), ResidueregisterBean.class);
                if (residueregisterBean.getErrcode() == 0) {
                    // The count fills in whenever the answer arrives, which may be after the popup
                    // is already visible.
                    yqrstext.setText(residueregisterBean.getData().getResidueRegisterNum() + "");
                }
            }
        });
        timelinebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, id 42 gives urlFine + "shareDetails?publishDetailId=42&inviteCode="
                // followed by the stored invite code.
                String shareUrl = StringUtils.urlFine + "shareDetails?publishDetailId=" + listBean.getPublishDetailId() + "&inviteCode=" + MyApplication.getInstance().getYqm();
                // Flag 1 posts to the timeline.
                wechatShare(1, listBean.getTitle(), listBean.getContent(), shareUrl);
            }
        });
        friendbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shareUrl = StringUtils.urlFine + "shareDetails?publishDetailId=" + listBean.getPublishDetailId() + "&inviteCode=" + MyApplication.getInstance().getYqm();
                // Flag 0 sends to a chat session.
                wechatShare(0, listBean.getTitle(), listBean.getContent(), shareUrl);
            }
        });
        popupWindow.setOnDismissListener(() -> {
            //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        // Centered along the bottom edge, offset 40 pixels up.
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 40);


    }

    /**
     * Writes the alpha into the activity window's attributes and adds the dim-behind flag: 0.2f
     * while the popup is open, 1f on dismiss. The flag stays set after 1f.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * flag picks the scene: 0 sends to a chat session, any other value posts to the timeline.
     */
    private void wechatShare(int flag, String title, String content, String jumpUrl) {
        // A new API object is created and registered with the same app id on every share.
        wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);

        //将应用的appId注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        //建立网页类WXWebpageObject对象，初始化其网页地址
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = jumpUrl;
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webPage);
        //微信分享标题
        msg.title = title;

        //微信分享内容
        msg.description = content;
        //分享缩略图
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.lhws_logo);
        msg.setThumbImage(thumb);
        //构造Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        if (flag == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        wxApi.sendReq(req);
    }

    /**
     * 检查是否可以浏览内容
     *
     * @param publishDetailId
     * @param mediaType
     */
    private void checkAdAndOpenDetail(String money, int publishDetailId, String mediaType) {
        XqpdPostBean xqpdPostBean = new XqpdPostBean();
        xqpdPostBean.setPublishDetailId(publishDetailId + "");
        PostRequest<String> stringPostRequest =
                OkGo.<String>post(StringUtils.jiekouqianzui + "/member/check/ad/condition")
                        .tag(this).isSpliceUrl(true).upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(xqpdPostBean)));
        stringPostRequest.execute(new MyCallBack(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {
                SendMessageBean messageBean = new Gson().fromJson(response.body(), SendMessageBean.class);
                if (messageBean.getErrcode() == 0) {
                    //跳转到详情页面
                    intent = new Intent(getContext(), DetailsActivity.class);
                    intent.putExtra("publishDetailId", publishDetailId + "");
                    // Concatenating "" turns a null media type into the text "null".
                    intent.putExtra("mediaType", mediaType + "");
                    intent.putExtra("money", money);
                    // The type extra tells DetailsActivity which answer led here: "0" for errcode
                    // 0, "6001" for errcode 6002.
                    intent.putExtra("type", "0");
                    startActivity(intent);
                    //发送请求 已浏览内容
                    recordBrowse(publishDetailId);
                } else if (messageBean.getErrcode() == 6001) {
                    Toast.makeText(getContext(), messageBean.getErrmsg(), Toast.LENGTH_LONG).show();
                } else if (messageBean.getErrcode() == 6002) {
                    //跳转到详情页面
                    intent = new Intent(getContext(), DetailsActivity.class);
                    intent.putExtra("publishDetailId", publishDetailId + "");
                    intent.putExtra("mediaType", mediaType + "");
                    intent.putExtra("money", money);
                    intent.putExtra("type", "6001");
                    startActivity(intent);
                    Toast.makeText(getContext(), messageBean.getErrmsg(), Toast.LENGTH_LONG).show();
                    //发送请求 已浏览内容
                    recordBrowse(publishDetailId);
                } else if (messageBean.getErrcode() == 90002) {
                    //跳转到人脸验证页面
                    intent = new Intent(getContext(), TxFaceActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 记录浏览
     *
     * @param publishDetailId
     */
    private void recordBrowse(int publishDetailId) {
        ScLlPostBean scLlPostBean = new ScLlPostBean();
        scLlPostBean.setType("browse");
        scLlPostBean.setPublishDetailId(publishDetailId);
        PostRequest<String> stringPostRequest =
                OkGo.<String>post(StringUtils.jiekouqianzui + "/member/ad/collection")
                        .tag(this).isSpliceUrl(true).upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(scLlPostBean)));
        stringPostRequest.execute(new MyCallBack(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }

    /**
     * 收藏或取消收藏
     *
     * @param publishDetailId
     * @param homePageAdapter
     */
    private void toggleFavorite(int publishDetailId, HomePageAdapter homePageAdapter, HomePageBean.DataBean.ListBean listBean) {
        ScLlPostBean scLlPostBean = new ScLlPostBean();
        scLlPostBean.setType("favorite");
        scLlPostBean.setPublishDetailId(publishDetailId);
        PostRequest<String> stringPostRequest =
                OkGo.<String>post(StringUtils.jiekouqianzui + "/member/ad/collection")
                        .tag(this).isSpliceUrl(true).upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(scLlPostBean)));
        stringPostRequest.execute(new MyCallBack(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {
                SendMessageBean sendMessageBean = new Gson().fromJson(response.body(), SendMessageBean.class);
                if (sendMessageBean.getErrcode() == 0) {
                    // For example, "0" becomes "1" with the added message, while any other value
                    // becomes "0" with the removed message.
                    if (listBean.getIsFavorite().equals("0")) {
                        Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_LONG).show();
                        listBean.setIsFavorite("1");
                    } else {
                        Toast.makeText(getContext(), "取消收藏成功", Toast.LENGTH_LONG).show();
                        listBean.setIsFavorite("0");
                    }
                    // The whole list redraws so the changed row shows its new favorite state.
                    homePageAdapter.notifyDataSetChanged();
                } else {
                    // On failure the flag is left as it was and the server's message is shown.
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
        // Clears the bound view fields, so callbacks that run after this would find scRv and scCf
        // null.
        unbinder.unbind();
    }
}
