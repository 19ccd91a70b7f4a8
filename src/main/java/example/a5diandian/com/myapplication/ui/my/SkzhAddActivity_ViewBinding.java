/*
 * Connects SkzhAddActivity to its layout. The constructor finds each view by id and stores it in
 * the activity's matching field, and for the four tappable views it also installs a click listener
 * that forwards to onViewClicked. Those four views are kept here as well, so unbind can detach
 * their listeners after clearing every field it set on the activity.
 */
package example.a5diandian.com.myapplication.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoRelativeLayout;

import example.a5diandian.com.myapplication.R;

public class SkzhAddActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null here means the bindings were already
   * released.
   */
  private SkzhAddActivity target;

  private View viewTitleFinishimg;

  private View viewSkaddZfbrl;

  private View viewSkaddBankrl;

  private View viewSkaddbtn;

  @UiThread
  public SkzhAddActivity_ViewBinding(SkzhAddActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkzhAddActivity_ViewBinding(final SkzhAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method if the id is not in the
    // layout, rather than leaving a null.
    view = Utils.findRequiredView(source, R.id.title_finishimg, "field 'titleFinishimg' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView and reports the field name if it
    // is not.
    target.titleFinishimg = Utils.castView(view, R.id.title_finishimg, "field 'titleFinishimg'", ImageView.class);
    viewTitleFinishimg = view;
    // The debouncing listener ignores further taps until the main thread has moved past the
    // current one, so rapid repeat taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only read or changed, never clicked, are looked up and type-checked in a
    // single step.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleTv2 = Utils.findRequiredViewAsType(source, R.id.title_tv2, "field 'titleTv2'", TextView.class);
    target.titleWenhaoimg = Utils.findRequiredViewAsType(source, R.id.title_wenhaoimg, "field 'titleWenhaoimg'", ImageView.class);
    target.skaddWyimg = Utils.findRequiredViewAsType(source, R.id.skadd_wyimg, "field 'skaddWyimg'", ImageView.class);
    target.skaddXuanzhong = Utils.findRequiredViewAsType(source, R.id.skadd_xuanzhong, "field 'skaddXuanzhong'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.skadd_zfbrl, "field 'skaddZfbrl' and method 'onViewClicked'");
    target.skaddZfbrl = Utils.castView(view, R.id.skadd_zfbrl, "field 'skaddZfbrl'", AutoRelativeLayout.class);
    viewSkaddZfbrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.skaddWyimg2 = Utils.findRequiredViewAsType(source, R.id.skadd_wyimg2, "field 'skaddWyimg2'", ImageView.class);
    target.skaddXuanzhong2 = Utils.findRequiredViewAsType(source, R.id.skadd_xuanzhong2, "field 'skaddXuanzhong2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.skadd_bankrl, "field 'skaddBankrl' and method 'onViewClicked'");
    target.skaddBankrl = Utils.castView(view, R.id.skadd_bankrl, "field 'skaddBankrl'", AutoRelativeLayout.class);
    viewSkaddBankrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skaddbtn, "field 'skaddbtn' and method 'onViewClicked'");
    target.skaddbtn = Utils.castView(view, R.id.skaddbtn, "field 'skaddbtn'", Button.class);
    viewSkaddbtn = view;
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
    SkzhAddActivity target = this.target;
    // A second call to unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the activity.
    this.target = null;

    target.titleFinishimg = null;
    target.titleTv = null;
    target.titleTv2 = null;
    target.titleWenhaoimg = null;
    target.skaddWyimg = null;
    target.skaddXuanzhong = null;
    target.skaddZfbrl = null;
    target.skaddWyimg2 = null;
    target.skaddXuanzhong2 = null;
    target.skaddBankrl = null;
    target.skaddbtn = null;

    // Listeners are removed through the views held here, so those views stop calling into the
    // activity once unbound.
    viewTitleFinishimg.setOnClickListener(null);
    viewTitleFinishimg = null;
    viewSkaddZfbrl.setOnClickListener(null);
    viewSkaddZfbrl = null;
    viewSkaddBankrl.setOnClickListener(null);
    viewSkaddBankrl = null;
    viewSkaddbtn.setOnClickListener(null);
    viewSkaddbtn = null;
  }
}
