/*
 * Shows the home tab's list of ad rows with pull-to-refresh, and sends each row's taps to
 * favoriting, opening details, or a WeChat share popup. loadHomePage posts the current page to the
 * list endpoint and appends the results to the shared allrows list, then builds a new adapter over
 * that list. Refresh and the double-pull load-more both reset page to 1 and clear allrows before
 * loading. Row actions first check for a stored token and send users without one to login. Every
 * request is tagged with this fragment so onDestroyView can cancel it before the views are
 * unbound.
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
import example.a5diandian.com.myapplication.utils.LogUtil;
import example.a5diandian.com.myapplication.utils.MyCallBack;
import example.a5diandian.com.myapplication.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/*
 *首页
 * */
public class TabFragment1 extends Fragment {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; after that both bound
     * view fields are null.
     */
    Unbinder unbinder;
    /**
     * Page index sent to the list endpoint; both refresh paths set it back to 1 before loading.
     */
    private int page = 1;
    @BindView(R.id.tabfr1_rv)
    RecyclerView tabfr1Rv; //首页列表
    @BindView(R.id.tabfr1_cf)
    PullToRefreshLayout tabfr1Cf;
    /**
     * Time in milliseconds of the last load-more pull that only showed the hint. It starts at 0,
     * so the first pull after creation always takes the hint branch.
     */
    private long firstPressedTime;
    /**
     * Reused for every navigation from this fragment: login, details and face check.
     */
    private Intent intent;
    /**
     * Rows behind the adapter. Loads append to it, and each new adapter wraps this same list, so
     * click positions index straight into it.
     */
    private List<HomePageBean.DataBean.ListBean> allrows = new ArrayList<>();
    /**
     * Created again on every share call.
     */
    IWXAPI wxApi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_fragment1, container, false);
        // Must run before any use of tabfr1Rv or tabfr1Cf, which stay null until bound.
        unbinder = ButterKnife.bind(this, view);

        tabfr1Rv.setHasFixedSize(true);//固定RV高度
        tabfr1Rv.setNestedScrollingEnabled(false);

        tabfr1Cf.setHeaderView(new HeadRefreshView(getContext()));
        tabfr1Cf.setFooterView(new LoadMoreView(getContext()));
        // Both callbacks are driven by the pull layout; each must call its finish method so the
        // header or footer closes.
        tabfr1Cf.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() { //去刷新
                page = 1;
                // Clearing and notifying before the request makes the old rows vanish at once
                // instead of staying on screen until the response.
                allrows.clear();
                if (tabfr1Rv.getAdapter() != null) tabfr1Rv.getAdapter().notifyDataSetChanged();
                loadHomePage();
                // loadHomePage returns immediately, so the header closes and the list scrolls to
                // the top before the new rows arrive.
                tabfr1Cf.finishRefresh();
                tabfr1Rv.scrollToPosition(0);
            }

            @Override
            public void loadMore() { //底部刷新，两秒内再拉一次才重新加载
                // Only a second pull within 2000 ms of the hint reloads. Example: a hint at
                // t=10000 stores 10000; a pull at t=11500 gives 1500 < 2000 and reloads page 1,
                // while one at t=12500 shows the hint again and restarts the window.
                if (System.currentTimeMillis() - firstPressedTime < 2000) {
                    page = 1;
                    allrows.clear();
                    if (tabfr1Rv.getAdapter() != null) tabfr1Rv.getAdapter().notifyDataSetChanged();
                    loadHomePage();
                    tabfr1Cf.finishLoadMore();
                    tabfr1Rv.scrollToPosition(0);

                } else {
                    Toast.makeText(getContext(), "\u5df2\u7ecf\u5230\u5e95\u4e86\uff0c\u82e5\u60f3\u5237\u65b0\u4e24\u79d2\u5185\u518d\u62c9\u4e00\u6b21", Toast.LENGTH_SHORT).show();
                    // Storing this pull's time opens the two-second window checked above.
                    firstPressedTime = System.currentTimeMillis();
                    // The footer is closed in this branch too, otherwise it would stay open after
                    // the hint.
                    tabfr1Cf.finishLoadMore();
                }

            }
        });


        //首页数据
        loadHomePage();


        return view;
    }

    //首页数据
    private void loadHomePage() {

        // Gson serialises these fields into the JSON body. The page size is fixed at 10 and the
        // type at "NEW".
        HomePagePostBean homePagePostBean = new HomePagePostBean();
        homePagePostBean.setPageIndex(page);
        homePagePostBean.setPageSize(10);
        homePagePostBean.setType("NEW");

        Log.d("respll1", System.currentTimeMillis() + "");
        // Tagged with this fragment so cancelTag in onDestroyView drops the response once the
        // views are gone.
        OkGo.<String>post(StringUtils.jiekouqianzui + "/member/list/ad")
                .tag(this)
                .isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(homePagePostBean)))
                .execute(new MyCallBack(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.e("fnddd", response.body());
                        Log.d("respll2", System.currentTimeMillis() + "");
                        // Only errcode 0 changes anything. For any other code the list, adapter
                        // and click handler stay as they were.
                        HomePageBean homePageBean = new Gson().fromJson(response.body(), HomePageBean.class);
                        if (homePageBean.getErrcode() == 0) {
                            List<HomePageBean.DataBean.ListBean> list = homePageBean.getData().getList();
                            Log.d("shuzi", (list == null ? 0 : list.size()) + "");
                            // A null or empty page adds no rows but still goes on to rebuild the
                            // adapter, so the empty view below can show.
                            if (!IsEmpty.isEmpty(list)) { //返回的列表不为空
                                for (int i = 0; i < list.size(); i++) {
                                    allrows.add(list.get(i));
                                }
                            }
                            Log.d("shuzi1", allrows.size() + "");
                            // A fresh adapter and layout manager are set on every successful load.
                            // Because they wrap the whole accumulated allrows, all rows appear,
                            // not just this page.
                            HomePageAdapter homePageAdapter = new HomePageAdapter(R.layout.homerv_item, allrows);
                            tabfr1Rv.setLayoutManager(new LinearLayoutManager(getContext()));
                            tabfr1Rv.setAdapter(homePageAdapter);
                            //无数据列表
                            if (IsEmpty.isEmpty(allrows)) {
                                Adapternull.setAdapterView(getActivity(), homePageAdapter, "\u6682\u65e0\u5185\u5bb9", R.drawable.emptyadapter_img, false);

                            }

                            // The position passed in indexes allrows directly, which holds because
                            // the adapter was built over that same list.
                            homePageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    switch (view.getId()) {
                                        case R.id.homeitem_sc: //收藏
                                            // No token means the user is not logged in. Login
                                            // opens and the host activity finishes; the same guard
                                            // protects the details and share taps.
                                            if (IsEmpty.isEmpty(MyApplication.getInstance().getToken())) { //没有登录
                                                intent = new Intent(getContext(), LoginActivity.class);
                                                startActivity(intent);
                                                getActivity().finish();
                                            } else {
                                                // The row object is passed as well, so
                                                // toggleFavorite can flip its flag and redraw after
                                                // the server answers.
                                                toggleFavorite(allrows.get(position).getPublishDetailId(), homePageAdapter, allrows.get(position));
                                            }

                                            break;
                                        case R.id.homeitem_allrl: //详情

                                            if (IsEmpty.isEmpty(MyApplication.getInstance().getToken())) {
                                                intent = new Intent(getContext(), LoginActivity.class);
                                                startActivity(intent);
                                                getActivity().finish();
                                            } else {
                                                // The server decides whether details may open; money
                                                // and mediaType are only forwarded to the details
                                                // screen.
                                                checkAdCondition(allrows.get(position).getMoney(), allrows.get(position).getPublishDetailId(), allrows.get(position).getMediaType());
                                            }
                                            break;
                                        case R.id.homeitem_fx: //分享

                                            if (IsEmpty.isEmpty(MyApplication.getInstance().getToken())) {
                                                intent = new Intent(getContext(), LoginActivity.class);
                                                startActivity(intent);
                                                getActivity().finish();
                                            } else {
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

    //弹出分享
    private void popuwindowfx(HomePageBean.DataBean.ListBean listBean) {
        // Builds a focusable popup filled from the row and dims the activity behind it. It also
        // fetches the remaining invite count, which fills in whenever its response arrives,
        // possibly after the popup is shown.
        LayoutInflater inflaterfx = LayoutInflater.from(getContext());
//导入布局
        View viewfx = inflaterfx.inflate(R.layout.pwindow_fx, null);
//创建窗口
        final PopupWindow window = new PopupWindow(viewfx, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
//设置窗口外空白处颜色
        backgroundAlpha(0.2f);
//设置窗口背景
        window.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
//设置点击窗口外边窗口消失
        window.setOutsideTouchable(true);
//设置此参数获得焦点，否则无法点击
        window.setTouchable(true);
//弹出窗口时 出现在根布局的底部
        View rootviewfx = LayoutInflater.from(getContext()).inflate(R.layout.fragment_tab_fragment1, null);

        //邀请人数
        TextView tvyqrs = viewfx.findViewById(R.id.pwindowfx_yqrs);
        //微信朋友圈
        ImageView wximg1 = viewfx.findViewById(R.id.pwindowfx_wyimg1);
        //微信好友
        ImageView wximg2 = viewfx.findViewById(R.id.pwindowfx_wyimg2);
        //分享的详情
        AutoRelativeLayout rladdxq = viewfx.findViewById(R.id.pwindowfx_wyrl2);
        CircleImageView imghead = viewfx.findViewById(R.id.pwindowfx_headimg);
        //名
        TextView tvmc = viewfx.findViewById(R.id.pwindowfx_name);
        //介绍
        TextView tvjs = viewfx.findViewById(R.id.pwindowfx_content);
        //地址
        TextView tvdz = viewfx.findViewById(R.id.pwindowfx_address);

        // The detail block is made visible explicitly before it is filled from the row.
        rladdxq.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(listBean.getLogoUrl()).into(imghead);
        tvmc.setText(listBean.getName());
        tvjs.setText(listBean.getTitle());
        tvdz.setText(listBean.getAddress());

        //微信朋友圈
        wximg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scene 1 shares to the timeline, since wechatShare maps only 0 to a chat. The
                // link joins urlFine, the row id and the invite code; for example, id 42 and code
                // ABC give urlFine + "shareDetails?publishDetailId=42&inviteCode=ABC".
                wechatShare(1, listBean.getTitle(), listBean.getContent(), StringUtils.urlFine + "shareDetails?publishDetailId=" + listBean.getPublishDetailId() + "&inviteCode=" + MyApplication.getInstance().getYqm());
            }
        });
        //微信好友
        wximg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scene 0 sends the same link to a chat session.
                wechatShare(0, listBean.getTitle(), listBean.getContent(), StringUtils.urlFine + "shareDetails?publishDetailId=" + listBean.getPublishDetailId() + "&inviteCode=" + MyApplication.getInstance().getYqm());
            }
        });


        OkGo.<String>get(StringUtils.jiekouqianzui + "/member/residue/register")
                .tag(this)
                .execute(new MyCallBack(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResidueregisterBean residueregisterBean = new Gson().fromJson(response.body(), ResidueregisterBean.class);
                        // The count is written only on errcode 0; otherwise the text view keeps
                        // its layout default.
                        if (residueregisterBean.getErrcode() == 0) {
                            tvyqrs.setText(residueregisterBean.getData().getResidueRegisterNum() + "");
                        }
                    }
                });

        // Runs however the popup closes, including outside touches, so the window always returns
        // to full alpha.
        window.setOnDismissListener(() -> {
            //在dismiss中恢复透明度
            backgroundAlpha(1f);
            window.dismiss();
        });

        // Gravity.BOTTOM with y = 40 places the popup 40 px up from the bottom edge, centred
        // horizontally by its x offset of 0.
        window.showAtLocation(rootviewfx,
                Gravity.BOTTOM, 0, 40);

    }

    /**
     * 设置窗口透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.2 while the popup is open and 1 after
        // it closes. FLAG_DIM_BEHIND is added on every call and never cleared here.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    //分享到微信，scene分享到朋友或朋友圈
    private void wechatShare(int scene, String title, String describe, String url) {
        // The API object is created and registered on every share, before the request is sent.
        wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        WXWebpageObject webpage = new WXWebpageObject();

        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = describe;
        // The thumbnail is always the app logo drawable, whatever the row.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.lhws_logo);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request a distinct transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // 0 picks a chat session, and any other value picks the timeline.
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }


    //检查能否打开详情
    private void checkAdCondition(String money, int publishDetailId, String mediaType) {

        // The id is sent as a string, so 42 becomes "42" in the JSON body.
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
                        // errcode 0 opens details with type "0" and records a browse. 6001 only
                        // shows the message. 6002 or 6003 open details with type "6001", show the
                        // message and record a browse. 90002 opens the face check. Any other code
                        // does nothing.
                        if (sendMessageBean.getErrcode() == 0) {
                            intent = new Intent(getContext(), DetailsActivity.class);
                            intent.putExtra("publishDetailId", publishDetailId + "");
                            // Concatenating with "" turns a null mediaType into the text "null".
                            intent.putExtra("mediaType", mediaType + "");
                            intent.putExtra("money", money);
                            intent.putExtra("type", "0");
                            startActivity(intent);
                            //播放记录
                            recordBrowse(publishDetailId);
                        } else if (sendMessageBean.getErrcode() == 6001) {
                            Toast.makeText(getContext(), sendMessageBean.getErrmsg(), Toast.LENGTH_LONG).show();
                        } else if (sendMessageBean.getErrcode() == 6002 || sendMessageBean.getErrcode() == 6003) {
                            intent = new Intent(getContext(), DetailsActivity.class);
                            intent.putExtra("publishDetailId", publishDetailId + "");
                            intent.putExtra("mediaType", mediaType + "");
                            intent.putExtra("money", money);
                            intent.putExtra("type", "6001");
                            startActivity(intent);
                            Toast.makeText(getContext(), sendMessageBean.getErrmsg(), Toast.LENGTH_LONG).show();
                            //播放记录
                            recordBrowse(publishDetailId);
                        } else if (sendMessageBean.getErrcode() == 90002) {
                            //去刷脸
                            intent = new Intent(getContext(), TxFaceActivity.class);
                            startActivity(intent);
                        }

                    }
                });

    }


    //播放记录
    private void recordBrowse(int publishDetailId) {
        // Uses the same endpoint as favoriting, distinguished only by type "browse". The response
        // is ignored, so a failed record goes unnoticed.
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
    private void toggleFavorite(int publishDetailId, HomePageAdapter adapter, HomePageBean.DataBean.ListBean listBean) {

        // The local flag is flipped only after errcode 0: "0" becomes "1", and any other value
        // becomes "0". Example: a row showing "1" goes to "0" with the cancel message.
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
                                Toast.makeText(getContext(), "\u6536\u85cf\u6210\u529f", Toast.LENGTH_LONG).show();
                                listBean.setIsFavorite("1");
                            } else {
                                Toast.makeText(getContext(), "\u53d6\u6d88\u6536\u85cf\u6210\u529f", Toast.LENGTH_LONG).show();
                                listBean.setIsFavorite("0");
                            }
                            // Redraws the rows so the changed favorite flag shows. This uses the
                            // adapter captured when the click listener was attached.
                            adapter.notifyDataSetChanged();

                        } else {
                            // For a non-zero errcode the server message is shown and the row's
                            // flag stays as it was.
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
        // Runs after cancelling, so no response callback can touch the now-null views.
        unbinder.unbind();

    }
}
