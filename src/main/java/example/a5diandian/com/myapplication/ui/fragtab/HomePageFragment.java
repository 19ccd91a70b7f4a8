/*
 * Builds the home tab. On view creation it requests two ad lists (three LOCAL items and six HOT
 * items) into two three-column grids, a list of rotating text notices and a list of banner images.
 * When a login token exists, it also requests member info and caches its invite code in the
 * application. Every request is tagged with the fragment, so onDestroyView can cancel them all
 * before the views are unbound. Tapping an ad or the banner sends a user without a token to login
 * and finishes the host activity. Otherwise an ad goes through a server condition check before its
 * details screen opens, and the banner opens a WeChat invite-share popup built from the cached
 * invite code.
 */
package example.a5diandian.com.myapplication.ui.fragtab;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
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
import butterknife.OnClick;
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
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zhy.autolayout.AutoRelativeLayout;

import example.a5diandian.com.myapplication.R;
import example.a5diandian.com.myapplication.adapter.HomePageAdapter2;
import example.a5diandian.com.myapplication.base.MyApplication;
import example.a5diandian.com.myapplication.bean.GdtBean;
import example.a5diandian.com.myapplication.bean.HomePageBean;
import example.a5diandian.com.myapplication.bean.MyContentBean;
import example.a5diandian.com.myapplication.bean.ResidueregisterBean;
import example.a5diandian.com.myapplication.bean.SendMessageBean;
import example.a5diandian.com.myapplication.bean2.HomePagePostBean;
import example.a5diandian.com.myapplication.bean2.ScLlPostBean;
import example.a5diandian.com.myapplication.bean2.XqpdPostBean;
import example.a5diandian.com.myapplication.ui.details.DetailsActivity;
import example.a5diandian.com.myapplication.ui.details.HomeMoreActivity;
import example.a5diandian.com.myapplication.ui.face.TxFaceActivity;
import example.a5diandian.com.myapplication.ui.login.LoginActivity;
import example.a5diandian.com.myapplication.utils.IsEmpty;
import example.a5diandian.com.myapplication.utils.MyCallBack;
import example.a5diandian.com.myapplication.utils.StringUtils;

import ezy.ui.view.NoticeView;

import java.util.List;

import okhttp3.RequestBody;

public class HomePageFragment extends Fragment {
    /**
     * Holds the bindings made in onCreateView; onDestroyView releases them, after which every
     * bound view field is null.
     */
    Unbinder unbinder;
    @BindView(R.id.homerv1)
    RecyclerView homerv1;
    @BindView(R.id.homerv2)
    RecyclerView homerv2;
    @BindView(R.id.home_tjrl)
    AutoRelativeLayout homeTjrl;
    @BindView(R.id.home_rmrl)
    AutoRelativeLayout homeRmrl;
    @BindView(R.id.home_cf)
    PullToRefreshLayout homeCf;
    @BindView(R.id.home_rdrl)
    AutoRelativeLayout homeRdrl;
    @BindView(R.id.home_wyimgback)
    ImageView homeWyimgback;
    @BindView(R.id.home_wyimgback2)
    ImageView homeWyimgback2;
    @BindView(R.id.homewyimg)
    ImageView homewyimg;
    @BindView(R.id.homebanner)
    Banner banner;
    @BindView(R.id.home_redian)
    NoticeView homeRedian;
    /**
     * Shared by every navigation path, including the ad clicks, the banner, the header rows and
     * the condition-check replies. Each one overwrites it right before startActivity, so it
     * carries nothing from one tap to the next.
     */
    private Intent intent;

    /**
     * Last remaining-invite count fetched for the share popup. It stays 0 until a residue request
     * succeeds, and the share buttons read it at tap time, so a tap before the reply uses the
     * previous value (0 the first time).
     */
    private int residueRegisterNum = 0;

