/*
 * Fills Txsteps3Activity's view fields from its layout and routes clicks on the back image and on
 * titleTv2 to onViewClicked through debouncing listeners. unbind clears the fields, detaches both
 * listeners, and throws if it is called again.
 */
package example.a5diandian.com.myapplication.ui.drawal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import example.a5diandian.com.myapplication.R;
import example.a5diandian.com.myapplication.utils.SecurityCodeView1;

public class Txsteps3Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private Txsteps3Activity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View titleFinishimgClick;
  private View titleTv2Click;

  @UiThread
  public Txsteps3Activity_ViewBinding(Txsteps3Activity target) {
    // Binds against the window's decor view, which needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Txsteps3Activity_ViewBinding(final Txsteps3Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_finishimg, "field 'titleFinishimg' and method 'onViewClicked'");
    target.titleFinishimg = Utils.castView(view, R.id.title_finishimg, "field 'titleFinishimg'", ImageView.class);
    titleFinishimgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_tv2, "field 'titleTv2' and method 'onViewClicked'");
    target.titleTv2 = Utils.castView(view, R.id.title_tv2, "field 'titleTv2'", TextView.class);
    titleTv2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws if the layout's edit_security_code view is missing or is not a
    // SecurityCodeView1.
    target.editSecurityCode = Utils.findRequiredViewAsType(source, R.id.edit_security_code, "field 'editSecurityCode'", SecurityCodeView1.class);
    target.txstep3Wytv1 = Utils.findRequiredViewAsType(source, R.id.txstep3_wytv1, "field 'txstep3Wytv1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Txsteps3Activity target = this.target;
    // A second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleFinishimg = null;
    target.titleTv = null;
    target.titleTv2 = null;
    target.editSecurityCode = null;
    target.txstep3Wytv1 = null;

    // Removing the listeners drops their captured reference to the activity.
    titleFinishimgClick.setOnClickListener(null);
    titleFinishimgClick = null;
    titleTv2Click.setOnClickListener(null);
    titleTv2Click = null;
  }
}
