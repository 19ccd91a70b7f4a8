/*
 * Connects HomePageFragment's annotated fields to views in its inflated layout and routes clicks
 * on the two header rows to onViewClicked. Every lookup is required, so a missing view or one of
 * the wrong type fails at bind time with a message naming the field. unbind nulls every field and
 * both listeners, and calling it a second time throws.
 */
package example.a5diandian.com.myapplication.ui.fragtab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoRelativeLayout;

import example.a5diandian.com.myapplication.R;

import ezy.ui.view.NoticeView;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a second unbind throw.
   */
  private HomePageFragment target;

  /**
   * Kept so that unbind can clear this row's click listener; homeRmrlView plays the same role for
   * the other row.
   */
  private View homeTjrlView;

  private View homeRmrlView;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.homebanner, "field 'banner'", Banner.class);
    target.homeRdrl = Utils.findRequiredViewAsType(source, R.id.home_rdrl, "field 'homeRdrl'", AutoRelativeLayout.class);
    target.homeWyimgback = Utils.findRequiredViewAsType(source, R.id.home_wyimgback, "field 'homeWyimgback'", ImageView.class);
    // Looked up as a plain View first, so that one reference serves both the cast into the field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.home_tjrl, "field 'homeTjrl' and method 'onViewClicked'");
    target.homeTjrl = Utils.castView(view, R.id.home_tjrl, "field 'homeTjrl'", AutoRelativeLayout.class);
    homeTjrlView = view;
    // DebouncingOnClickListener suppresses a quick repeat click, so a double tap starts
    // HomeMoreActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.homerv1 = Utils.findRequiredViewAsType(source, R.id.homerv1, "field 'homerv1'", RecyclerView.class);
    target.homeWyimgback2 = Utils.findRequiredViewAsType(source, R.id.home_wyimgback2, "field 'homeWyimgback2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_rmrl, "field 'homeRmrl' and method 'onViewClicked'");
    target.homeRmrl = Utils.castView(view, R.id.home_rmrl, "field 'homeRmrl'", AutoRelativeLayout.class);
    homeRmrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.homerv2 = Utils.findRequiredViewAsType(source, R.id.homerv2, "field 'homerv2'", RecyclerView.class);
    target.homeCf = Utils.findRequiredViewAsType(source, R.id.home_cf, "field 'homeCf'", PullToRefreshLayout.class);
    target.homewyimg = Utils.findRequiredViewAsType(source, R.id.homewyimg, "field 'homewyimg'", ImageView.class);
    target.homeRedian = Utils.findRequiredViewAsType(source, R.id.home_redian, "field 'homeRedian'", NoticeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.homeRdrl = null;
    target.homeWyimgback = null;
    target.homeTjrl = null;
    target.homerv1 = null;
    target.homeWyimgback2 = null;
    target.homeRmrl = null;
    target.homerv2 = null;
    target.homeCf = null;
    target.homewyimg = null;
    target.homeRedian = null;

    // Clearing the listeners stops the row views from holding a reference to the fragment after
    // unbinding.
    homeTjrlView.setOnClickListener(null);
    homeTjrlView = null;
    homeRmrlView.setOnClickListener(null);
    homeRmrlView = null;
  }
}