    /**
     * Replaced by a new instance on each call to wechatShare and kept only in this field.
     */
    IWXAPI wxApi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        // Binding has to come before initView, because initView uses the bound views directly.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Neither grid takes part in nested scrolling with its parent, and each grid's size is
        // declared independent of its adapter contents.
        homerv1.setHasFixedSize(true);
        homerv1.setNestedScrollingEnabled(false);
        homerv2.setHasFixedSize(true);
        homerv2.setNestedScrollingEnabled(false);
        homeCf.setHeaderView(new HeadRefreshView(getContext()));
        homeCf.setFooterView(new LoadMoreView(getContext()));
        // Load-more is off here. loadMore repeats exactly what refresh does, because both loaders
        // always ask for page 1.
        homeCf.setCanLoadMore(false);
        homeCf.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                loadLocalAds();
                loadHotAds();
                // finishRefresh runs as soon as the requests are queued, so the header closes
                // before the new lists arrive; the grids change later, in the request callbacks.
                homeCf.finishRefresh();
            }

            @Override
            public void loadMore() {
                loadLocalAds();
                loadHotAds();
                homeCf.finishLoadMore();
            }
        });
        // This is the first load. Banners and notices are fetched only here and not on refresh.
        loadLocalAds();
        loadHotAds();
        loadBannersAndNotices();

        // Member info is requested only when a token exists. On errcode 0 the invite code it
        // returns is what popuwindowfx later puts into the share link.
        if (!IsEmpty.isEmpty(MyApplication.getInstance().getToken())) {
            OkGo.<String>post(StringUtils.jiekouqianzui + "/member/userInfo")
                    .tag(this)
                    .isSpliceUrl(true)
                    .execute(new MyCallBack(getActivity()) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Gson gson = new Gson();
                            Log.d("fsls", response.body());
                            MyContentBean mMyContentBean = gson.fromJson(response.body(), MyContentBean.class);
                            if (mMyContentBean.getErrcode() == 0) {
                                // A response without an invite code leaves the cached code unchanged.
                                if (!IsEmpty.isEmpty(mMyContentBean.getData().getInviteCode()))
                                    MyApplication.getInstance().setYqm(mMyContentBean.getData().getInviteCode());
                            }
                        }
                    });
        }
    }

    /**
     * Sends two independent GET requests whose replies both parse as GdtBean with a list of
     * strings as data. The notice texts go to the NoticeView and the image paths go to the banner.
     * A nonzero errcode leaves the matching view unchanged.
     */
    private void loadBannersAndNotices() {


        //设置轮播 文字
        OkGo.<String>get(StringUtils.jiekouqianzui + "/member/get/random/text")
                .tag(this)
                .execute(new MyCallBack(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        GdtBean gdtBean = gson.fromJson(response.body(), GdtBean.class);
                        if (gdtBean.getErrcode() == 0) {
                            List<String> notices = gdtBean.getData();
                            homeRedian.start(notices);
                        }
                    }
                });


        //设置轮播广告
        OkGo.<String>get(StringUtils.jiekouqianzui + "/member/get/banners")
                .tag(this)
                .execute(new MyCallBack(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("resbanner", response.body());
                        Gson gson = new Gson();
                        GdtBean gdtBean = gson.fromJson(response.body(), GdtBean.class);
                        if (gdtBean.getErrcode() == 0) {
                            List<String> banners = gdtBean.getData();
                            //轮播的图片设置
                            banner.setIndicatorGravity(6);
                            banner.setDelayTime(5000);
                            banner.setBannerStyle(1);
                            banner.setImageLoader(new GlideImageLoader());
                            banner.setImages(banners);
                            banner.start();
                            // One listener covers the whole banner, so every slide does the same
                            // thing. Without a token it opens login and finishes the host
                            // activity; with one it shows the share popup.
                            banner.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (IsEmpty.isEmpty(MyApplication.getInstance().getToken())) {
                                        intent = new Intent(getContext(), LoginActivity.class);
                                        startActivity(intent);
                                        getActivity().finish();
                                    } else
                                        popuwindowfx();
                                }
                            });
                        }
                    }
                });



    }

    /**
     * Shares a webpage link to WeChat. A flag of 0 targets a chat session and any other value
     * targets the timeline; popuwindowfx passes 1 from its first button and 0 from its second. A
     * new API instance is created and registered with the app id on every call, before the message
     * is built.
     */
    private void wechatShare(int flag, String sliderTitle, String describe, String path) {
        wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
//初始化一个WXWebpageObject对象
        WXWebpageObject localWXWebpageObject = new WXWebpageObject();
//填写网页路径
        localWXWebpageObject.webpageUrl = path;

//用WXWebpageObject对象初始化一个WXMediaMessage对象，填写标题、描述
        WXMediaMessage localWXMediaMessage = new WXMediaMessage(localWXWebpageObject);
        localWXMediaMessage.title = sliderTitle;
        localWXMediaMessage.description = describe;
//设置缩略图
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.lhws_logo);
        localWXMediaMessage.setThumbImage(thumb);

//构造一个Req
        SendMessageToWX.Req localReq = new SendMessageToWX.Req();
        localReq.transaction = String.valueOf(System.currentTimeMillis());//transaction字段用于唯一标识一个请求
        localReq.message = localWXMediaMessage;
        localReq.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
