/*
 * Looks up Txsteps1Activity's views by id into its fields and sends clicks on the back image and
 * on titleTv2 to onViewClicked through debouncing listeners. Both clickable views are also held
 * here so that unbind can remove their listeners. unbind clears target first and throws if it is
 * called a second time.
 */
package example.a5diandian.com.myapplication.ui.drawal;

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

public class Txsteps1Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a null here makes a repeat unbind throw.
   */
  private Txsteps1Activity target;

  private View titleFinishimgClick;
  /**
   * Same object as target.titleTv2, whose listener unbind must remove.
   */
  private View titleTv2Click;

  @UiThread
  public Txsteps1Activity_ViewBinding(Txsteps1Activity target) {
    // Uses the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Txsteps1Activity_ViewBinding(final Txsteps1Activity target, View source) {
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
    // titleTv2 gets a click listener here, but the activity's enabled state decides whether a
    // click is delivered.
    view = Utils.findRequiredView(source, R.id.title_tv2, "field 'titleTv2' and method 'onViewClicked'");
    target.titleTv2 = Utils.castView(view, R.id.title_tv2, "field 'titleTv2'", TextView.class);
    titleTv2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txstepTv1 = Utils.findRequiredViewAsType(source, R.id.txstep_tv1, "field 'txstepTv1'", TextView.class);
    target.txstepEdt1 = Utils.findRequiredViewAsType(source, R.id.txstep_edt1, "field 'txstepEdt1'", EditText.class);
    target.txstepRl2 = Utils.findRequiredViewAsType(source, R.id.txstep_rl2, "field 'txstepRl2'", AutoRelativeLayout.class);
    // txstepEdt2 is cast to TextView, matching the declared field type.
    target.txstepEdt2 = Utils.findRequiredViewAsType(source, R.id.txstep_edt2, "field 'txstepEdt2'", TextView.class);
    target.txstepRl1 = Utils.findRequiredViewAsType(source, R.id.txstep_rl1, "field 'txstepRl1'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Txsteps1Activity target = this.target;
    // Throws on a second call rather than touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleFinishimg = null;
    target.titleTv = null;
    target.titleTv2 = null;
    target.txstepTv1 = null;
    target.txstepEdt1 = null;
    target.txstepRl2 = null;
    target.txstepEdt2 = null;
    target.txstepRl1 = null;

    // Detaching the listeners drops their captured reference to the activity.
    titleFinishimgClick.setOnClickListener(null);
    titleFinishimgClick = null;
    titleTv2Click.setOnClickListener(null);
    titleTv2Click = null;
  }
}
