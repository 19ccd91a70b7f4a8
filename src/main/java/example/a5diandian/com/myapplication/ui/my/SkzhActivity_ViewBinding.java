/*
 * Connects SkzhActivity to its layout. The constructor looks up each view under the source view,
 * casts it to the field's type and stores it in the activity, and gives eight of them a click
 * listener that forwards to onViewClicked. Those eight views are also kept in this object's own
 * fields, so unbind can later remove their listeners. unbind nulls the twenty view fields in the
 * activity, drops the target, and may run only once.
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

import example.a5diandian.com.myapplication.R;

public class SkzhActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and null afterwards marks the bindings as released.
   */
  private SkzhActivity target;

  private View titleFinishimgView;

  private View titleWenhaoimgView;

  private View skzhXuanzhongimgView;

  private View skzhDeleteView;

  private View skzhZfbrlView;

  private View skzhXuanzhongimg2View;

  private View skzhDelete2View;

  private View skzhBankrlView;

  @UiThread
  public SkzhActivity_ViewBinding(SkzhActivity target) {
    // Searches the whole window, so views anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkzhActivity_ViewBinding(final SkzhActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method in its message. A
    // layout missing any of these ids therefore fails at bind time rather than later through a
    // null field.
    view = Utils.findRequiredView(source, R.id.title_finishimg, "field 'titleFinishimg' and method 'onViewClicked'");
    target.titleFinishimg = Utils.castView(view, R.id.title_finishimg, "field 'titleFinishimg'", ImageView.class);
    titleFinishimgView = view;
    // The debouncing listener drops clicks that arrive in rapid succession before doClick runs, so
    // onViewClicked is not triggered repeatedly by one quick burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in one step, and the cast throws if the
    // view has a different type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleTv2 = Utils.findRequiredViewAsType(source, R.id.title_tv2, "field 'titleTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_wenhaoimg, "field 'titleWenhaoimg' and method 'onViewClicked'");
    target.titleWenhaoimg = Utils.castView(view, R.id.title_wenhaoimg, "field 'titleWenhaoimg'", ImageView.class);
    titleWenhaoimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.skzhZfbimg = Utils.findRequiredViewAsType(source, R.id.skzh_zfbimg, "field 'skzhZfbimg'", ImageView.class);
    target.skzhZfbname = Utils.findRequiredViewAsType(source, R.id.skzh_zfbname, "field 'skzhZfbname'", TextView.class);
    target.skzhZfbnumber = Utils.findRequiredViewAsType(source, R.id.skzh_zfbnumber, "field 'skzhZfbnumber'", TextView.class);
    target.skzhWyxian = Utils.findRequiredViewAsType(source, R.id.skzh_wyxian, "field 'skzhWyxian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.skzh_xuanzhongimg, "field 'skzhXuanzhongimg' and method 'onViewClicked'");
    target.skzhXuanzhongimg = Utils.castView(view, R.id.skzh_xuanzhongimg, "field 'skzhXuanzhongimg'", ImageView.class);
    skzhXuanzhongimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.skzhXuanzhongtv = Utils.findRequiredViewAsType(source, R.id.skzh_xuanzhongtv, "field 'skzhXuanzhongtv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.skzh_delete, "field 'skzhDelete' and method 'onViewClicked'");
    target.skzhDelete = Utils.castView(view, R.id.skzh_delete, "field 'skzhDelete'", ImageView.class);
    skzhDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The Alipay and bank rows are AutoRelativeLayout views; each is both bound as a field and
    // made clickable.
    view = Utils.findRequiredView(source, R.id.skzh_zfbrl, "field 'skzhZfbrl' and method 'onViewClicked'");
    target.skzhZfbrl = Utils.castView(view, R.id.skzh_zfbrl, "field 'skzhZfbrl'", AutoRelativeLayout.class);
    skzhZfbrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.skzhBankimg = Utils.findRequiredViewAsType(source, R.id.skzh_bankimg, "field 'skzhBankimg'", ImageView.class);
    target.skzhBankname = Utils.findRequiredViewAsType(source, R.id.skzh_bankname, "field 'skzhBankname'", TextView.class);
    target.skzhBanknumber = Utils.findRequiredViewAsType(source, R.id.skzh_banknumber, "field 'skzhBanknumber'", TextView.class);
    target.skzhWyxian2 = Utils.findRequiredViewAsType(source, R.id.skzh_wyxian2, "field 'skzhWyxian2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.skzh_xuanzhongimg2, "field 'skzhXuanzhongimg2' and method 'onViewClicked'");
    target.skzhXuanzhongimg2 = Utils.castView(view, R.id.skzh_xuanzhongimg2, "field 'skzhXuanzhongimg2'", ImageView.class);
    skzhXuanzhongimg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.skzhXuanzhongtv2 = Utils.findRequiredViewAsType(source, R.id.skzh_xuanzhongtv2, "field 'skzhXuanzhongtv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.skzh_delete2, "field 'skzhDelete2' and method 'onViewClicked'");
    target.skzhDelete2 = Utils.castView(view, R.id.skzh_delete2, "field 'skzhDelete2'", ImageView.class);
    skzhDelete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.skzh_bankrl, "field 'skzhBankrl' and method 'onViewClicked'");
    target.skzhBankrl = Utils.castView(view, R.id.skzh_bankrl, "field 'skzhBankrl'", AutoRelativeLayout.class);
    skzhBankrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkzhActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, any later use of them fails with a NullPointerException instead
    // of touching a detached view.
    target.titleFinishimg = null;
    target.titleTv = null;
    target.titleTv2 = null;
    target.titleWenhaoimg = null;
    target.skzhZfbimg = null;
    target.skzhZfbname = null;
    target.skzhZfbnumber = null;
    target.skzhWyxian = null;
    target.skzhXuanzhongimg = null;
    target.skzhXuanzhongtv = null;
    target.skzhDelete = null;
    target.skzhZfbrl = null;
    target.skzhBankimg = null;
    target.skzhBankname = null;
    target.skzhBanknumber = null;
    target.skzhWyxian2 = null;
    target.skzhXuanzhongimg2 = null;
    target.skzhXuanzhongtv2 = null;
    target.skzhDelete2 = null;
    target.skzhBankrl = null;

    // Removing the listeners means these views no longer reach the activity through the anonymous
    // listener objects, which hold the final target reference.
    titleFinishimgView.setOnClickListener(null);
    titleFinishimgView = null;
    titleWenhaoimgView.setOnClickListener(null);
    titleWenhaoimgView = null;
    skzhXuanzhongimgView.setOnClickListener(null);
    skzhXuanzhongimgView = null;
    skzhDeleteView.setOnClickListener(null);
    skzhDeleteView = null;
    skzhZfbrlView.setOnClickListener(null);
    skzhZfbrlView = null;
    skzhXuanzhongimg2View.setOnClickListener(null);
    skzhXuanzhongimg2View = null;
    skzhDelete2View.setOnClickListener(null);
    skzhDelete2View = null;
    skzhBankrlView.setOnClickListener(null);
    skzhBankrlView = null;
  }
}
