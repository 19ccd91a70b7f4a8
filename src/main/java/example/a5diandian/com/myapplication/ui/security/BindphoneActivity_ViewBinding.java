/*
 * Connects BindphoneActivity's annotated fields to views found under a given root, and routes
 * clicks on the back image, the next button and the resend view to onViewClicked. For each id the
 * view is looked up, cast to the field's type and stored on the target. Utils raises an error
 * naming the quoted field if the id is missing or the type does not match. The three clickable
 * views are also kept here, so unbind can detach their listeners after clearing the target's
 * fields. unbind may run only once.
 */
package example.a5diandian.com.myapplication.ui.security;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoRelativeLayout;

import example.a5diandian.com.myapplication.R;

public class BindphoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared.
   */
  private BindphoneActivity target;

  /**
   * The clickable views are held separately from the target's fields, so their listeners can still
   * be removed after those fields are nulled.
   */
  private View titleFinishimgView;
  private View titleTv2View;
  private View bindphoneTv4View;

  @UiThread
  public BindphoneActivity_ViewBinding(BindphoneActivity target) {
    // Uses the window's decor view as the search root, which covers the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindphoneActivity_ViewBinding(final BindphoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_finishimg, "field 'titleFinishimg' and method 'onViewClicked'");
    target.titleFinishimg = Utils.castView(view, R.id.title_finishimg, "field 'titleFinishimg'", ImageView.class);
    titleFinishimgView = view;
    // The debouncing wrapper passes the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that take no clicks are found and cast in one call and are not kept in this object.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_tv2, "field 'titleTv2' and method 'onViewClicked'");
    target.titleTv2 = Utils.castView(view, R.id.title_tv2, "field 'titleTv2'", TextView.class);
    titleTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bindphoneTv1 = Utils.findRequiredViewAsType(source, R.id.bindphone_tv1, "field 'bindphoneTv1'", TextView.class);
    target.bindphoneTv2 = Utils.findRequiredViewAsType(source, R.id.bindphone_tv2, "field 'bindphoneTv2'", TextView.class);
    target.bindphoneEdt2 = Utils.findRequiredViewAsType(source, R.id.bindphone_edt2, "field 'bindphoneEdt2'", EditText.class);
    target.bindphoneTv3 = Utils.findRequiredViewAsType(source, R.id.bindphone_tv3, "field 'bindphoneTv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bindphone_tv4, "field 'bindphoneTv4' and method 'onViewClicked'");
    target.bindphoneTv4 = Utils.castView(view, R.id.bindphone_tv4, "field 'bindphoneTv4'", TextView.class);
    bindphoneTv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bindphoneRl1 = Utils.findRequiredViewAsType(source, R.id.bindphone_rl1, "field 'bindphoneRl1'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindphoneActivity target = this.target;
    // A second call to unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleFinishimg = null;
    target.titleTv = null;
    target.titleTv2 = null;
    target.bindphoneTv1 = null;
    target.bindphoneTv2 = null;
    target.bindphoneEdt2 = null;
    target.bindphoneTv3 = null;
    target.bindphoneTv4 = null;
    target.bindphoneRl1 = null;

    // Detaching the listeners removes their references to the target activity.
    titleFinishimgView.setOnClickListener(null);
    titleFinishimgView = null;
    titleTv2View.setOnClickListener(null);
    titleTv2View = null;
    bindphoneTv4View.setOnClickListener(null);
    bindphoneTv4View = null;
  }
}
