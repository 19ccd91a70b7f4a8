/*
 * Finds the withdrawal list and its refresh layout in the fragment's inflated view and assigns
 * them to the fragment's fields. unbind nulls them and refuses a second call.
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

public class TxmxFragment_ViewBinding implements Unbinder {
  private TxmxFragment target;

  @UiThread
  public TxmxFragment_ViewBinding(TxmxFragment target, View source) {
    this.target = target;

    target.txmxRv = Utils.findRequiredViewAsType(source, R.id.txmx_rv, "field 'txmxRv'", RecyclerView.class);
    target.txmxCf = Utils.findRequiredViewAsType(source, R.id.txmx_cf, "field 'txmxCf'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TxmxFragment target = this.target;
    // Throws on a repeat unbind, because target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txmxRv = null;
    target.txmxCf = null;
  }
}
