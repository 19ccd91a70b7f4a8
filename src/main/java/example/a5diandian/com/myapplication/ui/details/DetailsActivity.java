/*
 * Shows one published item, chosen by id, with its details, an image banner or a video, a timed
 * quiz, comments, like and favorite toggles, and sharing. onResume drives the data flow: it
 * reloads the first comment page and, unless a quiz-related popup is open or a correct answer was
 * already recorded, calls loadDetails, whose response fills the views and starts a countdown on
 * mCountHandler. When the countdown reaches zero, the answer button opens the question popup, and
 * checkAnswer sends the server's reply to the success, xj or failure popup. Those popups share the
 * appbo and asucbo flags with onResume and share the countdown state with the handler. Most
 * requests post Gson-built JSON to paths under StringUtils.jiekouqianzui and are tagged with this
 * activity.
 */
package example.a5diandian.com.myapplication.ui.details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import example.a5diandian.com.myapplication.R;
import example.a5diandian.com.myapplication.adapter.DetailsplAdapter;
import example.a5diandian.com.myapplication.base.MyApplication;
import example.a5diandian.com.myapplication.bean.DetailsBean;
import example.a5diandian.com.myapplication.bean.DetailsCommentBean;
import example.a5diandian.com.myapplication.bean.QuestionBean;
import example.a5diandian.com.myapplication.bean.ResidueregisterBean;
import example.a5diandian.com.myapplication.bean.SendMessageBean;
import example.a5diandian.com.myapplication.bean2.DetailsCommentPostBean;
import example.a5diandian.com.myapplication.bean2.DetailsPostBean;
import example.a5diandian.com.myapplication.bean2.DetailsplPostBean;
import example.a5diandian.com.myapplication.bean2.QuestionPostBean;
import example.a5diandian.com.myapplication.bean2.QuestionPostBean2;
import example.a5diandian.com.myapplication.bean2.ScLlPostBean;
import example.a5diandian.com.myapplication.utils.ActivityManager;
import example.a5diandian.com.myapplication.utils.Adapternull;
import example.a5diandian.com.myapplication.utils.ColorString;
import example.a5diandian.com.myapplication.utils.IsEmpty;
import example.a5diandian.com.myapplication.utils.MyCallBack;
import example.a5diandian.com.myapplication.utils.StringUtils;
import example.a5diandian.com.myapplication.utils.ZToast;

