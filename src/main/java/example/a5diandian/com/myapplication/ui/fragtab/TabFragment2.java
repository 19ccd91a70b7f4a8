/*
 * Shows a paged list of entries in a RecyclerView inside a pull-to-refresh layout, posting a page
 * number, a page size of 10 and type HOT as JSON, and adding each page's rows to allrows, the list
 * the adapter is built over. Pulling down goes back to page 1 and clears the rows; pulling up asks
 * for the next page and only notifies the adapter. Child clicks on a row need a stored token, or
 * else they open login and finish the activity. With a token, they ask the server before opening
 * details and recording a browse, flip the favorite flag, or open a share popup that sends a web
 * link through the WeChat SDK. Every request is tagged with the fragment, so onDestroyView can
 * cancel them all before the views are unbound.
 */
package example.a5diandian.com.myapplication.ui.fragtab;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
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

public class TabFragment2 extends Fragment {

    /**
     * Set when the views are bound in onCreateView and used in onDestroyView; a second unbind on
     * the same binding throws.
     */
    Unbinder unbinder;
    @BindView(R.id.tabfr2_rv)
    RecyclerView tabfr2Rv;
    @BindView(R.id.tabfr2_cf)
    PullToRefreshLayout tabfr2Cf;
    private HomePageAdapter homePageAdapter;
    /**
     * 1-based page number sent as pageIndex. It also picks the success path: page 1 builds a new
     * adapter, and a higher page with an adapter already in place only notifies it.
     */
    private int page=1;
    /**
     * Rows from every page loaded since the last refresh, in arrival order. The adapter is built
     * over this same list object, so adding or clearing rows here changes what it shows once it is
     * notified.
     */
    private List<HomePageBean.DataBean.ListBean> allrows=new ArrayList<>();
    /**
     * Reused for every screen this fragment starts; each branch builds a fresh Intent before using
     * it.
     */
    private Intent intent;
    /**
     * Created anew and registered on each share, not when the fragment starts.
     */
    IWXAPI wxApi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_fragment2, container, false);
        unbinder = ButterKnife.bind(this, view);
        tabfr2Rv.setHasFixedSize(true);
        tabfr2Rv.setNestedScrollingEnabled(false);
        tabfr2Cf.setHeaderView(new HeadRefreshView(getContext()));
        tabfr2Cf.setFooterView(new LoadMoreView(getContext()));
        // The layout calls refresh when pulled down and loadMore when pulled up.
        tabfr2Cf.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                Log.d("sxcg", "刷新成功");
                // The rows are cleared and the adapter is told at once, so it does not keep
                // drawing positions that are gone while page 1 reloads. The adapter stays null
                // until a first page has loaded, hence the null check.
                page=1;
                allrows.clear();
                if (homePageAdapter != null) homePageAdapter.notifyDataSetChanged();
                loadHomePage();
                // loadHomePage only starts an asynchronous request, so the header closes here
                // without waiting for its answer.
                tabfr2Cf.finishRefresh();
            }

            @Override
            public void loadMore() {
                // The page is raised before the request. After pages 1 and 2 have loaded, page
                // goes from 2 to 3 and, at 10 rows a page, asks for rows 21 to 30.
                page++;
                loadHomePage();
                // As with refresh, the footer closes before the next page arrives.
                tabfr2Cf.finishLoadMore();
            }
        });
        // Loads the current page as soon as the view is created, without waiting for a pull.
        loadHomePage();
        return view;
    }

    private void loadHomePage() {
        DisplayMetrics d = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(d);
        int screenWidth = d.widthPixels / 2;

        // The request body is this bean serialized by Gson and sent as JSON.
        HomePagePostBean homePagePostBean = new HomePagePostBean();
        homePagePostBean.setPageIndex(page);
        homePagePostBean.setPageSize(10);
        homePagePostBean.setType("HOT");

        PostRequest<String> postRequest = OkGo.<String>post(StringUtils.jiekouqianzui + "/member/list/ad")
                .tag(this).isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(homePagePostBean)));
        postRequest.execute(new MyCallBack(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {
                // Only errcode 0 is handled; any other code leaves the list and the adapter as
                // they were.
                HomePageBean homePageBean = new Gson().fromJson(response.body(), HomePageBean.class);
                if (homePageBean.getErrcode()==0){
                    List<HomePageBean.DataBean.ListBean> rows = homePageBean.getData().getList();
                    // An empty or missing page adds nothing.
                    if (!IsEmpty.isEmpty(rows)){
                        for (int i=0;i<rows.size();i++){
                            allrows.add(rows.get(i));
                        }
                    }
                    // A later page only adds rows to the list the adapter shows, which keeps its place.
                    if (page > 1 && homePageAdapter != null) {
                        homePageAdapter.notifyDataSetChanged();
                        return;
                    }
                    // A new adapter over the shared allrows list is built on the first page, so
                    // the click positions below index straight into allrows.
                    homePageAdapter = new HomePageAdapter(R.layout.homerv_item, allrows);
                    // Each new adapter comes with a new LinearLayoutManager, so a refresh rebuilds
                    // both.
                    tabfr2Rv.setLayoutManager(new LinearLayoutManager(getContext()));
                    tabfr2Rv.setAdapter(homePageAdapter);

                    //没有数据为空布局显示
                    if (IsEmpty.isEmpty(allrows)) {
                        Adapternull.setAdapterView(getActivity(), homePageAdapter, "暂无内容", R.drawable.emptyadapter_img, false);
                    }

                    // The listener is set on each new adapter. It is the only place row clicks are
                    // handled.
                    homePageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // Each branch needs a stored token. Without one it opens login and
                            // finishes the hosting activity, so going back does not return to this
                            // list.
                            switch (view.getId()) {
                                case R.id.homeitem_allrl: //全部数据的RL
                                    if (IsEmpty.isEmpty(MyApplication.getInstance().getToken())) {
                                        intent = new Intent(getContext(), LoginActivity.class);
                                        startActivity(intent);
                                        getActivity().finish();
                                    } else {
                                        // Details are not opened here; the clicked row's money, id
                                        // and media type go to a server check that decides what
                                        // opens.
                                        openDetailsIfAllowed(allrows.get(position).getMoney(),allrows.get(position).getPublishDetailId(),allrows.get(position).getMediaType());
                                    }
                                    break;
                                case R.id.homeitem_sc: //收藏
                                    if (IsEmpty.isEmpty(MyApplication.getInstance().getToken())){
                                        intent = new Intent(getContext(), LoginActivity.class);
                                        startActivity(intent);
                                        getActivity().finish();
                                    }else{
                                        // The row object itself is passed, so its favorite flag
                                        // can be flipped in place once the server agrees.
                                        toggleFavorite(allrows.get(position).getPublishDetailId(), homePageAdapter,allrows.get(position));
                                    }
                                    break;
                                case R.id.homeitem_fx: //分享
                                    if (IsEmpty.isEmpty(MyApplication.getInstance().getToken())){
                                        intent = new Intent(getContext(), LoginActivity.class);
                                        startActivity(intent);
                                        getActivity().finish();
                                    }else{
                                        popuwindowfx(allrows.get(position));
                                    }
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
     * Builds and shows a share popup for one row. It dims the activity, fills the preview from the
     * row, starts fetching the invite count, wires the two share buttons and restores the window
     * when dismissed.
     */
    private void popuwindowfx(HomePageBean.DataBean.ListBean listBean) {
        View fxview = LayoutInflater.from(getContext()).inflate(R.layout.pwindow_fx, null);
        // Dimmed before showing; the dismiss listener below sets alpha back to 1, so every way of
        // closing the popup undoes the dimming.
        backgroundAlpha(0.2f);
        TextView pwindowfx_yqrs = fxview.findViewById(R.id.pwindowfx_yqrs);//邀请人数
        ImageView pwindowfx_wyimg1 = fxview.findViewById(R.id.pwindowfx_wyimg1);//朋友圈
        ImageView pwindowfx_wyimg2 = fxview.findViewById(R.id.pwindowfx_wyimg2);//微信
        AutoRelativeLayout pwindowfx_wyrl2 = fxview.findViewById(R.id.pwindowfx_wyrl2);//头条分享内容
        CircleImageView pwindowfx_headimg = fxview.findViewById(R.id.pwindowfx_headimg);
        TextView pwindowfx_name = fxview.findViewById(R.id.pwindowfx_name);
        TextView pwindowfx_content = fxview.findViewById(R.id.pwindowfx_content);
        TextView pwindowfx_address = fxview.findViewById(R.id.pwindowfx_address);

        pwindowfx_wyrl2.setVisibility(View.VISIBLE);

        Glide.with(getContext()).load(listBean.getLogoUrl())
                .into(pwindowfx_headimg);
        pwindowfx_name.setText(listBean.getName());
        pwindowfx_content.setText(listBean.getTitle());
        pwindowfx_address.setText(listBean.getAddress());

        // Focusable, so the popup takes the back key; with a background drawable set and outside
        // touches on, a tap outside closes it too.
        final PopupWindow pw = new PopupWindow(fxview, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        pw.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        // true:点击返回键或者点击外部使其消失，设置false点击事件不消失
        pw.setOutsideTouchable(true);
        pw.setTouchable(true);

        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_tab_fragment2, null);
        //查看邀请人数
        GetRequest<String> getRequest = OkGo.<String>get(StringUtils.jiekouqianzui + "/member/residue/register").tag(this);
        getRequest.execute(new MyCallBack(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {
                ResidueregisterBean residueregisterBean = new Gson().fromJson(response.body(), ResidueregisterBean.class);
                if (residueregisterBean.getErrcode() == 0) {
                    // The int is turned into a String so that setText shows it as text;
                    // setText(int) would read the number as a resource id.
                    pwindowfx_yqrs.setText(""+residueregisterBean.getData().getResidueRegisterNum());
                }
            }
        });
        //分享到朋友圈
        pwindowfx_wyimg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flag 1 sends to the timeline. The link is urlFine plus
                // shareDetails?publishDetailId=<row id>&inviteCode=<code from MyApplication>.
                wechatShare(1, listBean.getTitle(), listBean.getContent(), StringUtils.urlFine + "shareDetails?" +
                        "publishDetailId=" + listBean.getPublishDetailId()+"&inviteCode="+MyApplication.getInstance().getYqm());
            }
        });
        //分享给微信好友
        pwindowfx_wyimg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flag 0 sends the same link to a single chat.
                wechatShare(0, listBean.getTitle(), listBean.getContent(), StringUtils.urlFine + "shareDetails?" +
                        "publishDetailId=" + listBean.getPublishDetailId()+"&inviteCode="+MyApplication.getInstance().getYqm());
            }
        });
        pw.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            pw.dismiss();
        });

        // With Gravity.BOTTOM the y offset counts up from the bottom edge, so the popup sits 40 px
        // above it.
        pw.showAtLocation(inflate, Gravity.BOTTOM, 0, 40);
    }

    /**
     * 设置背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not only a background view; the popup
        // uses 0.2 while it is open and 1 after it closes.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 调用微信分享
     *
     * @param flag     类型  0:好友 ; 1：朋友圈 ;
     * @param title    标题
     * @param describe 描述
     * @param url      链接
     */
    private void wechatShare(int flag, String title, String describe, String url) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
        //将应用的appid注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject(); // 初始化一个WXWebpageObject对象
        webpage.webpageUrl = url; // 填写网页的url
        WXMediaMessage msg = new WXMediaMessage(webpage); // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        msg.title = title; // 填写网页标题、描述、位图
        msg.description = describe;
        // The thumbnail is decoded from the app's logo resource on every share.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.lhws_logo);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A time-based transaction id tells this request apart from earlier ones.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Flag 0 picks WXSceneSession, a single chat. Any other value, not only 1, picks
        // WXSceneTimeline.
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        //调用api接口，发送数据到微信
        wxApi.sendReq(req);
    }

    /**
     * Asks the server whether the entry may be opened, sending publishDetailId as a string, and
     * acts on errcode. 0 opens details with type "0" and records a browse. 6001 only shows the
     * server's message. 6002 opens details with type "6001", shows the message and records a
     * browse. 90002 opens TxFaceActivity. Any other code does nothing.
     */
    private void openDetailsIfAllowed(String money,int publishDetailId,String mediaType) {
        XqpdPostBean xqpdPostBean = new XqpdPostBean();
        xqpdPostBean.setPublishDetailId(""+publishDetailId);
        PostRequest<String> post = OkGo.<String>post(StringUtils.jiekouqianzui + "/member/check/ad/condition")
                .tag(this).isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(xqpdPostBean)));
        post.execute(new MyCallBack(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {
                SendMessageBean sendMessageBean = new Gson().fromJson(response.body(), SendMessageBean.class);
                if (sendMessageBean.getErrcode() == 0) {                                    //允许点击跳转
                    intent = new Intent(getContext(), DetailsActivity.class);
                    intent.putExtra("publishDetailId", "" + publishDetailId);
                    intent.putExtra("mediaType", "" + mediaType);
                    intent.putExtra("money", money);
                    intent.putExtra("type", "0");
                    startActivity(intent);
                    // The browse is recorded only after details open, so an entry the check
                    // refuses is not counted.
                    recordBrowse(publishDetailId);
                } else if (sendMessageBean.getErrcode() == 6001) {
                    Toast.makeText(getContext(), sendMessageBean.getErrmsg(), Toast.LENGTH_LONG).show();
                } else if (sendMessageBean.getErrcode() == 6002) {
                    intent = new Intent(getContext(), DetailsActivity.class);
                    intent.putExtra("publishDetailId", "" + publishDetailId);
                    intent.putExtra("mediaType", "" + mediaType);
                    intent.putExtra("money", money);
                    intent.putExtra("type", "6001");
                    startActivity(intent);
                    Toast.makeText(getContext(), sendMessageBean.getErrmsg(), Toast.LENGTH_LONG).show();
                    recordBrowse(publishDetailId);
                } else if (sendMessageBean.getErrcode() == 90002) {       //进行人脸识别
                    intent = new Intent(getContext(), TxFaceActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Posts a browse record to the same collection endpoint that favorites use; the two are told
     * apart only by type, and the answer is not read.
     */
    private void recordBrowse(int publishDetailId) {
        ScLlPostBean scLlPostBean = new ScLlPostBean();
        scLlPostBean.setType("browse");
        scLlPostBean.setPublishDetailId(publishDetailId);
        PostRequest<String> postRequest = OkGo.<String>post(StringUtils.jiekouqianzui + "/member/ad/collection")
                .tag(this).isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(scLlPostBean)));
        postRequest.execute(new MyCallBack(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }

    //收藏
    private void toggleFavorite(int publishDetailId, HomePageAdapter adapter, HomePageBean.DataBean.ListBean listBean) {
        // Sends type favorite for the entry. Only errcode and errmsg are read from the answer, and
        // the new state is worked out locally.
        ScLlPostBean scLlPostBean = new ScLlPostBean();
        scLlPostBean.setType("favorite");
        scLlPostBean.setPublishDetailId(publishDetailId);
        PostRequest<String> postRequest = OkGo.<String>post(StringUtils.jiekouqianzui + "/member/ad/collection")
                .tag(this).isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(scLlPostBean)));
        postRequest.execute(new MyCallBack(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {
                SendMessageBean sendMessageBean = new Gson().fromJson(response.body(), SendMessageBean.class);
                if (sendMessageBean.getErrcode() == 0) {
                    // The local flag is flipped from its old value: "0" becomes "1" with a saved
                    // message, and anything else, such as "1", becomes "0".
                    if (listBean.getIsFavorite().equals("0")) {
                        Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_LONG).show();
                        listBean.setIsFavorite("1");
                    } else {
                        Toast.makeText(getContext(), "取消收藏成功", Toast.LENGTH_LONG).show();
                        listBean.setIsFavorite("0");
                    }
                    // The whole list is redrawn so the clicked row shows its new favorite state.
                    adapter.notifyDataSetChanged();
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
        // Nulls the bound view fields; tabfr2Rv and tabfr2Cf must not be used again until
        // onCreateView binds them anew.
        unbinder.unbind();
    }
}
