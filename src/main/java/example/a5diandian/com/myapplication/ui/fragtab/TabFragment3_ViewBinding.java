/*
 * Looks up the fragment's RecyclerView and pull-to-refresh layout by id, failing if either is
 * absent or of another type. unbind clears both fields and can run only once.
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

public class TabFragment3_ViewBinding implements Unbinder {
  private TabFragment3 target;

  @UiThread
  public TabFragment3_ViewBinding(TabFragment3 target, View source) {
    this.target = target;

    target.tabfr3Rv = Utils.findRequiredViewAsType(source, R.id.tabfr3_rv, "field 'tabfr3Rv'", RecyclerView.class);
    target.tabfr3Cf = Utils.findRequiredViewAsType(source, R.id.tabfr3_cf, "field 'tabfr3Cf'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabFragment3 target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabfr3Rv = null;
    target.tabfr3Cf = null;
  }
}
