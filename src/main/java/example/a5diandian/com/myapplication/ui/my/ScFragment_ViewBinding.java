/*
 * ButterKnife binding for ScFragment that looks up scRv and scCf in the inflated view when created
 * and sets both fields back to null on unbind.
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

public class ScFragment_ViewBinding implements Unbinder {
  private ScFragment target;

  @UiThread
  public ScFragment_ViewBinding(ScFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both views.
    target.scRv = Utils.findRequiredViewAsType(source, R.id.sc_rv, "field 'scRv'", RecyclerView.class);
    target.scCf = Utils.findRequiredViewAsType(source, R.id.sc_cf, "field 'scCf'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScFragment target = this.target;
    // The target is nulled below, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scRv = null;
    target.scCf = null;
  }
}
