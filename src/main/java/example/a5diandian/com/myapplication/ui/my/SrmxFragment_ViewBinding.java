/*
 * Looks up the income list and its pull-to-refresh layout in the fragment's inflated view and
 * stores them on the fragment. unbind sets both back to null, and a second unbind fails.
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

public class SrmxFragment_ViewBinding implements Unbinder {
  private SrmxFragment target;

  @UiThread
  public SrmxFragment_ViewBinding(SrmxFragment target, View source) {
    this.target = target;

    // Each lookup fails with the field name if the id is missing or the view has another type.
    target.srmxRv = Utils.findRequiredViewAsType(source, R.id.srmx_rv, "field 'srmxRv'", RecyclerView.class);
    target.srmxCf = Utils.findRequiredViewAsType(source, R.id.srmx_cf, "field 'srmxCf'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SrmxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srmxRv = null;
    target.srmxCf = null;
  }
}
