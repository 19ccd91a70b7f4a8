/*
 * Connects ScAndLlActivity's tab bar, pager and back image to views by id, and sends clicks on the
 * back image to onViewClicked.
 */
package example.a5diandian.com.myapplication.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import example.a5diandian.com.myapplication.R;

public class ScAndLlActivity_ViewBinding implements Unbinder {
  private ScAndLlActivity target;

  /**
   * The click listener is set on this view and cleared from it again in unbind.
   */
  private View scandllFinishView;

  @UiThread
  public ScAndLlActivity_ViewBinding(ScAndLlActivity target) {
    // Uses the activity's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScAndLlActivity_ViewBinding(final ScAndLlActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.scandll_finish, "field 'scandllFinish' and method 'onViewClicked'");
    target.scandllFinish = Utils.castView(view, R.id.scandll_finish, "field 'scandllFinish'", ImageView.class);
    scandllFinishView = view;
    // The debouncing listener drops a repeat click that arrives while an earlier one is still
    // being handled, so finish is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.myTab = Utils.findRequiredViewAsType(source, R.id.my_tab, "field 'myTab'", XTabLayout.class);
    target.myVp = Utils.findRequiredViewAsType(source, R.id.my_vp, "field 'myVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScAndLlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scandllFinish = null;
    target.myTab = null;
    target.myVp = null;

    // Removing the listener stops the view from holding on to the activity through this binding
    // after unbind.
    scandllFinishView.setOnClickListener(null);
    scandllFinishView = null;
  }
}
