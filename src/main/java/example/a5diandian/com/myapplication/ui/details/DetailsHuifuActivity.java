/*
 * Shows one comment and the paged list of its replies, and lets the user post a new reply.
 * initView reads the comment's id, author, avatar, text, time and reply total from the starting
 * intent, fills the header, and requests page 1 through loadReplies. loadReplies posts the comment
 * id and page number to the reply-list endpoint, appends the returned rows to allrows and rebuilds
 * the adapter over that accumulated list; the "more" row fetches the next page. Tapping the
 * comment text opens a bottom popup whose send button posts the reply, then clears allrows, resets
 * the page to 1 and reloads, whatever the result.
 */
package example.a5diandian.com.myapplication.ui.details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import example.a5diandian.com.myapplication.R;
import example.a5diandian.com.myapplication.adapter.DetailsHuifuAdapter;
import example.a5diandian.com.myapplication.base.BaseActivity;
import example.a5diandian.com.myapplication.bean.DetailsHuifuBean;
import example.a5diandian.com.myapplication.bean.SendMessageBean;
import example.a5diandian.com.myapplication.bean2.DetailsHuifuPostBean;
import example.a5diandian.com.myapplication.bean2.DetailsplPostBean;
import example.a5diandian.com.myapplication.utils.Adapternull;
import example.a5diandian.com.myapplication.utils.IsEmpty;
import example.a5diandian.com.myapplication.utils.MyCallBack;
import example.a5diandian.com.myapplication.utils.StringUtils;
import example.a5diandian.com.myapplication.utils.ZToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class DetailsHuifuActivity extends BaseActivity {
    /**
     * ButterKnife.bind in onCreate fills these fields; each id must exist in the activity's layout
     * with a matching widget class, or binding throws.
     */
    @BindView(R.id.title_finishimg)
    ImageView titleFinishimg;
    @BindView(R.id.title_wenhaoimg)
    ImageView titleWenhaoimg;
    @BindView(R.id.title_tv2)
    TextView titleTv2;

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.detailshf_rv)
    RecyclerView detailshfRv;
    @BindView(R.id.detailshf_wytv)
    TextView detailshfWytv;
    @BindView(R.id.detailshf_wytv2)
    TextView detailshfWytv2;
    @BindView(R.id.detailsfumoretv)
    TextView detailsfumoretv;
    @BindView(R.id.detailsfumoreimg)
    ImageView detailsfumoreimg;
    @BindView(R.id.detailsfumorerl)
    AutoRelativeLayout detailsfumorerl;
    @BindView(R.id.detailshf_img)
    CircleImageView detailshfImg;
    @BindView(R.id.detailshf_name)
    TextView detailshfName;
    @BindView(R.id.detailshf_content)
    TextView detailshfContent;
    @BindView(R.id.detailshf_time)
    TextView detailshfTime;
    @BindView(R.id.detailshf_rl)
    AutoRelativeLayout detailshfRl;
    /**
     * Reply count as text; used only in the title, never for paging.
     */
    private String total;
    private Context context = DetailsHuifuActivity.this;
    /**
     * Next page to request, starting at 1; the more row raises it before each request and a sent
     * reply resets it to 1.
     */
    private int pageindex = 1;
    private String img;
    private String name;
    private String content;
    private String time;
    private String commentId;
    /**
     * Every reply row loaded so far across all pages; each successful load appends to it and
     * redraws the whole list from it.
     */
    private List<DetailsHuifuBean.DataBean.ListBean> allrows = new ArrayList<>();
    private Intent intent;
    private Intent intent2;

    @Override
    public int getLayout() {
        return R.layout.detailshuifu_activity;
    }

    @Override
    public void iniData() {

    }

    @Override
    public void initView() {
        intent2 = getIntent();
        // Each value arrives as a String extra under these keys; commentId drives every request,
        // while the others only fill the header.
        total = intent2.getStringExtra("total");
        commentId = intent2.getStringExtra("commentId");
        img = intent2.getStringExtra("img");
        name = intent2.getStringExtra("name");
        content = intent2.getStringExtra("content");
        time = intent2.getStringExtra("time");

        // For example a total of "5" gives the title 5条回复.
        titleTv.setText(total+"条回复");

        // CENTER_CROP fills the round avatar without stretching an image that is not square.
        detailshfImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(img).into(detailshfImg);
        detailshfName.setText(name);
        detailshfContent.setText(content);
        detailshfTime.setText(time);

        loadReplies();

    }

    /**
     * Requests page pageindex of ten replies for commentId. The request is tagged with the
     * activity, which is the key OkGo uses when requests are cancelled by tag.
     */
    private void loadReplies() {
        DetailsHuifuPostBean detailsHuifuPostBean = new DetailsHuifuPostBean();
        detailsHuifuPostBean.setCommentId(commentId);
        detailsHuifuPostBean.setPageIndex(pageindex);
        detailsHuifuPostBean.setPageSize(10);
        // The JSON body carries the comment id, the page index and the fixed page size of 10.
        final String requestBody = new Gson().toJson(detailsHuifuPostBean);
        PostRequest<String> replies = OkGo.<String>post(StringUtils.jiekouqianzui + "/member/list/reply").tag(this).isSpliceUrl(true)
                .upRequestBody(RequestBody.create(StringUtils.JSON, requestBody));

        // Only onSuccess is overridden; when errcode is not 0, the list and the more row stay as
        // they were.
        replies.execute(new MyCallBack(context) {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                DetailsHuifuBean detailsHuifuBean = new Gson().fromJson(body, DetailsHuifuBean.class);

                int errcode = detailsHuifuBean.getErrcode();

                if (errcode == 0) {
                    DetailsHuifuBean.DataBean data = detailsHuifuBean.getData();

                    List<DetailsHuifuBean.DataBean.ListBean> list = data.getList();

                    // Any nonempty page leaves the more row enabled; only an empty page switches
                    // it to the end text and disables it. With 23 replies, pages 1 to 3 return 10,
                    // 10 and 3 rows, and the end state appears only after a fourth request comes
                    // back empty.
                    if (!IsEmpty.isEmpty(list)) {
                        for (int i = 0; i < list.size(); i++) {
                            allrows.add(list.get(i));
                        }
                        detailsfumoretv.setText("查看更多");
                        detailsfumorerl.setEnabled(true);
                        detailsfumoreimg.setVisibility(View.VISIBLE);//可见
                        // The listener is set again on each nonempty page; each tap raises
                        // pageindex before requesting, so the new rows are appended after the old
                        // ones.
                        detailsfumorerl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pageindex++;
                                loadReplies();
                            }
                        });
                    } else {
                        detailsfumoretv.setText("您已经到底了");
                        detailsfumorerl.setEnabled(false);
                        detailsfumoreimg.setVisibility(View.GONE);
                    }

                    // A new adapter and layout manager are set after every load, over the shared
                    // allrows list, so the whole accumulated list is redrawn.
                    DetailsHuifuAdapter detailsHuifuAdapter = new DetailsHuifuAdapter(R.layout.detailsplitem, allrows);
                    detailshfRv.setLayoutManager(new LinearLayoutManager(context));
                    detailshfRv.setAdapter(detailsHuifuAdapter);

                    // The empty-state view is applied only when nothing at all has loaded, not
                    // when a later page comes back empty.
                    if (IsEmpty.isEmpty(allrows)) {
                        Adapternull.setAdapterView(DetailsHuifuActivity.this, detailsHuifuAdapter, "暂无内容", R.drawable.emptyadapter_img, false);
                    }


                }
            }
        });
    }


    @Override
    public void initListen() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind searches the window's view tree, so the layout must already be in place
        // here; until this runs, the bound fields are null.
        ButterKnife.bind(this);

    }

    /**
     * Only the back image and the comment text route here, and the switch tells them apart by view
     * id.
     */
    @OnClick({R.id.title_finishimg, R.id.detailshf_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finishimg:
                finish();
                break;
            case R.id.detailshf_content:
                // The title argument is passed empty; the popup does not read it.
                showPopupWindow("",name, content,commentId);
                break;
        }
    }

    @SuppressLint("WrongConstant")
    private void showPopupWindow(String title,String name, String content,String commentId) {
        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.popup_xuanfu, null);
        // 创建PopupWindow实例,
        final PopupWindow mPopWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        mPopWindow.setContentView(view);
        // Only the last setSoftInputMode value stays in effect, ADJUST_RESIZE, which resizes the
        // popup to sit above the keyboard.
        mPopWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        InputMethodManager m = (InputMethodManager) context.getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state: it shows the keyboard if hidden and hides it
        // if already shown.
        m.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);

        // 控件处理
        final EditText editText = (EditText) view.findViewById(R.id.popxuanfu_editText);
        TextView btn = (TextView) view.findViewById(R.id.popxuanfu_btn);

        // For an author name N the hint reads @N:, so the reply is visibly addressed to that
        // comment's author.
        editText.setHint("@"+name+":");

        // The box text is sent as typed, with no length or emptiness check, as the reply to
        // commentId.
        btn.setOnClickListener(v -> {
            String content1 = editText.getText().toString();
            DetailsplPostBean detailsplPostBean = new DetailsplPostBean();
            detailsplPostBean.setCommentId(commentId);
            detailsplPostBean.setReply(content1);
            final String requestBody = new Gson().toJson(detailsplPostBean);

            // A lambda has no this of its own, so tag(this) here is the activity, and this request
            // shares the reply-list requests' tag.
            PostRequest<String> stringPostRequest = OkGo.<String>post(StringUtils.jiekouqianzui + "/member/insert/reply").tag(this).isSpliceUrl(true)
                    .upRequestBody(RequestBody.create(StringUtils.JSON, requestBody));
            stringPostRequest.execute(new MyCallBack(context) {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    SendMessageBean sendMessageBean = new Gson().fromJson(body, SendMessageBean.class);
                    int errcode = sendMessageBean.getErrcode();
                    // Both branches dismiss the popup and reload from page 1, clearing allrows
                    // first so the fresh rows replace the old ones rather than follow them; they
                    // differ only in the toast.
                    if (errcode == 0) {
                        mPopWindow.dismiss();
                        allrows.clear();
                        pageindex=1;
                        loadReplies();//请求成功之后重新加载回复列表
                        ZToast.showShort("评论成功");//提示用户 评论成功的通知

                    }else {
                        mPopWindow.dismiss();
                        allrows.clear();
                        pageindex=1;
                        loadReplies();//请求失败之后重新加载回复列表
                        ZToast.showShort(sendMessageBean.getErrmsg());//提示用户 错误信息
                    }
                }
            });

        });
        // 设置好参数之后再show
        mPopWindow.setFocusable(true);

        View contentView = LayoutInflater.from(context).inflate(R.layout.detailshuifu_activity, null);
        // Gravity.BOTTOM with offsets 0, 0 places the popup along the bottom edge, anchored on a
        // newly inflated copy of the activity layout.
        mPopWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }
}
