/*
 * Copies the list and refresh layout out of the inflated view into the fragment's fields, and
 * nulls them again on unbind. findRequiredViewAsType throws if either id is missing or holds
 * another view type.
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

public class TabFragment1_ViewBinding implements Unbinder {
  private TabFragment1 target;

  @UiThread
  public TabFragment1_ViewBinding(TabFragment1 target, View source) {
    this.target = target;

    target.tabfr1Rv = Utils.findRequiredViewAsType(source, R.id.tabfr1_rv, "field 'tabfr1Rv'", RecyclerView.class);
    target.tabfr1Cf = Utils.findRequiredViewAsType(source, R.id.tabfr1_cf, "field 'tabfr1Cf'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabFragment1 target = this.target;
    // target doubles as the bound marker: it is nulled first, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabfr1Rv = null;
    target.tabfr1Cf = null;
  }
}