// 调用api接口，发送数据到微信
        wxApi.sendReq(localReq);
    }

    /**
     * Builds and shows the invite-share popup and dims the activity window to 0.2 alpha while it
     * is open. The remaining-invite count is requested after the popup is built. On errcode 0 the
     * reply fills both the count text and residueRegisterNum, which the buttons read when tapped.
     */
    private void popuwindowfx() {
        View pwindow_fx_view = LayoutInflater.from(getContext()).inflate(R.layout.pwindow_fx, null);
        backgroundAlpha(0.2f);
        TextView pwindow_fx_yqrs = (TextView) pwindow_fx_view.findViewById(R.id.pwindowfx_yqrs);
        ImageView pwindow_fx_wyimg1 = (ImageView) pwindow_fx_view.findViewById(R.id.pwindowfx_wyimg1);
        ImageView pwindow_fx_wyimg2 = (ImageView) pwindow_fx_view.findViewById(R.id.pwindowfx_wyimg2);
        // The popup is focusable and has a transparent background and outside touch enabled, so a
        // tap outside or the back key dismisses it, which runs the dismiss listener that restores
        // the alpha.
        final PopupWindow popupWindow = new PopupWindow(pwindow_fx_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));

        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        // This is a new inflation of the home layout and not the fragment's displayed view;
        // showAtLocation uses it only as the anchor.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_page, null);
        OkGo.<String>get(StringUtils.jiekouqianzui + "/member/residue/register")
                .tag(this)
                .execute(new MyCallBack(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        ResidueregisterBean mResidueregisterBean = gson.fromJson(response.body(), ResidueregisterBean.class);
                        if (mResidueregisterBean.getErrcode() == 0) {
                            pwindow_fx_yqrs.setText("" + mResidueregisterBean.getData().getResidueRegisterNum());
                            residueRegisterNum = mResidueregisterBean.getData().getResidueRegisterNum();
                        }
                    }
                });
        // Both buttons build the same link from the cached invite code and the count at tap time,
        // for example "邀请人数剩余5位" when 5 is left. They differ only in the share-target flag.
        pwindow_fx_wyimg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechatShare(1, "落花无声", "邀请人数剩余" + residueRegisterNum + "位", StringUtils.urlFine + "InvitationToRegister?inviteCode=" + MyApplication.getInstance().getYqm());
            }
        });
        pwindow_fx_wyimg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechatShare(0, "落花无声", "邀请人数剩余" + residueRegisterNum + "位", StringUtils.urlFine + "InvitationToRegister?inviteCode=" + MyApplication.getInstance().getYqm());
            }
        });


