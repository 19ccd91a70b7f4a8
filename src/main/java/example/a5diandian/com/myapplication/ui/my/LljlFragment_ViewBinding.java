/*
 * Sets LljlFragment's list and refresh-layout fields to the views with matching ids in the
 * inflated layout, and sets them back to null on unbind.
 */
package example.a5diandian.com.myapplication.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import example.a5diandian.com.myapplication.R;

public class LljlFragment_ViewBinding implements Unbinder {
  private LljlFragment target;

  @UiThread
  public LljlFragment_ViewBinding(LljlFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or has another type, so a layout without these ids fails right
    // at bind time.
    target.lljlRv = Utils.findRequiredViewAsType(source, R.id.lljl_rv, "field 'lljlRv'", RecyclerView.class);
    target.lljlCf = Utils.findRequiredViewAsType(source, R.id.lljl_cf, "field 'lljlCf'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LljlFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lljlRv = null;
    target.lljlCf = null;
  }
}