import ezy.ui.view.NoticeView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class DetailsActivity extends AppCompatActivity {

    @BindView(R.id.details_back)
    ImageView detailsBack;
    /**
     * Share icon; its listener is attached only inside a successful loadDetails response, so
     * popuwindowfx always finds detailsBean filled.
     */
    @BindView(R.id.details_fx)
    ImageView detailsFx;
    @BindView(R.id.details_title)
    TextView detailsTitle;
    @BindView(R.id.details_logo)
    CircleImageView detailsLogo;
    @BindView(R.id.details_name)
    TextView detailsName;
    @BindView(R.id.details_address)
    TextView detailsAddress;
    /**
     * Action button whose icon and click target are chosen in loadDetails from the item's
     * promotionType; it stays in its layout state when no branch applies.
     */
    @BindView(R.id.details_xqxz)
    ImageView detailsXqxz;
    /**
     * Favorite container; loadDetails wires it to toggleLikeOrFavorite with type "favorite".
     */
    @BindView(R.id.details_scrl)
    AutoRelativeLayout detailsScrl;
    /**
     * Like container; loadDetails wires it to toggleLikeOrFavorite with type "like".
     */
    @BindView(R.id.details_dianzanrl)
    AutoRelativeLayout detailsDianzanrl;
    @BindView(R.id.details_content)
    TextView detailsContent;
    /**
     * Image carousel, shown only when mediaType is "img" and hidden for video items.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.details_wyimg)
    ImageView detailsWyimg;
    @BindView(R.id.details_wyxian)
    TextView detailsWyxian;
    @BindView(R.id.details_wyrl1)
    AutoRelativeLayout detailsWyrl1;
    @BindView(R.id.details_wyxian2)
    TextView detailsWyxian2;
    @BindView(R.id.details_wyrl2)
    AutoRelativeLayout detailsWyrl2;
    @BindView(R.id.details_wyscdzrl)
    AutoLinearLayout detailsWyscdzrl;
    /**
     * Scrolling notice view started with the randomRecord strings from the detail response.
     */
    @BindView(R.id.details_redian)
    NoticeView detailsRedian;
    /**
     * Countdown progress: its max is zongcount and its progress is the elapsed seconds, zongcount
     * - countSeconds.
     */
    @BindView(R.id.details_pro)
    ProgressBar detailsPro;
    @BindView(R.id.details_ijkrl)
    AutoRelativeLayout detailsIjkrl;
    /**
     * Video player used when mediaType is not "img"; onPause, onDestroy and onBackPressed call the
     * Jzvd static helpers for it.
     */
    @BindView(R.id.detailsjz_video)
    JzvdStd detailsjzVideo;
    @BindView(R.id.detailsscimg)
    ImageView detailsscimg;
    @BindView(R.id.detailssctv)
    TextView detailssctv;
    @BindView(R.id.detailsdzimg)
    ImageView detailsdzimg;
    @BindView(R.id.detailsdztv)
    TextView detailsdztv;
    @BindView(R.id.details_xieliuyan)
    TextView detailsXieliuyan;
    /**
     * Header showing "评论(total)", where total is the server's full comment count and not the
     * number loaded so far.
     */
    @BindView(R.id.details_comments_num)
    TextView detailsCommentsNum;
    /**
     * Comment list; setHasFixedSize and disabled nested scrolling are set once in onCreate, and
     * each loadComments call replaces its adapter.
     */
    @BindView(R.id.details_plrv)
    RecyclerView detailsPlrv;
    @BindView(R.id.details_moreimg)
    ImageView detailsMoreimg;
    /**
     * Answer button: onCreate disables it, every countdown tick keeps it disabled, and it becomes
     * enabled only on the tick where countSeconds is already zero; a click opens popuinit.
     */
    @BindView(R.id.details_datitv)
    TextView detailsDatitv;
    /**
     * Label of the "more comments" row; it reads "查看更多" while pages keep returning rows and
     * "您已经到底了" once a page comes back empty.
     */
    @BindView(R.id.detailsmorepltv)
    TextView detailsmorepltv;
    /**
     * Clickable "more comments" row; it is enabled while more pages may exist, and each click
     * loads the next page.
     */
    @BindView(R.id.detailsmorerl)
    AutoRelativeLayout detailsmorerl;
    /**
     * intent is rebuilt for each outgoing launch, whether the reply screen, a browser, or a call;
     * intent2 keeps the launching intent read in onCreate.
     */
    private Intent intent, intent2;


    /**
     * One-based comment page number; every path that clears allrows also resets it to 1, so the
     * list and the next page stay in step.
     */
    private int pageindex = 1;
    /**
     * Comments collected across all loaded pages; the adapter is built over this same list, so
     * appending to it changes what is shown.
     */
    private List<DetailsCommentBean.DataBean.ListBean> allrows = new ArrayList<>();
    /**
     * Holds the activity itself, used as the context for inflating, Glide, toasts and MyCallBack.
     */
    private Context context = this;
    /**
     * WeChat API handle, created and registered again on every wechatShare call.
     */
    IWXAPI wxApi;

    /**
     * Launch extras: publishDetailId identifies the item in every request, mediaType picks banner
     * or video, and money is shown in the success popup.
     */
    private String publishDetailId = "", mediaType = "", money = "";
    /**
     * Body of the detail request; its id is set once in onCreate and reused by every loadDetails
     * call.
     */
    private DetailsPostBean detailsPostBean = new DetailsPostBean();
    /**
     * Length of the video from the last detail response; onResume uses it to reset countSeconds
     * for video items.
     */
    private int videoDuration = 0;
    /**
     * appbo is true while the question popup or a result popup is open, and onResume then skips
     * loadDetails. asucbo becomes true after a correct answer and is never cleared in this class,
     * so from then on onResume no longer reloads details or restarts the countdown.
     */
    private boolean appbo = false, asucbo = false;
    /**
     * Total seconds of the current countdown; it is the progress bar's max and the base for the
     * elapsed-time calculation.
     */
    private int zongcount = 0;
    /**
     * Seconds left before answering is allowed; only the handler decrements it, and loadDetails or
     * onResume set it back to the full length.
     */
    private int countSeconds = 0;
    /**
     * Launch extra; the countdown and the answer views are handled only when it equals "0".
     */
    private String type = "";

    /**
     * Sends the first tick through runOnUiThread; the handler then reschedules itself once per
     * second. Each call starts its own chain of messages, so two calls while a chain is running
     * make countSeconds drop twice per second.
     */
    private void startCountBack() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCountHandler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * Countdown tick handler, created when the activity is constructed, so it runs on the main
     * thread's looper. Example with zongcount 15: the first tick moves 15 to 14 with progress 1;
     * the fifteenth tick moves 1 to 0 with progress 15 and text showing 0 seconds; the sixteenth
     * tick, about 15 s after the start, finds 0, enables the button and does not reschedule, which
     * ends the chain.
     */
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Above zero, decrement and queue the next tick 1000 ms later;
            // removeCallbacksAndMessages in onPause, onDestroy or the success popup cancels that
            // queued tick and stops the chain.
            if (countSeconds > 0) {
                countSeconds--;
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
                // Progress is elapsed seconds: with zongcount 30 and countSeconds now 12, the bar
                // shows 18 of 30.
                detailsPro.setProgress(zongcount - countSeconds);
                detailsDatitv.setText("再过" + countSeconds + "秒后可答题获取奖励");
                detailsDatitv.setTextColor(Color.parseColor(ColorString.colormain2));
                detailsDatitv.setEnabled(false);

            } else {
                // Final state: no tick is queued from here, so the button stays enabled until
                // another loadDetails restarts the countdown.
                detailsDatitv.setText("点击答题获取奖励");
                detailsPro.setProgress(zongcount - countSeconds);
                detailsDatitv.setTextColor(Color.parseColor(ColorString.colormain));
                detailsDatitv.setEnabled(true);
            }
        }

    };


    /**
     * No data is fetched here; onResume, which the platform calls after onCreate, triggers the
     * first comment and detail loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait; the video player's own fullscreen is left to Jzvd, and onBackPressed
        // lets it exit first.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_details);
        ButterKnife.bind(this);
        detailsPlrv.setHasFixedSize(true);
        detailsPlrv.setNestedScrollingEnabled(false);
        // The button starts disabled, so the quiz cannot open before a countdown has run to zero.
        detailsDatitv.setEnabled(false);
        // A click opens the question popup; it is only reachable once the handler has enabled the
        // button.
        detailsDatitv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popuinit();
            }
        });
        ActivityManager.getInstance().addActivity(this);
        ImmersionBar
                .with(this)
                .navigationBarColor(R.color.colorAccent)
                .statusBarDarkFont(true)
                .init();
        // The type, publishDetailId and mediaType extras must be present, because later code calls
        // equals on type and mediaType and parses publishDetailId as an int.
        intent2 = getIntent();
        type = intent2.getStringExtra("type");
        publishDetailId = intent2.getStringExtra("publishDetailId");
        mediaType = intent2.getStringExtra("mediaType");
        money = intent2.getStringExtra("money");

        detailsPostBean.setPublishDetailId(publishDetailId);
    }

    //评论列表
    private void loadComments() {
        // Re-attached on every page load; it opens the input popup with an empty name, which posts
        // a new top-level comment rather than a reply.
        detailsXieliuyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(publishDetailId, "", "", "");
            }
        });
        // Request for one page of ten comments; pageindex decides which page the server returns.
        DetailsCommentPostBean allComments = new DetailsCommentPostBean();
        allComments.setPublishDetailId(publishDetailId);
        allComments.setPageIndex(pageindex);
        allComments.setPageSize(10);
        // isSpliceUrl(true) lets OkGo append parameters to the URL while the JSON goes in the
        // request body.
        PostRequest<String> stringPostRequest = OkGo.<String>post(StringUtils.jiekouqianzui + "/member/list/comment").tag(this);
        stringPostRequest.isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(allComments))).execute(new MyCallBack(context) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("dasadeta", response.body());
                DetailsCommentBean detailsCommentBean = new Gson().fromJson(response.body(), DetailsCommentBean.class);
                // Any non-zero errcode leaves the list, the header and the "more" row exactly as
                // they were.
                if (detailsCommentBean.getErrcode() == 0) {
                    detailsCommentsNum.setText("评论(" + detailsCommentBean.getData().getTotal() + ")");
                    List<DetailsCommentBean.DataBean.ListBean> ros = detailsCommentBean.getData().getList();
                    // A non-empty page is appended and the "more" row stays active, even if the
                    // page held fewer than ten rows. With 23 comments, pages 1 to 3 add 10, 10 and
                    // 3 rows, and only the empty page 4 switches the row to the end message.
                    if (!IsEmpty.isEmpty(ros)) {
                        for (int i = 0; i < ros.size(); i++) {
                            allrows.add(ros.get(i));
                        }
                        detailsmorepltv.setText("查看更多");
                        detailsmorerl.setEnabled(true);
                        detailsMoreimg.setVisibility(View.VISIBLE);
                        // Each click moves to the next page and calls this method again; the new
                        // rows are appended to allrows rather than replacing them.
                        detailsmorerl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pageindex = pageindex + 1;
                                loadComments();
                            }
                        });
                    } else {
                        // An empty page disables the row and hides its arrow; only a full reload
                        // that resets pageindex enables it again.
                        detailsmorepltv.setText("您已经到底了");
                        detailsmorerl.setEnabled(false);
                        detailsMoreimg.setVisibility(View.GONE);
                    }

                    // A new adapter is built on every load over the whole allrows list, so the
                    // view shows every page so far, and the item click listener below is attached
                    // to this fresh adapter.
                    DetailsplAdapter adapter = new DetailsplAdapter(R.layout.detailsplitem, allrows);
                    detailsPlrv.setLayoutManager(new LinearLayoutManager(context));
                    detailsPlrv.setAdapter(adapter);
                    // When no comments exist at all, Adapternull gets the adapter together with
                    // the "暂无内容" text and the empty image.
                    if (IsEmpty.isEmpty(allrows)) {
                        Adapternull.setAdapterView(DetailsActivity.this, adapter, "暂无内容", R.drawable.emptyadapter_img, false);
                    }

                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // The position indexes allrows directly, which holds because the
                            // adapter was built over that list.
                            switch (view.getId()) {
                                case R.id.deplitem_content:
                                    // Tapping a comment's text opens the input popup with that
                                    // comment's name and id, so the popup sends a reply to that
                                    // comment.
                                    showPopupWindow(publishDetailId, allrows.get(position).getName(), allrows.get(position).getTotalReplyNum() + "", allrows.get(position).getId() + "");
                                    break;
                                case R.id.deplitem_xiajiarl:
                                    // Tapping the replies area opens DetailsHuifuActivity; every
                                    // extra is appended to "" and so arrives as a String, even for
                                    // numbers.
                                    intent = new Intent(context, DetailsHuifuActivity.class);
                                    intent.putExtra("total", allrows.get(position).getTotalReplyNum() + "");
                                    intent.putExtra("commentId", allrows.get(position).getId() + "");
                                    intent.putExtra("img", allrows.get(position).getAvatar() + "");
                                    intent.putExtra("name", allrows.get(position).getName() + "");
                                    intent.putExtra("content", allrows.get(position).getComment() + "");
                                    intent.putExtra("time", allrows.get(position).getCreateTime() + "");
                                    startActivity(intent);
                                    break;
                            }
                        }
                    });
                }

            }
        });
    }

    /**
     * Bottom input popup shared by comments and replies: an empty name posts a new comment on
     * detailId's item, and a non-empty name posts a reply to the comment with the given id. After
     * either request, success or failure, the popup closes and the comment list reloads from page
     * 1.
     */
    @SuppressLint("WrongConstant")
    private void showPopupWindow(String detailId, String name, String trn, String id) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_xuanfu, null);
        // The last constructor argument makes the popup focusable, so the EditText can receive
        // focus and typed text.
        PopupWindow mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // The second setSoftInputMode call replaces the value set by the first, so the mode in
        // effect is ADJUST_RESIZE, which lets the popup move up above the keyboard.
        mPopWindow.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        InputMethodManager imm = (InputMethodManager) context.getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard, showing it if hidden and hiding it if shown.
        imm.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);


        EditText editText = contentView.findViewById(R.id.popxuanfu_editText);
        TextView btn = contentView.findViewById(R.id.popxuanfu_btn);

        // For a reply, the hint shows "@name:" so the user can see which comment is being
        // answered.
        if (!IsEmpty.isEmpty(name)) {
            editText.setHint("@" + name + ":");
        }

        btn.setOnClickListener(v -> {
            // An empty name selects the top-level comment path; the hint is also skipped in that
            // case.
            if (IsEmpty.isEmpty(name)) {
                String content = editText.getText().toString();
                DetailsplPostBean sendPostBean = new DetailsplPostBean();
                sendPostBean.setComment(content);
                sendPostBean.setPublishDetailId(publishDetailId);
                // The comment body carries only the text and the item id; the content is sent even
                // if it is empty, since the code performs no check.
                PostRequest<String> stringPostRequest = OkGo.<String>post(StringUtils.jiekouqianzui + "/member/insert/comment").tag(this);
                stringPostRequest.isSpliceUrl(true)
                        .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(sendPostBean))).execute(new MyCallBack(context) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("restijiao", response.body());
                        SendMessageBean sendMessageBean = new Gson().fromJson(response.body(), SendMessageBean.class);
                        // Both branches clear allrows and reset pageindex before loadComments, so
                        // the list is rebuilt from page 1 and does not duplicate rows; only the
                        // toast differs.
                        if (sendMessageBean.getErrcode() == 0) {
                            mPopWindow.dismiss();
                            allrows.clear();
                            pageindex = 1;
                            loadComments();
                            ZToast.showShort("评论成功");
                        } else {
                            mPopWindow.dismiss();
                            allrows.clear();
                            pageindex = 1;
                            loadComments();
                            Toast.makeText(context, sendMessageBean.getErrmsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            } else {
                // The reply body carries the target comment id and the text, without the item id.
                String content = editText.getText().toString();
                DetailsplPostBean detailsplBean = new DetailsplPostBean();
                detailsplBean.setCommentId(id);
                detailsplBean.setReply(content);
                PostRequest<String> stringPostRequest = OkGo.<String>post(StringUtils.jiekouqianzui + "/member/insert/reply").tag(this);
                stringPostRequest.isSpliceUrl(true).upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(detailsplBean))).execute(new MyCallBack(context) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SendMessageBean sendMessageBean = new Gson().fromJson(response.body(), SendMessageBean.class);
                        // Same handling as a new comment: close, rebuild from page 1, then show
                        // either "评论成功" or the server's errmsg.
                        if (sendMessageBean.getErrcode() == 0) {
                            mPopWindow.dismiss();
                            allrows.clear();
                            pageindex = 1;
                            loadComments();
                            ZToast.showShort("评论成功");
                        } else {
                            mPopWindow.dismiss();
                            allrows.clear();
                            pageindex = 1;
                            loadComments();
                            Toast.makeText(context, sendMessageBean.getErrmsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        });
        mPopWindow.setFocusable(true);
        // The popup is shown at the bottom, using a newly inflated copy of the activity layout as
        // the anchor view.
        mPopWindow.showAtLocation(LayoutInflater.from(context).inflate(R.layout.activity_details, null),
                Gravity.BOTTOM, 0, 0);
    }

    /**
     * Local like and favorite state and counts; loadDetails seeds them from the server, and
     * toggleLikeOrFavorite only adjusts them after a successful response.
     */
    private boolean dianzanb = false, soucangb = false;
    private int likeNum = 0, favoriteNum = 0;
    //收藏---点赞
    private void toggleLikeOrFavorite(int id, String type) {
        // Posts the item id and type, "like" or "favorite", to a single endpoint; the same request
        // serves both turning a state on and turning it off.
        ScLlPostBean scLlPostBean = new ScLlPostBean();
        scLlPostBean.setType(type);
        scLlPostBean.setPublishDetailId(id);
        PostRequest<String> stringPostRequest = OkGo.<String>post(StringUtils.jiekouqianzui + "/member/ad/collection").tag(this);
        stringPostRequest.isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(scLlPostBean))).execute(new MyCallBack(context) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("dsadadasdaaa", response.body());
                SendMessageBean sendMessageBean = new Gson().fromJson(response.body(), SendMessageBean.class);
                // On success, the local flag for the chosen type flips and its count moves by one.
                // Example: with likeNum 5 and dianzanb false, a success gives 6, the filled icon
                // and "点赞成功"; tapping again gives 5 and the outline icon.
                if (sendMessageBean.getErrcode() == 0) {
                    if (type.equals("like")) {
                        if (dianzanb == false) {
                            Toast.makeText(context, "点赞成功", Toast.LENGTH_LONG).show();
                            dianzanb = true;
                            likeNum = likeNum + 1;
                            detailsdztv.setText(likeNum + "");
                            detailsdzimg.setImageResource(R.drawable.detailsdzimg1);
                        } else {
                            Toast.makeText(context, "取消点赞成功", Toast.LENGTH_LONG).show();
                            dianzanb = false;
                            detailsdzimg.setImageResource(R.drawable.detailsdzimg);
                            likeNum = likeNum - 1;
                            detailsdztv.setText(likeNum + "");
                        }
                    } else {
                        // Any type other than "like" is treated as favorite.
                        if (soucangb == false) {
                            Toast.makeText(context, "收藏成功", Toast.LENGTH_LONG).show();
                            soucangb = true;
                            detailsscimg.setImageResource(R.drawable.detailsscimg1);
                            favoriteNum = favoriteNum + 1;
                            detailssctv.setText(favoriteNum + "");
                        } else {
                            Toast.makeText(context, "取消收藏成功", Toast.LENGTH_LONG).show();
                            soucangb = false;
                            detailsscimg.setImageResource(R.drawable.detailsscimg);
                            favoriteNum = favoriteNum - 1;
                            detailssctv.setText(favoriteNum + "");
                        }
                    }
                } else {
                    // On failure, only the server's errmsg is shown; the flags, counts and icons
                    // stay unchanged.
                    Toast.makeText(context, sendMessageBean.getErrmsg(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    //专区详情
    private DetailsBean detailsBean = new DetailsBean();

    /**
     * Fetches the item and, on errcode 0, fills every detail view, seeds like and favorite state,
     * wires the share, like, favorite and action buttons, sets up the banner or the video, and
     * starts the countdown. It runs from onResume and again when the failure popup closes, so each
     * of these steps must be safe to repeat.
     */
    private void loadDetails() {
        PostRequest<String> stringPostRequest = OkGo.<String>post(StringUtils.jiekouqianzui + "/member/ad/detail").tag(this);
        stringPostRequest.isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(detailsPostBean))).execute(new MyCallBack(context) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("ssss", response.body());
                Gson gson = new Gson();
                // Stores the response in the field, not a local variable, because popuwindowfx
                // later reads the title, logo, name and address from it.
                detailsBean = gson.fromJson(response.body(), DetailsBean.class);
                if (detailsBean.getErrcode() == 0) {
                    detailsFx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popuwindowfx();
                        }
                    });
                    detailsTitle.setText(detailsBean.getData().getTitle());
                    detailsContent.setText(detailsBean.getData().getContent());
                    Glide.with(context).load(detailsBean.getData().getLogoUrl()).into(detailsLogo);
                    detailsName.setText(detailsBean.getData().getName());
                    detailsAddress.setText(detailsBean.getData().getAddress());
                    // The counters are copied into fields so that toggleLikeOrFavorite can add or
                    // subtract from the server's values.
                    likeNum = detailsBean.getData().getLikeNum();
                    favoriteNum = detailsBean.getData().getFavoriteNum();
                    detailsdztv.setText(detailsBean.getData().getLikeNum() + "");
                    detailssctv.setText(detailsBean.getData().getFavoriteNum() + "");
                    // Status arrives as a string, and only the exact value "false" means off; any
                    // other value, such as "true", sets the flag and the filled icon.
                    if (detailsBean.getData().getLikeStatus().equals("false")) {
                        dianzanb = false;
                        detailsdzimg.setImageResource(R.drawable.detailsdzimg);
                    } else {
                        dianzanb = true;
                        detailsdzimg.setImageResource(R.drawable.detailsdzimg1);
                    }
                    if (detailsBean.getData().getFavoriteStatus().equals("false")) {
                        soucangb = false;
                        detailsscimg.setImageResource(R.drawable.detailsscimg);
                    } else {
                        soucangb = true;
                        detailsscimg.setImageResource(R.drawable.detailsscimg1);
                    }
                    detailsDianzanrl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // publishDetailId is parsed to an int here because ScLlPostBean takes
                            // a numeric id, while the other requests send it as a String.
                            toggleLikeOrFavorite(Integer.parseInt(publishDetailId), "like");
                        }
                    });
                    detailsScrl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toggleLikeOrFavorite(Integer.parseInt(publishDetailId), "favorite");
                        }
                    });

                    // The action button is configured only when MyApplication's uId is neither
                    // "83" nor empty; otherwise it is hidden.
                    if (!"83".equals(MyApplication.getInstance().getuId()) && !"".equals(MyApplication.getInstance().getuId())) {

                        if (!IsEmpty.isEmpty(detailsBean.getData().getPromotionType())) {
                            // "online" opens outLink in whatever app handles ACTION_VIEW for that
                            // URI; the button is shown only when the link is non-empty.
                            if (detailsBean.getData().getPromotionType().equals("online")) {
                                if (!IsEmpty.isEmpty(detailsBean.getData().getOutLink())) {
                                    detailsXqxz.setVisibility(View.VISIBLE);
                                    detailsXqxz.setImageResource(R.drawable.details_ljgmimg);
                                    detailsXqxz.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            intent = new Intent();
                                            intent.setData(Uri.parse(detailsBean.getData().getOutLink()));
                                            intent.setAction(Intent.ACTION_VIEW);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            } else if (detailsBean.getData().getPromotionType().equals("offline")) {
                                if (!IsEmpty.isEmpty(detailsBean.getData().getContactPhone())) {
                                    detailsXqxz.setVisibility(View.VISIBLE);
                                    detailsXqxz.setImageResource(R.drawable.details_lxsj);
                                    detailsXqxz.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            popuinitphone(detailsBean.getData().getContactPhone());
                                        }
                                    });
                                }
                            } else if (detailsBean.getData().getPromotionType().equals("app")) {
                                if (!IsEmpty.isEmpty(detailsBean.getData().getAndroidLink())) {
                                    detailsXqxz.setVisibility(View.VISIBLE);
                                    detailsXqxz.setImageResource(R.drawable.details_xz);
                                    detailsXqxz.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            AllenVersionChecker
                                                    .getInstance()
                                                    .downloadOnly(UIData.create().setTitle("下载app").setContent("").setDownloadUrl(detailsBean.getData().getAndroidLink()))
                                                    .executeMission(context);
                                        }
                                    });
                                }
                            }
                        }
                    } else {
                        detailsXqxz.setVisibility(View.GONE);
                    }

                    // mediaType "img" shows a banner; any other value is handled as video.
                    if (mediaType.equals("img")) {
                        List<String> imglist = new ArrayList<>();
                        // imageUrl is a comma-separated list: "a.jpg,b.jpg" gives two banner
                        // pages, and a value without commas gives one.
                        String[] strslit = detailsBean.getData().getImageUrl().split(",");
                        for (int i = 0; i < strslit.length; i++) {
                            imglist.add(strslit[i]);
                        }
                        banner.setVisibility(View.VISIBLE);
                        banner.setIndicatorGravity(6);
                        banner.setDelayTime(5000);
                        banner.setBannerStyle(1);
                        // The banner loads each page through GlideImageLoader, which passes each
                        // list entry to Glide as the path.
                        banner.setImageLoader(new GlideImageLoader());
                        banner.setImages(imglist);
                        banner.start();

                        // Image items always count down 15 seconds, provided type is "0" and the
                        // uId is neither "83" nor empty; otherwise the answer button and progress
                        // bar are hidden.
                        if (type.equals("0")) {
                            if (!"83".equals(MyApplication.getInstance().getuId()) && !"".equals(MyApplication.getInstance().getuId())) {
                                // countSeconds and zongcount are set together, so the countdown
                                // starts with progress 0 of 15.
                                countSeconds = 15;
                                zongcount = 15;
                                detailsPro.setMax(zongcount);
                                startCountBack();

                            } else {
                                detailsDatitv.setVisibility(View.GONE);
                                detailsPro.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // The video branch hides the banner, starts playback, and takes the
                        // countdown length from the server's videoDuration.
                        String videoUrl = detailsBean.getData().getVideoUrl();
                        String firstFrameUrl = detailsBean.getData().getFirstFrame();
                        banner.setVisibility(View.GONE);
                        setupVideo(videoUrl, firstFrameUrl);
                        // These three assignments run even when type is not "0"; videoDuration is
                        // kept so that onResume can reset countSeconds for video items.
                        countSeconds = detailsBean.getData().getVideoDuration();
                        videoDuration = detailsBean.getData().getVideoDuration();
                        zongcount = detailsBean.getData().getVideoDuration();

                        // The countdown and progress max apply only for type "0" and a uId that is
                        // neither "83" nor empty; otherwise the answer views are hidden.
                        if (type.equals("0")) {
                            if (!"83".equals(MyApplication.getInstance().getuId()) && !"".equals(MyApplication.getInstance().getuId())) {
                                detailsPro.setMax(zongcount);
                                startCountBack();

                            } else {
                                detailsDatitv.setVisibility(View.GONE);
                                detailsPro.setVisibility(View.GONE);
                            }
                        }
                    }

                    // randomRecord is copied entry by entry into a new list that the notice view
                    // then cycles through.
                    List<String> redlist = new ArrayList<>();
                    for (int i = 0; i < detailsBean.getData().getRandomRecord().size(); i++) {
                        redlist.add(detailsBean.getData().getRandomRecord().get(i));
                    }
                    detailsRedian.start(redlist);
                }

            }
        });

    }


    /**
     * Confirmation popup for calling a phone number: it dims the activity to 0.2, shows the
     * number, and either cancels or dials.
     */
    private void popuinitphone(String phone) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pp_telephone, null);
        backgroundAlpha(0.2f);
        TextView pp_telephonetv = contentView.findViewById(R.id.ppt_tv1);
        Button pp_telbtn1 = contentView.findViewById(R.id.ppt_btn1);
        Button pp_telbtn2 = contentView.findViewById(R.id.ppt_btn2);
        // WRAP_CONTENT in both directions and focusable, so taps outside close it through
        // setOutsideTouchable.
        PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background drawable is set so the popup shows only its layout's own
        // background.
        window.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        View rootview = LayoutInflater.from(context).inflate(R.layout.activity_details, null);

        // Cancel restores full brightness before dismissing; the dismiss listener restores it
        // again, which has no further effect.
        pp_telbtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                window.dismiss();
            }
        });
        pp_telbtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                window.dismiss();
                // ACTION_CALL dials without a confirmation screen and needs the CALL_PHONE
                // permission; without that permission, startActivity throws a SecurityException.
                intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }
        });
        pp_telephonetv.setText(phone);
        // Every way of closing the popup, including an outside tap, restores the activity's
        // brightness.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                window.dismiss();
            }
        });
        window.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }


    /**
     * Question popup: it sets appbo so that onResume will not reload details while it is open,
     * shows the window at once, and fills the question and up to four options when
     * /member/ad/question responds. Choosing an option sends that option's id to checkAnswer
     * together with this window.
     */
    private void popuinit() {
        appbo = true;
        View contentView = LayoutInflater.from(context).inflate(R.layout.questionwindow, null);
        backgroundAlpha(0.5f);
        PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        View rootview = LayoutInflater.from(context).inflate(R.layout.activity_details, null);
        final TextView qtv = contentView.findViewById(R.id.quewindow_qtv);
        final AutoRelativeLayout wyrl1 = contentView.findViewById(R.id.quewindow_wyrl1);
        final AutoRelativeLayout wyrl2 = contentView.findViewById(R.id.quewindow_wyrl2);
        final AutoRelativeLayout wyrl3 = contentView.findViewById(R.id.quewindow_wyrl3);
        final AutoRelativeLayout wyrl4 = contentView.findViewById(R.id.quewindow_wyrl4);
        final TextView wytv1 = contentView.findViewById(R.id.quewindow_wytv1);
        final TextView wytv2 = contentView.findViewById(R.id.quewindow_wytv2);
        final TextView wytv3 = contentView.findViewById(R.id.quewindow_wytv3);
        final TextView wytv4 = contentView.findViewById(R.id.quewindow_wytv4);

        // Only the item id is sent; the server picks the question and its options.
        QuestionPostBean questionPostBean = new QuestionPostBean();
        questionPostBean.setPublishDetailId(publishDetailId);
        PostRequest<String> questionpo = OkGo.<String>post(StringUtils.jiekouqianzui + "/member/ad/question").tag(this);
        questionpo.isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(questionPostBean))).execute(new MyCallBack(context) {
            @Override
            public void onSuccess(Response<String> response) {
                final QuestionBean questionBean = new Gson().fromJson(response.body(), QuestionBean.class);
                if (questionBean.getErrcode() == 0) {
                    qtv.setText(questionBean.getData().getQuestion());
                    // Option count 1 to 4 makes that many rows visible and fills their text in
                    // order; for any other count, none of the rows is touched here.
                    switch (questionBean.getData().getList().size()) {
                        case 1:
                            wyrl1.setVisibility(View.VISIBLE);
                            wytv1.setText(questionBean.getData().getList().get(0).getOption());
                            break;
                        case 2:
                            wyrl1.setVisibility(View.VISIBLE);
                            wyrl2.setVisibility(View.VISIBLE);
                            wytv1.setText(questionBean.getData().getList().get(0).getOption());
                            wytv2.setText(questionBean.getData().getList().get(1).getOption());
                            break;
                        case 3:
                            wyrl1.setVisibility(View.VISIBLE);
                            wyrl2.setVisibility(View.VISIBLE);
                            wyrl3.setVisibility(View.VISIBLE);
                            wytv1.setText(questionBean.getData().getList().get(0).getOption());
                            wytv2.setText(questionBean.getData().getList().get(1).getOption());
                            wytv3.setText(questionBean.getData().getList().get(2).getOption());
                            break;
                        case 4:
                            wyrl1.setVisibility(View.VISIBLE);
                            wyrl2.setVisibility(View.VISIBLE);
                            wyrl3.setVisibility(View.VISIBLE);
                            wyrl4.setVisibility(View.VISIBLE);
                            wytv1.setText(questionBean.getData().getList().get(0).getOption());
                            wytv2.setText(questionBean.getData().getList().get(1).getOption());
                            wytv3.setText(questionBean.getData().getList().get(2).getOption());
                            wytv4.setText(questionBean.getData().getList().get(3).getOption());
                            break;
                    }

                    // All four rows get listeners whatever the option count; each row reads its
                    // own list index, 0 to 3, when clicked.
                    wyrl1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The window is passed along so that checkAnswer can close it before
                            // opening the result popup.
                            checkAnswer(window, questionBean.getData().getQuestionId(), questionBean.getData().getList().get(0).getId());
                        }
                    });
                    wyrl2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkAnswer(window, questionBean.getData().getQuestionId(), questionBean.getData().getList().get(1).getId());
                        }
                    });
                    wyrl3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkAnswer(window, questionBean.getData().getQuestionId(), questionBean.getData().getList().get(2).getId());
                        }
                    });
                    wyrl4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkAnswer(window, questionBean.getData().getQuestionId(), questionBean.getData().getList().get(3).getId());
                        }
                    });
                }
            }
        });




        // Closing by any route clears appbo, so the next onResume reloads details and restarts the
        // countdown.
        window.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            window.dismiss();
            appbo = false;
        });
        window.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }


    /**
     * Share popup: it shows the item's logo, name, title and address from the last detail
     * response, fetches a count from /member/residue/register for yqrstv, and offers two WeChat
     * targets that share a link to this item carrying the user's invite code.
     */
    private void popuwindowfx() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pwindow_fx, null);
        backgroundAlpha(0.2f);
        TextView yqrstv = contentView.findViewById(R.id.pwindowfx_yqrs);
        ImageView pengyouquan = contentView.findViewById(R.id.pwindowfx_wyimg1);
        ImageView wweixin = contentView.findViewById(R.id.pwindowfx_wyimg2);
        AutoRelativeLayout rlhaibaobao = contentView.findViewById(R.id.pwindowfx_wyrl2);
        CircleImageView detailsLogo2 = contentView.findViewById(R.id.pwindowfx_headimg);
        TextView detailsName2 = contentView.findViewById(R.id.pwindowfx_name);
        TextView pwindowfx_content = contentView.findViewById(R.id.pwindowfx_content);
        TextView detailsAddress2 = contentView.findViewById(R.id.pwindowfx_address);
        rlhaibaobao.setVisibility(View.VISIBLE);
        // detailsBean must already hold a successful response; the share icon and the success
        // popup, the two routes to this popup, both come after one.
        Glide.with(context).load(detailsBean.getData().getLogoUrl()).into(detailsLogo2);
        detailsName2.setText(detailsBean.getData().getName());
        pwindowfx_content.setText(detailsBean.getData().getTitle());
        detailsAddress2.setText(detailsBean.getData().getAddress());
        PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        View rootview = LayoutInflater.from(context).inflate(R.layout.activity_details, null);

        // A GET with no body; yqrstv is filled only if the response's errcode is 0, and otherwise
        // keeps its layout text.
        OkGo.<String>get(StringUtils.jiekouqianzui + "/member/residue/register").tag(this).execute(new MyCallBack(context) {
            @Override
            public void onSuccess(Response<String> response) {
                ResidueregisterBean residueregisterBean = new Gson().fromJson(response.body(), ResidueregisterBean.class);
                if (residueregisterBean.getErrcode() == 0) {
                    yqrstv.setText(residueregisterBean.getData().getResidueRegisterNum() + "");
                }
            }
        });
        // This button passes flag 1, which wechatShare maps to the WeChat timeline scene.
        pengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared link is StringUtils.urlFine +
                // "shareDetails?publishDetailId=<id>&inviteCode=<code>", where the code comes from
                // MyApplication.getYqm().
                wechatShare(1, detailsBean.getData().getTitle(), detailsBean.getData().getContent(), StringUtils.urlFine + "shareDetails?publishDetailId=" + publishDetailId +
                        "&inviteCode=" + MyApplication.getInstance().getYqm());
            }
        });
        // This button passes flag 0, which wechatShare maps to a WeChat chat session.
        wweixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechatShare(0, detailsBean.getData().getTitle(), detailsBean.getData().getContent(), StringUtils.urlFine + "shareDetails?publishDetailId=" + publishDetailId +
                        "&inviteCode=" + MyApplication.getInstance().getYqm());
            }
        });
        // Closing restores brightness; the popup stays open after a share request, so the user
        // closes it afterwards.
        window.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            window.dismiss();
        });
        // Anchored at the bottom and raised 40 px from it.
        window.showAtLocation(rootview, Gravity.BOTTOM, 0, 40);
    }


    /**
     * Builds and sends a WeChat web-page share: flag 0 targets a chat session and any other value
     * targets the timeline. The title, description and URL come from the caller, and the thumbnail
     * is always the lhws_logo drawable.
     */
    private void wechatShare(int flag, String title, String desc, String url) {
        wxApi = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID", true);
        wxApi.registerApp("WECHAT_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        // The thumbnail is decoded from a resource on every share; setThumbImage turns it into the
        // message's thumbnail bytes.
        Bitmap thumb = BitmapFactory.decodeResource(this.getResources(), R.drawable.lhws_logo);
        msg.setThumbImage(thumb);
        //构造消息请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction string that identifies this
        // request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        //发送请求
        wxApi.sendReq(req);
    }


    /**
     * Sets the activity window's alpha, from 0.0 to 1.0; the popups pass 0.2 or 0.5 to dim the
     * screen behind them, and every closing path passes 1f to restore it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        // FLAG_DIM_BEHIND is added on each call and never cleared; an alpha of 1f still shows the
        // window at full brightness.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    /**
     * Sends the chosen option and routes the reply: errcode 0 opens the success popup, 6001 opens
     * popuinitxj, and 60001 opens the failure popup. Any other code leaves the question popup open
     * and the screen dimmed.
     */
    private void checkAnswer(PopupWindow window, int questionId, int optionId) {
        QuestionPostBean2 questionPostBean2 = new QuestionPostBean2();
        questionPostBean2.setQuestionId(questionId + "");
        questionPostBean2.setOptionId(optionId + "");
        questionPostBean2.setPublishDetailId(publishDetailId);
        PostRequest<String> stringPostRequest = OkGo.<String>post(StringUtils.jiekouqianzui + "/member/check/answer").tag(this);
        stringPostRequest.isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(questionPostBean2))).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                SendMessageBean sendMessageBean = new Gson().fromJson(response.body(), SendMessageBean.class);
                if (sendMessageBean.getErrcode() == 0) {
                    // Dismissing the question window runs its listener, which clears appbo, and
                    // the next popup then sets appbo again. The order keeps onResume from
                    // reloading details between the two popups.
                    backgroundAlpha(1f);
                    window.dismiss();
                    popuinitsc();
                } else if (sendMessageBean.getErrcode() == 6001) {
                    backgroundAlpha(1f);
                    window.dismiss();
                    popuinitxj();
                } else if (sendMessageBean.getErrcode() == 60001) {
                    backgroundAlpha(1f);
                    window.dismiss();
                    popuinitfe();
                }
            }
        });
    }


    /**
     * Failure popup. The retry button dismisses the popup; dismissing it clears appbo and calls
     * loadDetails once, which restarts the countdown for another try. The other button closes the
     * activity.
     */
    private void popuinitfe() {
        // While this popup is open, appbo blocks onResume from reloading details; an outside tap
        // also closes it through the dismiss listener and so reloads details too.
        appbo = true;
        View contentView = LayoutInflater.from(context).inflate(R.layout.fail_scwindow, null);
        backgroundAlpha(0.5f);
        PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        View rootview = LayoutInflater.from(context).inflate(R.layout.activity_details, null);
        Button pdewbtn1 = contentView.findViewById(R.id.detflwindow_btn1);
        Button pdewbtn2 = contentView.findViewById(R.id.detflwindow_btn2);
        pdewbtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pdewbtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                window.dismiss();
            }
        });
        // loadDetails runs before brightness is restored; the request completes later, and its
        // response restarts the countdown for type "0" items.
        window.setOnDismissListener(() -> {
            appbo = false;
            loadDetails();
            backgroundAlpha(1f);
            window.dismiss();
        });
        window.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }


    /**
     * Popup for errcode 6001: its only action closes the activity. Closing it any other way clears
     * appbo but does not reload details, so the answer button stays enabled after the finished
     * countdown.
     */
    private void popuinitxj() {
        appbo = true;
        View contentView = LayoutInflater.from(context).inflate(R.layout.detailsxj_window, null);
        backgroundAlpha(0.5f);
        PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        View rootview = LayoutInflater.from(context).inflate(R.layout.activity_details, null);
        TextView tv = contentView.findViewById(R.id.detxj_wytv1);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // appbo is cleared last, which lets the next onResume reload details and restart the
        // countdown.
        window.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            window.dismiss();
            appbo = false;
        });
        window.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }


    /**
     * Popup for a correct answer: it shows the amount from the money extra and offers sharing or
     * leaving. It sets asucbo, which is never cleared, so later onResume calls never restart the
     * countdown.
     */
    private void popuinitsc() {
        asucbo = true;
        appbo = true;
        View contentView = LayoutInflater.from(context).inflate(R.layout.details_scwindow, null);
        backgroundAlpha(0.5f);
        PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        View rootview = LayoutInflater.from(context).inflate(R.layout.activity_details, null);
        TextView scwindow_wytv2 = contentView.findViewById(R.id.detscwindow_wytv2);
        Button scwindow_btn1 = contentView.findViewById(R.id.detscwindow_btn1);
        Button scwindow_btn2 = contentView.findViewById(R.id.detscwindow_btn2);
        // The money extra is shown as is: "2" becomes "+2元", and a missing extra becomes "+null元".
        scwindow_wytv2.setText("+" + money + "元");
        // Share first dismisses this popup, whose listener restores brightness and clears appbo,
        // and then opens popuwindowfx, which dims to 0.2 again.
        scwindow_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                popuwindowfx();
            }
        });
        scwindow_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                window.dismiss();
                finish();
            }
        });
        // Every close, whichever button or outside tap caused it, hides the answer button and
        // progress bar and cancels any queued tick, so the quiz cannot be opened again on this
        // screen.
        window.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            window.dismiss();
            detailsDatitv.setVisibility(View.GONE);
            detailsPro.setVisibility(View.GONE);
            mCountHandler.removeCallbacksAndMessages(null);
            appbo = false;
        });
        window.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }


    /**
     * Banner image loader that hands each entry of the image list, a URL string from the comma
     * split, straight to Glide.
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }


    /**
     * Loads the video with an empty title, shows the first-frame URL as the poster through Glide,
     * and starts playback at once without waiting for a tap.
     */
    private void setupVideo(String videoUrl, String ImageURL) {
        detailsjzVideo.setUp(videoUrl, "");

        Glide.with(this).load(ImageURL).into(detailsjzVideo.posterImageView);

        detailsjzVideo.startVideo();
        detailsjzVideo.seekToInAdvance = 1000;
    }


    /**
     * Leaving the screen stops video playback and cancels the countdown, so time spent away does
     * not count; onResume later restarts it from the full length unless a popup flag is set.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
        mCountHandler.removeCallbacksAndMessages(null);

    }

    /**
     * Runs after onCreate and on every return to the screen: the comments always reload from page
     * 1, and details reload only when no quiz-related popup is open and no correct answer is
     * recorded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The list is cleared and the page reset before loading, so that returning from the reply
        // screen does not append duplicate rows.
        allrows.clear();
        pageindex = 1;
        loadComments();
        Log.d("smzqall", "resume");
        // If appbo is set, nothing restarts here, and the countdown cancelled in onPause stays
        // stopped until that popup closes. Once asucbo is set, details are never reloaded again in
        // this activity.
        if (!appbo && !asucbo) {
            if (mediaType.equals("img")) {
                // The reset duplicates what loadDetails sets, except that a video item uses
                // videoDuration from the previous response until the new one arrives.
                countSeconds = 15;
            } else {
                countSeconds = videoDuration;
            }
            loadDetails();
        }
    }

    /**
     * Jzvd.backPress is called so the player leaves any fullscreen state, and queued ticks are
     * removed so that no handler message touches views after destruction.
     */
    @Override
    protected void onDestroy() {
        Jzvd.backPress();
        mCountHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Jzvd.backPress returns true when the player handled the press itself, for example by leaving
     * fullscreen; only otherwise does back close the activity.
     */
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }



    @OnClick(R.id.details_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.details_back:
                finish();
                break;
        }
    }
}
