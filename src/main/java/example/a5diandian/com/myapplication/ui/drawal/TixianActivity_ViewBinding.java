/*
 * Looks up the views of TixianActivity's layout by id, stores each one in the activity's matching
 * field, and routes clicks on five of them to the activity's onViewClicked. The two-argument
 * constructor does all the wiring against a given root view, and the one-argument form passes the
 * window's decor view. The five clickable views are also kept in private fields so that unbind can
 * detach their listeners. unbind may run only once, because it clears target and checks it on
 * entry.
 */
package example.a5diandian.com.myapplication.ui.drawal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoRelativeLayout;

import example.a5diandian.com.myapplication.R;

/**
 * 提现界面UI
 */

public class TixianActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and that null is what marks the bindings
   * as already cleared.
   */
  private TixianActivity target;

  /**
   * Each of these five holds the same view object as the matching field on target. They are kept
   * here so unbind can still remove the click listener after the target fields are nulled.
   */
  private View titleFinishimgClick;
  private View tixianWyrl1Click;
  private View tixianCheckboxClick;
  private View tixianXieyiClick;
  private View tixianBtnClick;

  @UiThread
  public TixianActivity_ViewBinding(TixianActivity target) {
    // Binds against the whole window, so the activity's content view must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TixianActivity_ViewBinding(final TixianActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the given description, if no view
    // with this id exists under source; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.title_finishimg, "field 'titleFinishimg' and method 'onViewClicked'");
    target.titleFinishimg = Utils.castView(view, R.id.title_finishimg, "field 'titleFinishimg'", ImageView.class);
    titleFinishimgClick = view;
    // The debouncing listener ignores a click that arrives before its posted re-enable has run on
    // the main thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls the same onViewClicked with itself, so the activity
        // tells them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step, and they get no listener.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleTv2 = Utils.findRequiredViewAsType(source, R.id.title_tv2, "field 'titleTv2'", TextView.class);
    target.tixianWeihao = Utils.findRequiredViewAsType(source, R.id.tixian_weihao, "field 'tixianWeihao'", TextView.class);
    target.tixianName = Utils.findRequiredViewAsType(source, R.id.tixian_name, "field 'tixianName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tixian_wyrl1, "field 'tixianWyrl1' and method 'onViewClicked'");
    target.tixianWyrl1 = Utils.castView(view, R.id.tixian_wyrl1, "field 'tixianWyrl1'", AutoRelativeLayout.class);
    tixianWyrl1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tixianwytv1 = Utils.findRequiredViewAsType(source, R.id.tixianwytv1, "field 'tixianwytv1'", TextView.class);
    target.tixianEdt1 = Utils.findRequiredViewAsType(source, R.id.tixian_edt1, "field 'tixianEdt1'", EditText.class);
    target.tixianWyxian1 = Utils.findRequiredViewAsType(source, R.id.tixian_wyxian1, "field 'tixianWyxian1'", TextView.class);
    target.tixianTishitv = Utils.findRequiredViewAsType(source, R.id.tixian_tishitv, "field 'tixianTishitv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tixian_checkbox, "field 'tixianCheckbox' and method 'onViewClicked'");
    target.tixianCheckbox = Utils.castView(view, R.id.tixian_checkbox, "field 'tixianCheckbox'", CheckBox.class);
    tixianCheckboxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian_xieyi, "field 'tixianXieyi' and method 'onViewClicked'");
    target.tixianXieyi = Utils.castView(view, R.id.tixian_xieyi, "field 'tixianXieyi'", TextView.class);
    tixianXieyiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian_btn, "field 'tixianBtn' and method 'onViewClicked'");
    target.tixianBtn = Utils.castView(view, R.id.tixian_btn, "field 'tixianBtn'", Button.class);
    tixianBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tixianTishitv2 = Utils.findRequiredViewAsType(source, R.id.tixian_tishitv2, "field 'tixianTishitv2'", TextView.class);
    target.titleWenhaoimg = Utils.findRequiredViewAsType(source, R.id.title_wenhaoimg, "field 'titleWenhaoimg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TixianActivity target = this.target;
    // A second call fails loudly instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views, so any use of them after
    // unbind gives a NullPointerException.
    target.titleFinishimg = null;
    target.titleTv = null;
    target.titleTv2 = null;
    target.tixianWeihao = null;
    target.tixianName = null;
    target.tixianWyrl1 = null;
    target.tixianwytv1 = null;
    target.tixianEdt1 = null;
    target.tixianWyxian1 = null;
    target.tixianTishitv = null;
    target.tixianCheckbox = null;
    target.tixianXieyi = null;
    target.tixianBtn = null;
    target.tixianTishitv2 = null;
    target.titleWenhaoimg = null;

    // Removing each listener breaks the link from the view back to target, which every anonymous
    // listener captures.
    titleFinishimgClick.setOnClickListener(null);
    titleFinishimgClick = null;
    tixianWyrl1Click.setOnClickListener(null);
    tixianWyrl1Click = null;
    tixianCheckboxClick.setOnClickListener(null);
    tixianCheckboxClick = null;
    tixianXieyiClick.setOnClickListener(null);
    tixianXieyiClick = null;
    tixianBtnClick.setOnClickListener(null);
    tixianBtnClick = null;
  }
}