// 添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });

        // Shown at the bottom of the window, 40 px up from the bottom edge, with no horizontal
        // offset.
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 40);
    }

    /**
     * Sets the host window's alpha and adds the dim-behind flag. popuwindowfx passes 0.2 on open
     * and 1 on dismiss. It needs the fragment to be attached, because it goes through
     * getActivity().
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests still under way would answer to the views unbound below.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    /**
     * Both header rows open HomeMoreActivity. The type extra, LOCAL or HOT, matches the type each
     * grid was loaded with.
     */
    @OnClick({R.id.home_tjrl, R.id.home_rmrl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_tjrl:
                intent = new Intent(getContext(), HomeMoreActivity.class);
                intent.putExtra("type", "LOCAL");
                startActivity(intent);
                break;
            case R.id.home_rmrl:
                intent = new Intent(getContext(), HomeMoreActivity.class);
                intent.putExtra("type", "HOT");
                startActivity(intent);
                break;
        }
    }

    /**
     * 加载热门
     */
    private void loadHotAds() {
        // Requests page 1 with six HOT ads. Each successful reply installs a new layout manager
        // and adapter on homerv2, so a refresh rebuilds the grid instead of appending to it.
        HomePagePostBean homePagePostBean = new HomePagePostBean();
        homePagePostBean.setPageIndex(1);
        homePagePostBean.setPageSize(6);
        homePagePostBean.setType("HOT");
        OkGo.<String>post(StringUtils.jiekouqianzui + "/member/list/ad")
                .tag(this)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(homePagePostBean)))
                .execute(new MyCallBack(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        HomePageBean mHomePageBean = gson.fromJson(response.body(), HomePageBean.class);
                        if (mHomePageBean.getErrcode() == 0) {
                            List<HomePageBean.DataBean.ListBean> data = mHomePageBean.getData().getList();
                            HomePageAdapter2 homePageAdapter = new HomePageAdapter2(R.layout.homepageitemzs, data);
                            homerv2.setLayoutManager(new GridLayoutManager(getContext(), 3));
                            homerv2.setAdapter(homePageAdapter);
                            // The handler captures this reply's list, so position indexes the same
                            // data the adapter was built from. Only taps on the homeitemzsrl child
                            // view are acted on.
                            homePageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    switch (view.getId()) {
                                        case R.id.homeitemzsrl:
                                            if (IsEmpty.isEmpty(MyApplication.getInstance().getToken())) {
                                                intent = new Intent(getContext(), LoginActivity.class);
                                                startActivity(intent);
                                                getActivity().finish();
                                            } else
                                                checkAdConditionAndOpen(data.get(position).getMoney(), data.get(position).getPublishDetailId(), data.get(position).getMediaType());
                                            break;
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 加载本地
     */
    private void loadLocalAds() {
        // Makes the same request as loadHotAds but asks for three LOCAL ads and fills homerv1.
        HomePagePostBean homePagePostBean = new HomePagePostBean();
        homePagePostBean.setPageIndex(1);
        homePagePostBean.setPageSize(3);
        homePagePostBean.setType("LOCAL");
        OkGo.<String>post(StringUtils.jiekouqianzui + "/member/list/ad")
                .tag(this)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(homePagePostBean)))
                .execute(new MyCallBack(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        HomePageBean mHomePageBean = gson.fromJson(response.body(), HomePageBean.class);
                        if (mHomePageBean.getErrcode() == 0) {
                            List<HomePageBean.DataBean.ListBean> data = mHomePageBean.getData().getList();
                            //上面第一个
                            HomePageAdapter2 homePageAdapter = new HomePageAdapter2(R.layout.homepageitemzs, data);
                            homerv1.setLayoutManager(new GridLayoutManager(getContext(), 3));
                            homerv1.setAdapter(homePageAdapter);
                            homePageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    switch (view.getId()) {
                                        case R.id.homeitemzsrl:
                                            if (IsEmpty.isEmpty(MyApplication.getInstance().getToken())) {
                                                intent = new Intent(getContext(), LoginActivity.class);
                                                startActivity(intent);
                                                getActivity().finish();
                                            } else
                                                checkAdConditionAndOpen(data.get(position).getMoney(), data.get(position).getPublishDetailId(), data.get(position).getMediaType());
                                            break;
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Asks the server whether this ad may be opened and branches on the errcode. A code of 0 opens
     * the details screen with type "0" and records a browse. A code of 6001 only shows the server
     * message. A code of 6002 opens details with type "6001", shows the message and records a
     * browse. A code of 90002 opens TxFaceActivity. Any other code does nothing.
     */
    private void checkAdConditionAndOpen(String money, int publishDetailId, String mediaType) {
        XqpdPostBean mXqpdPostBean = new XqpdPostBean();
        // The id is sent as a string here but as an int in recordBrowse.
        mXqpdPostBean.setPublishDetailId("" + publishDetailId);
        OkGo.<String>post(StringUtils.jiekouqianzui + "/member/check/ad/condition")
                .tag(this)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(mXqpdPostBean)))
                .execute(new MyCallBack(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        SendMessageBean mSendMessageBean = gson.fromJson(response.body(), SendMessageBean.class);
                        if (mSendMessageBean.getErrcode() == 0) {
                            intent = new Intent(getContext(), DetailsActivity.class);
                            intent.putExtra("publishDetailId", "" + publishDetailId);
                            intent.putExtra("mediaType", "" + mediaType);
                            intent.putExtra("money", money);
                            intent.putExtra("type", "0");
                            startActivity(intent);
                            // A browse is recorded only on the branches that open the details
                            // screen.
                            recordBrowse(publishDetailId);
                        } else if (mSendMessageBean.getErrcode() == 6001) {
                            Toast.makeText(getContext(), mSendMessageBean.getErrmsg(), Toast.LENGTH_LONG).show();
                        } else if (mSendMessageBean.getErrcode() == 6002) {
                            intent = new Intent(getContext(), DetailsActivity.class);
                            intent.putExtra("publishDetailId", "" + publishDetailId);
                            intent.putExtra("mediaType", "" + mediaType);
                            intent.putExtra("money", money);
                            intent.putExtra("type", "6001");
                            startActivity(intent);
                            Toast.makeText(getContext(), mSendMessageBean.getErrmsg(), Toast.LENGTH_LONG).show();
                            recordBrowse(publishDetailId);
                        } else if (mSendMessageBean.getErrcode() == 90002) {
                            intent = new Intent(getContext(), TxFaceActivity.class);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * 记录浏览
     */
    private void recordBrowse(int publishDetailId) {
        // Posts a "browse" record for the ad to the collection endpoint; the reply body is not
        // used.
        ScLlPostBean mScLlPostBean = new ScLlPostBean();
        mScLlPostBean.setType("browse");
        mScLlPostBean.setPublishDetailId(publishDetailId);
        OkGo.<String>post(StringUtils.jiekouqianzui + "/member/ad/collection")
                .tag(this)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(mScLlPostBean)))
                .execute(new MyCallBack(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
    }

    /**
     * Lets the banner load each entry of its image list through Glide, passing the entry as given.
     */
    private class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }
}
