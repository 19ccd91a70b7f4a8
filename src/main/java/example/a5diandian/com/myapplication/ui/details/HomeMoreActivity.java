/*
 * Shows a paged, pull-to-refresh list of ads of one kind, chosen by the "type" extra, and lets a
 * logged-in user open, favorite or share each ad. initView wires refresh and load-more to the page
 * counter and calls loadAds, which posts a page request and appends the returned rows to allrows.
 * Item clicks index allrows by adapter position; without a token they send the user to login
 * instead. Opening an ad first asks the server whether it may be viewed and then records a browse,
 * while sharing shows a popup whose buttons send a WeChat web-page message.
 */
package example.a5diandian.com.myapplication.ui.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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
import example.a5diandian.com.myapplication.base.BaseActivity;
import example.a5diandian.com.myapplication.base.MyApplication;
import example.a5diandian.com.myapplication.bean.HomePageBean;
import example.a5diandian.com.myapplication.bean.ResidueregisterBean;
import example.a5diandian.com.myapplication.bean.SendMessageBean;
import example.a5diandian.com.myapplication.bean2.HomePagePostBean;
import example.a5diandian.com.myapplication.bean2.ScLlPostBean;
import example.a5diandian.com.myapplication.bean2.XqpdPostBean;
import example.a5diandian.com.myapplication.ui.face.TxFaceActivity;
import example.a5diandian.com.myapplication.ui.login.LoginActivity;
import example.a5diandian.com.myapplication.utils.Adapternull;
import example.a5diandian.com.myapplication.utils.IsEmpty;
import example.a5diandian.com.myapplication.utils.MyCallBack;
import example.a5diandian.com.myapplication.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class HomeMoreActivity extends BaseActivity {

    /**
     * Reused for every navigation this screen starts; each use assigns a new Intent before
     * startActivity.
     */
    private Intent intent;

    /**
     * Sent unchanged as the request's type and compared with "HOT" in initView, so the "type"
     * extra must be present.
     */
    private String type;//HOT为热门
    private Intent intent2;
    /**
     * One-based page index sent to the server: refresh resets it to 1 and each load-more adds 1
     * before the request.
     */
    private int page=1;
    /**
     * Every row fetched since the last refresh, in page order; item click handlers read it by
     * adapter position, so it must stay in step with what the adapter shows.
     */
    private List<HomePageBean.DataBean.ListBean> allrows=new ArrayList<>();
    private HomePageAdapter homePageAdapter;
    /**
     * The activity itself, used as the Context for views, toasts, intents and network callbacks.
     */
    private Context context=this;
    @BindView(R.id.title_tv) TextView titleTv;
    @BindView(R.id.title_tv2) TextView titleTv2;
    @BindView(R.id.title_wenhaoimg) ImageView titleWenhaoimg;
    @BindView(R.id.title_finishimg) ImageView titleFinishimg;
    @BindView(R.id.homemore_cf) PullToRefreshLayout homemoreCf;
    @BindView(R.id.homemore_rv) RecyclerView homemoreRv;
    /**
     * Replaced by a newly created and registered instance on each call to wechatShare.
     */
    IWXAPI wxApi;

    @Override
    public int getLayout() {
        return R.layout.homemore_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate and looks views up in the window's decor view, so the
        // layout from getLayout must already be in place by then or the lookup throws.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        intent2 = getIntent();
        // The type chooses both the title and the list the server returns; any value other than
        // "HOT" gets the 推荐 title.
        type = intent2.getStringExtra("type");
        // The RecyclerView's size does not depend on its contents, and with nested scrolling off
        // it does not pass scroll events to the refresh layout around it.
        homemoreRv.setHasFixedSize(true);
        homemoreRv.setNestedScrollingEnabled(false);
        homemoreCf.setHeaderView(new HeadRefreshView(context));
        homemoreCf.setFooterView(new LoadMoreView(context));
        homemoreCf.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {

                Log.d("sxcg","刷新成功");
                // Refresh starts over: page 1, an empty list, then a fresh request whose page-1
                // branch installs a new adapter.
                page=1;
                allrows.clear();
                // Notifying right after the clear keeps the adapter from drawing rows that allrows
                // no longer holds while the new page is on its way.
                if (homePageAdapter != null) homePageAdapter.notifyDataSetChanged();
                loadAds();
                // loadAds only starts the request, so the refresh indicator closes before the
                // response arrives.
                homemoreCf.finishRefresh();//结束刷新
            }

            @Override
            public void loadMore() {
                // For example, with pages 1 and 2 loaded, page becomes 3 and the new rows are
                // appended after the 20 already in allrows.
                page++;
                loadAds();
                homemoreCf.finishLoadMore();//完成加载更多
            }
        });
        titleFinishimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (type.equals("HOT")){
            titleTv.setText("热门");
        }else {
            titleTv.setText("推荐");
        }
        // First load; page is still 1 here, so the response installs the adapter.
        loadAds();
    }
    @Override
    public void iniData() {
    }

    @Override
    public void initListen() {

    }

    /**
     * Sets the whole window's opacity through its layout params; 0.2 is used while the share popup
     * is open and 1 restores it when the popup is dismissed.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        // The dim flag is added on every call and is never cleared here, including the call with
        // 1.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
    /**
     * Requests page "page" with 10 rows of the current type. On errcode 0 the rows are appended;
     * page 1 installs a fresh adapter and layout manager over the whole accumulated list.
     */
    private void loadAds() {

        HomePagePostBean postBean=new HomePagePostBean();
        postBean.setPageIndex(page);
        postBean.setPageSize(10);
        postBean.setType(type);

        Gson gson=new Gson();
        final String json = gson.toJson(postBean);
        OkGo.<String>post(StringUtils.jiekouqianzui+"/member/list/ad")
                .tag(this)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, json))
                .execute(new MyCallBack(context) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        HomePageBean homePageBean=new Gson().fromJson(response.body(),HomePageBean.class);
                        // A non-zero errcode leaves allrows and the adapter as they were and shows
                        // nothing.
                        if (homePageBean.getErrcode()==0){


                            List<HomePageBean.DataBean.ListBean> rows = homePageBean.getData().getList();
                            // An empty or null page appends nothing.
                            if (!IsEmpty.isEmpty(rows)){
                                // Rows are appended in the order the server sent them, so adapter
                                // positions follow page order.
                                for (int i = 0; i < rows.size(); i++) {
                                    allrows.add(rows.get(i));
                                }
                            }
                            // A later page only adds rows to the list the adapter shows, which keeps its place.
                            if (page > 1 && homePageAdapter != null) {
                                homePageAdapter.notifyDataSetChanged();
                                return;
                            }
                            // Reached for page 1, or for a later page when no adapter exists yet;
                            // the new adapter wraps allrows itself, and the click listener must be
                            // set again below because it belongs to this adapter.
                            homePageAdapter=new HomePageAdapter(R.layout.homerv_item,allrows);

                            homemoreRv.setLayoutManager(new LinearLayoutManager(context));

                            homemoreRv.setAdapter(homePageAdapter);
                            // The empty view with 暂无内容 is only set when no rows were collected at
                            // all.
                            if (IsEmpty.isEmpty(allrows)){
                                Adapternull.setAdapterView(HomeMoreActivity.this,homePageAdapter,"暂无内容", R.drawable.emptyadapter_img,false);
                            }
                            homePageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // position is the clicked row's index in allrows, which every
                                    // branch reads for the ad's data.
                                    switch (view.getId()){
                                        case R.id.homeitem_allrl://跳转详情
                                            // Without a token each action opens LoginActivity and
                                            // closes this screen instead of acting.
                                            if (IsEmpty.isEmpty(MyApplication.getInstance().getToken())){
                                                intent = new Intent(context, LoginActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }else {
                                                // Passes money, id and media type on so the details
                                                // screen can be opened once the server allows it.
                                                checkAdAndOpenDetails(allrows.get(position).getMoney(), allrows.get(position).getPublishDetailId(), allrows.get(position).getMediaType());
                                            }
                                            break;
                                        case R.id.homeitem_sc://收藏
                                            if (IsEmpty.isEmpty(MyApplication.getInstance().getToken())){
                                                intent = new Intent(context, LoginActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }else {
                                                // The row object itself is passed so its favorite
                                                // flag can be flipped in place after the server
                                                // answers.
                                                toggleFavorite(allrows.get(position).getPublishDetailId(),homePageAdapter,allrows.get(position));
                                            }
                                            break;
                                        case R.id.homeitem_fx://分享
                                            if (IsEmpty.isEmpty(MyApplication.getInstance().getToken())){
                                                intent = new Intent(context, LoginActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }else {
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
     * 分享的dialog
     */
    private void popuwindowfx(HomePageBean.DataBean.ListBean listBean) {
        // The share panel is inflated fresh on each share, and the window is dimmed to 0.2 until
        // the popup is dismissed.
        View popuview = LayoutInflater.from(context).inflate(R.layout.pwindow_fx, null);
        backgroundAlpha(0.2f);
        final TextView textView = popuview.findViewById(R.id.pwindowfx_yqrs);
        ImageView wyimg = popuview.findViewById(R.id.pwindowfx_wyimg1);
        ImageView wyimg2 = popuview.findViewById(R.id.pwindowfx_wyimg2);
        AutoRelativeLayout wyrl2 = popuview.findViewById(R.id.pwindowfx_wyrl2);
        CircleImageView headimg = popuview.findViewById(R.id.pwindowfx_headimg);
        TextView name2 = (TextView) popuview.findViewById(R.id.pwindowfx_name);
        TextView content2 = (TextView) popuview.findViewById(R.id.pwindowfx_content);
        TextView address = (TextView) popuview.findViewById(R.id.pwindowfx_address);
        // Shows the card part of the panel, filled with the ad's logo, name, title and address.
        wyrl2.setVisibility(View.VISIBLE);
        Glide.with(context).load(listBean.getLogoUrl()).into(headimg);
        name2.setText(listBean.getName());
        content2.setText(listBean.getTitle());
        address.setText(listBean.getAddress());


        // The final argument makes the popup focusable, and with a background drawable set and
        // outside touches allowed, a tap outside it dismisses it.
        final PopupWindow popuWindow = new PopupWindow(popuview, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popuWindow.setBackgroundDrawable(getResources().getDrawable(
                android.R.color.transparent));
        popuWindow.setOutsideTouchable(true);
        popuWindow.setTouchable(true);

        // This view is inflated only to be handed to showAtLocation at the end.
        View view = LayoutInflater.from(context).inflate(R.layout.homemore_activity, null);
        // Fetches a count for the pwindowfx_yqrs text; it is filled in only on errcode 0,
        // otherwise the text stays as the layout set it.
        OkGo.<String>get(StringUtils.jiekouqianzui+"/member/residue/register")
                .tag(this)

                .execute(new MyCallBack(context) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResidueregisterBean residueregisterBean=new Gson().fromJson(response.body(),ResidueregisterBean.class);
                        if (residueregisterBean.getErrcode() == 0) {
                            // The empty-string concatenation turns the number into text for
                            // setText.
                            textView.setText(""+residueregisterBean.getData().getResidueRegisterNum());
                        }
                    }
                });
        wyimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // wyimg sends to Moments (flag 1); for id 42 the link ends in
                // "shareDetails?publishDetailId=42&inviteCode=" followed by the user's code.
                wechatShare(1,listBean.getTitle(),listBean.getContent(), StringUtils.urlFine+"shareDetails?publishDetailId="+listBean.getPublishDetailId()+"&inviteCode="+ MyApplication.getInstance().getYqm());
            }
        });
        wyimg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // wyimg2 sends the same link to a chat session (flag 0).
                wechatShare(0,listBean.getTitle(),listBean.getContent(),StringUtils.urlFine+"shareDetails?publishDetailId="+listBean.getPublishDetailId()+"&inviteCode="+MyApplication.getInstance().getYqm());
            }
        });
        // Restores full window opacity whenever the popup closes, whether by a tap outside it or
        // by a dismiss call.
        popuWindow.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            popuWindow.dismiss();
        });
        popuWindow.showAtLocation(view, Gravity.BOTTOM, 0, 40);
    }

    /**
     * flag == 0 sends to a chat session; any other value sends to Moments.
     */
    private void wechatShare(int flag,String title,String content,String url) {//0微信，1朋友圈
        // The shared message is a web page whose link is the given url.
        final WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        // A new API object is created and registered with the same app id on every share; the
        // third argument turns on signature checking.
        wxApi = WXAPIFactory.createWXAPI(context,  "WECHAT_APP_ID_PLACEHOLDER", true);
        wxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        // The thumbnail is decoded from the logo resource on each share.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.lhws_logo);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds, as a string, serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }
    /**
     * Asks the server whether the ad may be opened and acts on errcode: 0 opens DetailsActivity
     * with type "0"; 6001 only shows the server's message; 6002 opens it with type "6001" and
     * shows the message; 90002 opens TxFaceActivity. Any other code does nothing, and only the two
     * opening branches record a browse.
     */
    private void checkAdAndOpenDetails(String money,int publishDetailId,String mediaType) {
        XqpdPostBean xqpdPostBean = new XqpdPostBean();
        // The id is sent as a string, for example 42 becomes "42".
        xqpdPostBean.setPublishDetailId(publishDetailId+"");

        Gson gson = new Gson();
        final String json = gson.toJson(xqpdPostBean);
        OkGo.<String>post(StringUtils.jiekouqianzui+"/member/check/ad/condition")
                .tag(this)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, json))
                .execute(new MyCallBack(context) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        SendMessageBean sendMessageBean = new Gson().fromJson(response.body(), SendMessageBean.class);
                        if (sendMessageBean.getErrcode() == 0) {
                            intent = new Intent(context, DetailsActivity.class);
                            intent.putExtra("publishDetailId", publishDetailId+"");
                            // mediaType is already a String; concatenating "" would turn a null
                            // into the text "null".
                            intent.putExtra("mediaType", mediaType+"");
                            intent.putExtra("money", money);
                            intent.putExtra("type", "0");
                            startActivity(intent);
                            // The browse is recorded after the details screen is started, and only
                            // when it was opened.
                            recordBrowse(publishDetailId);
                        } else if (sendMessageBean.getErrcode() == 6001) {
                            Toast.makeText(context, sendMessageBean.getErrmsg(), Toast.LENGTH_LONG).show();

                        } else if (sendMessageBean.getErrcode() == 6002) {
                            intent = new Intent(context, DetailsActivity.class);
                            intent.putExtra("publishDetailId", publishDetailId+"");
                            intent.putExtra("mediaType", mediaType+"");
                            intent.putExtra("money", money);
                            // For errcode 6002 the details screen is given type "6001", not "0".
                            intent.putExtra("type", "6001");
                            startActivity(intent);
                            Toast.makeText(context, sendMessageBean.getErrmsg(), Toast.LENGTH_LONG).show();
                            recordBrowse(publishDetailId);
                        } else if (sendMessageBean.getErrcode() == 90002) {//实名认证
                            intent = new Intent(context, TxFaceActivity.class);
                            startActivity(intent);
                        }
                    }
                });
    }
    /**
     * Posts a "browse" record to the same collection endpoint that favorites use, told apart only
     * by type; the response is ignored.
     */
    private void recordBrowse(int publishDetailId) {
        ScLlPostBean scLlPostBean = new ScLlPostBean();
        scLlPostBean.setType("browse");
        scLlPostBean.setPublishDetailId(publishDetailId);

        Gson gson = new Gson();
        final String json = gson.toJson(scLlPostBean);
        OkGo.<String>post(StringUtils.jiekouqianzui + "/member/ad/collection")
                .tag(this)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, json))
                .execute(new MyCallBack(context) {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
    }

    /**
     * Sends a "favorite" request for the ad; on success the local flag flips from its previous
     * value, since the server's reply carries only an errcode and message.
     */
    private void toggleFavorite(int publishDetailId, HomePageAdapter homePageAdapter, HomePageBean.DataBean.ListBean listBean) {
        ScLlPostBean scLlPostBean = new ScLlPostBean();
        scLlPostBean.setType("favorite");
        scLlPostBean.setPublishDetailId(publishDetailId);

        Gson gson = new Gson();
        final String json = gson.toJson(scLlPostBean);
        OkGo.<String>post(StringUtils.jiekouqianzui+"/member/ad/collection")
                .tag(this)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, json))
                .execute(new MyCallBack(context) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        SendMessageBean sendMessageBean=new Gson().fromJson(response.body(),SendMessageBean.class);
                        if (sendMessageBean.getErrcode()==0){
                            // For example, "0" shows 收藏成功 and becomes "1"; any other value shows
                            // 取消收藏成功 and becomes "0".
                            if (listBean.getIsFavorite().equals("0")){
                                Toast.makeText(context,"收藏成功",Toast.LENGTH_LONG).show();
                                listBean.setIsFavorite("1");

                            }else {
                                Toast.makeText(context,"取消收藏成功",Toast.LENGTH_LONG).show();
                                listBean.setIsFavorite("0");
                            }
                            // Redraws the rows through the adapter passed in, so the changed flag
                            // shows.
                            homePageAdapter.notifyDataSetChanged();
                        }else {
                            // On failure the flag is left as it was and the server's message is
                            // shown.
                            Toast.makeText(context,sendMessageBean.getErrmsg(),Toast.LENGTH_LONG).show();
                        }


                    }
                });


    }
}
