/*
 * Binds the two view fields of TabFragment2 by id from the inflated layout when constructed, and
 * clears them on unbind.
 */
package example.a5diandian.com.myapplication.ui.fragtab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import example.a5diandian.com.myapplication.R;

public class TabFragment2_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were bound; null after unbind, which marks the binding as cleared.
   */
  private TabFragment2 target;

  @UiThread
  public TabFragment2_ViewBinding(TabFragment2 target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or its view is not of the given type.
    target.tabfr2Rv = Utils.findRequiredViewAsType(source, R.id.tabfr2_rv, "field 'tabfr2Rv'", RecyclerView.class);
    target.tabfr2Cf = Utils.findRequiredViewAsType(source, R.id.tabfr2_cf, "field 'tabfr2Cf'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabFragment2 target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabfr2Rv = null;
    target.tabfr2Cf = null;
  }
}
