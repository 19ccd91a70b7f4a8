/*
 * Connects HomeMoreActivity's six bound view fields to views found by id under a root view, and
 * sets them back to null on unbind.
 */
package example.a5diandian.com.myapplication.ui.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import example.a5diandian.com.myapplication.R;

public class HomeMoreActivity_ViewBinding implements Unbinder {
  private HomeMoreActivity target;

  @UiThread
  public HomeMoreActivity_ViewBinding(HomeMoreActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeMoreActivity_ViewBinding(HomeMoreActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent under source or the view is not of the field's
    // type, so a layout lacking any of these six ids fails at bind time.
    target.homemoreRv = Utils.findRequiredViewAsType(source, R.id.homemore_rv, "field 'homemoreRv'", RecyclerView.class);
    target.homemoreCf = Utils.findRequiredViewAsType(source, R.id.homemore_cf, "field 'homemoreCf'", PullToRefreshLayout.class);
    target.titleFinishimg = Utils.findRequiredViewAsType(source, R.id.title_finishimg, "field 'titleFinishimg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleTv2 = Utils.findRequiredViewAsType(source, R.id.title_tv2, "field 'titleTv2'", TextView.class);
    target.titleWenhaoimg = Utils.findRequiredViewAsType(source, R.id.title_wenhaoimg, "field 'titleWenhaoimg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMoreActivity target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field keeps the activity from holding the views after unbind.
    target.homemoreRv = null;
    target.homemoreCf = null;
    target.titleFinishimg = null;
    target.titleTv = null;
    target.titleTv2 = null;
    target.titleWenhaoimg = null;
  }
}
