/*
 * Connects a DetailsHuifuActivity to its views. The constructor finds each required view by id,
 * checks its class and stores it in the activity, and routes clicks on the back image and the
 * comment text to the activity's onViewClicked, which tells them apart by id. unbind, allowed
 * once, nulls each of these fields and removes both click listeners. Binding runs on the UI
 * thread, against the window's decor view unless a root view is passed.
 */
package example.a5diandian.com.myapplication.ui.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import example.a5diandian.com.myapplication.R;

public class DetailsHuifuActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means unbinding has already happened.
   */
  private DetailsHuifuActivity target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View viewTitleFinishimg;

  private View viewDetailshfContent;

  @UiThread
  public DetailsHuifuActivity_ViewBinding(DetailsHuifuActivity target) {
    // Binds against the whole window, so the content view must be set before this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsHuifuActivity_ViewBinding(final DetailsHuifuActivity target, View source) {
    this.target = target;

    View view;
    // This view is both stored and given a click handler, so it is looked up untyped and then
    // cast; a missing id or a wrong class throws.
    view = Utils.findRequiredView(source, R.id.title_finishimg, "field 'titleFinishimg' and method 'onViewClicked'");
    target.titleFinishimg = Utils.castView(view, R.id.title_finishimg, "field 'titleFinishimg'", ImageView.class);
    viewTitleFinishimg = view;
    // The debouncing listener drops any click that arrives before its posted re-enable has run, so
    // a double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleTv2 = Utils.findRequiredViewAsType(source, R.id.title_tv2, "field 'titleTv2'", TextView.class);
    target.titleWenhaoimg = Utils.findRequiredViewAsType(source, R.id.title_wenhaoimg, "field 'titleWenhaoimg'", ImageView.class);
    target.detailshfImg = Utils.findRequiredViewAsType(source, R.id.detailshf_img, "field 'detailshfImg'", CircleImageView.class);
    target.detailshfName = Utils.findRequiredViewAsType(source, R.id.detailshf_name, "field 'detailshfName'", TextView.class);
    target.detailshfTime = Utils.findRequiredViewAsType(source, R.id.detailshf_time, "field 'detailshfTime'", TextView.class);
    // Taps on the comment text go to onViewClicked, which opens the reply popup for this comment.
    view = Utils.findRequiredView(source, R.id.detailshf_content, "field 'detailshfContent' and method 'onViewClicked'");
    target.detailshfContent = Utils.castView(view, R.id.detailshf_content, "field 'detailshfContent'", TextView.class);
    viewDetailshfContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.detailshfRl = Utils.findRequiredViewAsType(source, R.id.detailshf_rl, "field 'detailshfRl'", AutoRelativeLayout.class);
    target.detailshfRv = Utils.findRequiredViewAsType(source, R.id.detailshf_rv, "field 'detailshfRv'", RecyclerView.class);
    target.detailshfWytv = Utils.findRequiredViewAsType(source, R.id.detailshf_wytv, "field 'detailshfWytv'", TextView.class);
    target.detailshfWytv2 = Utils.findRequiredViewAsType(source, R.id.detailshf_wytv2, "field 'detailshfWytv2'", TextView.class);
    target.detailsfumoretv = Utils.findRequiredViewAsType(source, R.id.detailsfumoretv, "field 'detailsfumoretv'", TextView.class);
    target.detailsfumoreimg = Utils.findRequiredViewAsType(source, R.id.detailsfumoreimg, "field 'detailsfumoreimg'", ImageView.class);
    target.detailsfumorerl = Utils.findRequiredViewAsType(source, R.id.detailsfumorerl, "field 'detailsfumorerl'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsHuifuActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleFinishimg = null;
    target.titleTv = null;
    target.titleTv2 = null;
    target.titleWenhaoimg = null;
    target.detailshfImg = null;
    target.detailshfName = null;
    target.detailshfTime = null;
    target.detailshfContent = null;
    target.detailshfRl = null;
    target.detailshfRv = null;
    target.detailshfWytv = null;
    target.detailshfWytv2 = null;
    target.detailsfumoretv = null;
    target.detailsfumoreimg = null;
    target.detailsfumorerl = null;

    // The listeners reference the activity, so they are removed along with the fields; otherwise
    // the views would keep the activity reachable.
    viewTitleFinishimg.setOnClickListener(null);
    viewTitleFinishimg = null;
    viewDetailshfContent.setOnClickListener(null);
    viewDetailshfContent = null;
  }
}
