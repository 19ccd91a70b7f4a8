/*
 * Connects InComeActivity's annotated fields and click handler to the inflated layout. The
 * constructor finds each view by id, casts it to the field's type and assigns it. For the seven
 * clickable views it also keeps the view in a private field and attaches a listener that forwards
 * to onViewClicked. unbind reverses this: it nulls the activity's fields, then removes those seven
 * listeners and drops the saved views.
 */
package example.a5diandian.com.myapplication.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import example.a5diandian.com.myapplication.R;

public class InComeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats a null value as proof of an earlier
   * call.
   */
  private InComeActivity target;

  /**
   * Saved apart from the activity's fields so that unbind can still reach these views after
   * nulling those fields.
   */
  private View titleFinishimgView;
  private View incomeShouyibtnView;
  private View incomeCzjlrlView;
  private View incomeSymxrlView;
  private View incomeTxjlrlView;
  private View incomeSkzhrlView;
  private View incomeZfmmrlView;

  @UiThread
  public InComeActivity_ViewBinding(InComeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be
    // inflated; a required id missing from it throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InComeActivity_ViewBinding(final InComeActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method and appears only in the exception
    // thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.title_finishimg, "field 'titleFinishimg' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so changing the widget type in the
    // layout fails here at bind time rather than later.
    target.titleFinishimg = Utils.castView(view, R.id.title_finishimg, "field 'titleFinishimg'", ImageView.class);
    titleFinishimgView = view;
    // DebouncingOnClickListener drops further clicks on debounced views until the main thread
    // re-enables them, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through so that the switch in onViewClicked can branch on its
        // id.
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleTv2 = Utils.findRequiredViewAsType(source, R.id.title_tv2, "field 'titleTv2'", TextView.class);
    target.incomeHeadimg = Utils.findRequiredViewAsType(source, R.id.income_headimg, "field 'incomeHeadimg'", CircleImageView.class);
    target.incomeHeadname = Utils.findRequiredViewAsType(source, R.id.income_headname, "field 'incomeHeadname'", TextView.class);
    target.incomeYqm = Utils.findRequiredViewAsType(source, R.id.income_yqm, "field 'incomeYqm'", TextView.class);
    target.incomeYqmcopy = Utils.findRequiredViewAsType(source, R.id.income_yqmcopy, "field 'incomeYqmcopy'", ImageView.class);
    target.incomeTodayprice = Utils.findRequiredViewAsType(source, R.id.income_todayprice, "field 'incomeTodayprice'", TextView.class);
    target.incomeWytv4 = Utils.findRequiredViewAsType(source, R.id.income_wytv4, "field 'incomeWytv4'", TextView.class);
    target.incomeTeamnum = Utils.findRequiredViewAsType(source, R.id.income_teamnum, "field 'incomeTeamnum'", TextView.class);
    target.incomeWytv5 = Utils.findRequiredViewAsType(source, R.id.income_wytv5, "field 'incomeWytv5'", TextView.class);
    // The withdrawal button follows the same find, cast, save and listen steps as the back icon.
    view = Utils.findRequiredView(source, R.id.income_shouyibtn, "field 'incomeShouyibtn' and method 'onViewClicked'");
    target.incomeShouyibtn = Utils.castView(view, R.id.income_shouyibtn, "field 'incomeShouyibtn'", TextView.class);
    incomeShouyibtnView = view;
    // The debounce flag is shared across debounced views, so a tap here right after a tap on the
    // back icon is also ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleWenhaoimg = Utils.findRequiredViewAsType(source, R.id.title_wenhaoimg, "field 'titleWenhaoimg'", ImageView.class);
    target.incomewyimg1 = Utils.findRequiredViewAsType(source, R.id.incomewyimg1, "field 'incomewyimg1'", ImageView.class);
    // Each of the five rows below gets the same forwarding listener as the buttons above.
    view = Utils.findRequiredView(source, R.id.income_czjlrl, "field 'incomeCzjlrl' and method 'onViewClicked'");
    target.incomeCzjlrl = Utils.castView(view, R.id.income_czjlrl, "field 'incomeCzjlrl'", AutoRelativeLayout.class);
    incomeCzjlrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.incomewyimg2 = Utils.findRequiredViewAsType(source, R.id.incomewyimg2, "field 'incomewyimg2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.income_symxrl, "field 'incomeSymxrl' and method 'onViewClicked'");
    target.incomeSymxrl = Utils.castView(view, R.id.income_symxrl, "field 'incomeSymxrl'", AutoRelativeLayout.class);
    incomeSymxrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.incomewyimg3 = Utils.findRequiredViewAsType(source, R.id.incomewyimg3, "field 'incomewyimg3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.income_txjlrl, "field 'incomeTxjlrl' and method 'onViewClicked'");
    target.incomeTxjlrl = Utils.castView(view, R.id.income_txjlrl, "field 'incomeTxjlrl'", AutoRelativeLayout.class);
    incomeTxjlrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.incomewyimg4 = Utils.findRequiredViewAsType(source, R.id.incomewyimg4, "field 'incomewyimg4'", ImageView.class);
    // The income_skzhrl row, like the withdrawal button, leads to a real-name check request in
    // onViewClicked before any screen opens.
    view = Utils.findRequiredView(source, R.id.income_skzhrl, "field 'incomeSkzhrl' and method 'onViewClicked'");
    target.incomeSkzhrl = Utils.castView(view, R.id.income_skzhrl, "field 'incomeSkzhrl'", AutoRelativeLayout.class);
    incomeSkzhrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.incomewyimg5 = Utils.findRequiredViewAsType(source, R.id.incomewyimg5, "field 'incomewyimg5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.income_zfmmrl, "field 'incomeZfmmrl' and method 'onViewClicked'");
    target.incomeZfmmrl = Utils.castView(view, R.id.income_zfmmrl, "field 'incomeZfmmrl'", AutoRelativeLayout.class);
    incomeZfmmrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InComeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call throws at the check above.
    this.target = null;

    // Nulls the activity's references so that it no longer holds the views.
    target.titleFinishimg = null;
    target.titleTv = null;
    target.titleTv2 = null;
    target.incomeHeadimg = null;
    target.incomeHeadname = null;
    target.incomeYqm = null;
    target.incomeYqmcopy = null;
    target.incomeTodayprice = null;
    target.incomeWytv4 = null;
    target.incomeTeamnum = null;
    target.incomeWytv5 = null;
    target.incomeShouyibtn = null;
    target.titleWenhaoimg = null;
    target.incomewyimg1 = null;
    target.incomeCzjlrl = null;
    target.incomewyimg2 = null;
    target.incomeSymxrl = null;
    target.incomewyimg3 = null;
    target.incomeTxjlrl = null;
    target.incomewyimg4 = null;
    target.incomeSkzhrl = null;
    target.incomewyimg5 = null;
    target.incomeZfmmrl = null;

    // Removing each listener breaks the link from that view back to this binding and the activity.
    titleFinishimgView.setOnClickListener(null);
    titleFinishimgView = null;
    incomeShouyibtnView.setOnClickListener(null);
    incomeShouyibtnView = null;
    incomeCzjlrlView.setOnClickListener(null);
    incomeCzjlrlView = null;
    incomeSymxrlView.setOnClickListener(null);
    incomeSymxrlView = null;
    incomeTxjlrlView.setOnClickListener(null);
    incomeTxjlrlView = null;
    incomeSkzhrlView.setOnClickListener(null);
    incomeSkzhrlView = null;
    incomeZfmmrlView.setOnClickListener(null);
    incomeZfmmrlView = null;
  }
}
