/*
 * Binds a ZBindphoneActivity to its views with ButterKnife. The constructor finds nine required
 * views under a root and assigns them to the activity's fields. It wires the back image, the next
 * text and the resend text to onViewClicked, where the activity tells them apart by view id.
 * unbind clears those fields and listeners, and throws if it is called a second time.
 */
package example.a5diandian.com.myapplication.ui.security;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoRelativeLayout;

import example.a5diandian.com.myapplication.R;

public class ZBindphoneActivity_ViewBinding implements Unbinder {
  private ZBindphoneActivity target;

  /**
   * References to the three clickable views, kept so that unbind can still detach their listeners
   * after the activity's fields are nulled.
   */
  private View viewTitleFinishimg;

  private View viewTitleTv2;

  private View viewZbindphoneTv4;

  @UiThread
  public ZBindphoneActivity_ViewBinding(ZBindphoneActivity target) {
    // The lookup root is the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZBindphoneActivity_ViewBinding(final ZBindphoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_finishimg, "field 'titleFinishimg' and method 'onViewClicked'");
    target.titleFinishimg = Utils.castView(view, R.id.title_finishimg, "field 'titleFinishimg'", ImageView.class);
    viewTitleFinishimg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // titleTv2 is both a field and a click target. It is therefore fetched untyped, cast to
    // TextView, and remembered in viewTitleTv2 for unbind.
    view = Utils.findRequiredView(source, R.id.title_tv2, "field 'titleTv2' and method 'onViewClicked'");
    target.titleTv2 = Utils.castView(view, R.id.title_tv2, "field 'titleTv2'", TextView.class);
    viewTitleTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.zbindphoneTv1 = Utils.findRequiredViewAsType(source, R.id.zbindphone_tv1, "field 'zbindphoneTv1'", TextView.class);
    target.zbindphoneEdt1 = Utils.findRequiredViewAsType(source, R.id.zbindphone_edt1, "field 'zbindphoneEdt1'", EditText.class);
    target.zbindphoneRl2 = Utils.findRequiredViewAsType(source, R.id.zbindphone_rl2, "field 'zbindphoneRl2'", AutoRelativeLayout.class);
    target.zbindphoneEdt2 = Utils.findRequiredViewAsType(source, R.id.zbindphone_edt2, "field 'zbindphoneEdt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.zbindphone_tv4, "field 'zbindphoneTv4' and method 'onViewClicked'");
    target.zbindphoneTv4 = Utils.castView(view, R.id.zbindphone_tv4, "field 'zbindphoneTv4'", TextView.class);
    viewZbindphoneTv4 = view;
    // A debouncing listener is used, so rapid repeated taps on resend reach onViewClicked once
    // rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.zbindphoneRl1 = Utils.findRequiredViewAsType(source, R.id.zbindphone_rl1, "field 'zbindphoneRl1'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZBindphoneActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before anything else makes any later unbind hit the exception above.
    this.target = null;

    target.titleFinishimg = null;
    target.titleTv = null;
    target.titleTv2 = null;
    target.zbindphoneTv1 = null;
    target.zbindphoneEdt1 = null;
    target.zbindphoneRl2 = null;
    target.zbindphoneEdt2 = null;
    target.zbindphoneTv4 = null;
    target.zbindphoneRl1 = null;

    // Detaching the listeners releases the activity they captured, so the views stop referencing
    // it.
    viewTitleFinishimg.setOnClickListener(null);
    viewTitleFinishimg = null;
    viewTitleTv2.setOnClickListener(null);
    viewTitleTv2 = null;
    viewZbindphoneTv4.setOnClickListener(null);
    viewZbindphoneTv4 = null;
  }
}
