/*
 * Connects a MallFragment to the views of its inflated layout and later detaches it again. The
 * constructor looks up each view by resource id under the given source view, casts it to the type
 * the fragment field expects and stores it on the fragment. Seven of those views also get a click
 * listener that forwards every click to the fragment's single onViewClicked handler, which must
 * tell them apart by the clicked view. The private view fields keep those seven views so unbind
 * can remove their listeners, and unbind may run only once.
 */
package example.a5diandian.com.myapplication.ui.fragtab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import example.a5diandian.com.myapplication.R;

public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  /**
   * Each of these seven fields holds a view that was given a click listener, kept so unbind can
   * still reach it after the fragment's own field has been cleared.
   */
  private View viewMySet;

  private View viewMyHeadimg;

  private View viewMyHeadname;

  private View viewMyShouyibtn;

  private View viewMyWyrl1;

  private View viewMyWyrl2;

  private View viewMyWyrl3;

  @UiThread
  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    View view;
    target.myTit = Utils.findRequiredViewAsType(source, R.id.my_tit, "field 'myTit'", TextView.class);
    // Clickable views are first found untyped so the same View instance can be cast for the
    // fragment field and also kept for listener removal; the description names both the field and
    // the method so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.my_set, "field 'mySet' and method 'onViewClicked'");
    target.mySet = Utils.castView(view, R.id.my_set, "field 'mySet'", ImageView.class);
    viewMySet = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // on any of these seven views reaches onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_headimg, "field 'myHeadimg' and method 'onViewClicked'");
    target.myHeadimg = Utils.castView(view, R.id.my_headimg, "field 'myHeadimg'", CircleImageView.class);
    viewMyHeadimg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_headname, "field 'myHeadname' and method 'onViewClicked'");
    target.myHeadname = Utils.castView(view, R.id.my_headname, "field 'myHeadname'", TextView.class);
    viewMyHeadname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only assigned, with no listener, so no matching private field is kept for
    // them and unbind only has to null the fragment field.
    target.myYqm = Utils.findRequiredViewAsType(source, R.id.my_yqm, "field 'myYqm'", TextView.class);
    target.myYqmcopy = Utils.findRequiredViewAsType(source, R.id.my_yqmcopy, "field 'myYqmcopy'", ImageView.class);
    target.myWytv1 = Utils.findRequiredViewAsType(source, R.id.my_wytv1, "field 'myWytv1'", TextView.class);
    target.myTeamall = Utils.findRequiredViewAsType(source, R.id.my_teamall, "field 'myTeamall'", TextView.class);
    target.myWytv2 = Utils.findRequiredViewAsType(source, R.id.my_wytv2, "field 'myWytv2'", TextView.class);
    target.myWytv3 = Utils.findRequiredViewAsType(source, R.id.my_wytv3, "field 'myWytv3'", TextView.class);
    target.myTeamallprice = Utils.findRequiredViewAsType(source, R.id.my_teamallprice, "field 'myTeamallprice'", TextView.class);
    target.myTodayprice = Utils.findRequiredViewAsType(source, R.id.my_todayprice, "field 'myTodayprice'", TextView.class);
    target.myWytv4 = Utils.findRequiredViewAsType(source, R.id.my_wytv4, "field 'myWytv4'", TextView.class);
    target.myTeamnum = Utils.findRequiredViewAsType(source, R.id.my_teamnum, "field 'myTeamnum'", TextView.class);
    target.myWytv5 = Utils.findRequiredViewAsType(source, R.id.my_wytv5, "field 'myWytv5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_shouyibtn, "field 'myShouyibtn' and method 'onViewClicked'");
    target.myShouyibtn = Utils.castView(view, R.id.my_shouyibtn, "field 'myShouyibtn'", TextView.class);
    viewMyShouyibtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field type must match the layout's view class; if the view with this id is not an
    // AutoLinearLayout, the cast fails at bind time rather than later inside the fragment.
    target.myIncomerl = Utils.findRequiredViewAsType(source, R.id.my_incomerl, "field 'myIncomerl'", AutoLinearLayout.class);
    target.myWyimg1 = Utils.findRequiredViewAsType(source, R.id.my_wyimg1, "field 'myWyimg1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_wyrl1, "field 'myWyrl1' and method 'onViewClicked'");
    target.myWyrl1 = Utils.castView(view, R.id.my_wyrl1, "field 'myWyrl1'", AutoRelativeLayout.class);
    viewMyWyrl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myWyimg2 = Utils.findRequiredViewAsType(source, R.id.my_wyimg2, "field 'myWyimg2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_wyrl2, "field 'myWyrl2' and method 'onViewClicked'");
    target.myWyrl2 = Utils.castView(view, R.id.my_wyrl2, "field 'myWyrl2'", AutoRelativeLayout.class);
    viewMyWyrl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myWyimg3 = Utils.findRequiredViewAsType(source, R.id.my_wyimg3, "field 'myWyimg3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_wyrl3, "field 'myWyrl3' and method 'onViewClicked'");
    target.myWyrl3 = Utils.castView(view, R.id.my_wyrl3, "field 'myWyrl3'", AutoRelativeLayout.class);
    viewMyWyrl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method still works
    // with the fragment while any second call sees null and throws.
    MallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 23 fragment fields set in the constructor are cleared, so the fragment holds no views
    // once its layout is gone.
    target.myTit = null;
    target.mySet = null;
    target.myHeadimg = null;
    target.myHeadname = null;
    target.myYqm = null;
    target.myYqmcopy = null;
    target.myWytv1 = null;
    target.myTeamall = null;
    target.myWytv2 = null;
    target.myWytv3 = null;
    target.myTeamallprice = null;
    target.myTodayprice = null;
    target.myWytv4 = null;
    target.myTeamnum = null;
    target.myWytv5 = null;
    target.myShouyibtn = null;
    target.myIncomerl = null;
    target.myWyimg1 = null;
    target.myWyrl1 = null;
    target.myWyimg2 = null;
    target.myWyrl2 = null;
    target.myWyimg3 = null;
    target.myWyrl3 = null;

    // Each anonymous listener captured the fragment, so removing it breaks the link from the view
    // back to the fragment; the listener is cleared before the field because the field is the only
    // reference to that view left here.
    viewMySet.setOnClickListener(null);
    viewMySet = null;
    viewMyHeadimg.setOnClickListener(null);
    viewMyHeadimg = null;
    viewMyHeadname.setOnClickListener(null);
    viewMyHeadname = null;
    viewMyShouyibtn.setOnClickListener(null);
    viewMyShouyibtn = null;
    viewMyWyrl1.setOnClickListener(null);
    viewMyWyrl1 = null;
    viewMyWyrl2.setOnClickListener(null);
    viewMyWyrl2 = null;
    viewMyWyrl3.setOnClickListener(null);
    viewMyWyrl3 = null;
  }
}
