/*
 * Looks up the tab strip and the pager in the activity's view tree and stores them in the
 * activity's fields; unbind later clears those fields again.
 */
package example.a5diandian.com.myapplication.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import example.a5diandian.com.myapplication.R;

public class AllmxActivity_ViewBinding implements Unbinder {
  private AllmxActivity target;

  @UiThread
  public AllmxActivity_ViewBinding(AllmxActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllmxActivity_ViewBinding(AllmxActivity target, View source) {
    this.target = target;

    target.incomeTab = Utils.findRequiredViewAsType(source, R.id.income_tab, "field 'incomeTab'", XTabLayout.class);
    target.incomeVp = Utils.findRequiredViewAsType(source, R.id.income_vp, "field 'incomeVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllmxActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.incomeTab = null;
    target.incomeVp = null;
  }
}
