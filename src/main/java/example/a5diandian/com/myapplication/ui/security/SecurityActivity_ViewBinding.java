/*
 * Connects a SecurityActivity to its layout through ButterKnife. The constructor looks up each
 * required view under a root view and stores it in the activity's fields. It also routes taps on
 * the back image and on the two bind rows to the activity's onViewClicked. unbind reverses all of
 * this, nulling every field and removing the three click listeners, and it may run only once per
 * instance.
 */
package example.a5diandian.com.myapplication.ui.security;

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

public class SecurityActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. It becomes null once unbind has run, which is how a repeat
   * unbind is detected.
   */
  private SecurityActivity target;

  /**
   * Views that carry click listeners are also kept here. unbind nulls the activity's fields first,
   * so it needs these references to detach the listeners afterwards.
   */
  private View viewTitleFinishimg;

  private View viewSecurityBindphonerl;

  private View viewSecurityBindwechatrl;

  @UiThread
  public SecurityActivity_ViewBinding(SecurityActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityActivity_ViewBinding(final SecurityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. The description string names
    // both the field and the click method, so the error points at what failed to bind.
    view = Utils.findRequiredView(source, R.id.title_finishimg, "field 'titleFinishimg' and method 'onViewClicked'");
    target.titleFinishimg = Utils.castView(view, R.id.title_finishimg, "field 'titleFinishimg'", ImageView.class);
    viewTitleFinishimg = view;
    // The listener captures the activity and forwards the tapped view. onViewClicked tells the
    // three clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views used only as fields are looked up and type-checked in one call. A wrong view class
    // throws here instead of failing later.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.securityWytv1 = Utils.findRequiredViewAsType(source, R.id.security_wytv1, "field 'securityWytv1'", TextView.class);
    target.securityPhone = Utils.findRequiredViewAsType(source, R.id.security_phone, "field 'securityPhone'", TextView.class);
    target.securityWyimg1 = Utils.findRequiredViewAsType(source, R.id.security_wyimg1, "field 'securityWyimg1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.security_bindphonerl, "field 'securityBindphonerl' and method 'onViewClicked'");
    target.securityBindphonerl = Utils.castView(view, R.id.security_bindphonerl, "field 'securityBindphonerl'", AutoRelativeLayout.class);
    viewSecurityBindphonerl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.securityWytv3 = Utils.findRequiredViewAsType(source, R.id.security_wytv3, "field 'securityWytv3'", TextView.class);
    target.securityWytv2 = Utils.findRequiredViewAsType(source, R.id.security_wytv2, "field 'securityWytv2'", TextView.class);
    target.securityWyimg2 = Utils.findRequiredViewAsType(source, R.id.security_wyimg2, "field 'securityWyimg2'", ImageView.class);
    target.securityWytv4 = Utils.findRequiredViewAsType(source, R.id.security_wytv4, "field 'securityWytv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.security_bindwechatrl, "field 'securityBindwechatrl' and method 'onViewClicked'");
    target.securityBindwechatrl = Utils.castView(view, R.id.security_bindwechatrl, "field 'securityBindwechatrl'", AutoRelativeLayout.class);
    viewSecurityBindwechatrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleFinishimg = null;
    target.titleTv = null;
    target.securityWytv1 = null;
    target.securityPhone = null;
    target.securityWyimg1 = null;
    target.securityBindphonerl = null;
    target.securityWytv3 = null;
    target.securityWytv2 = null;
    target.securityWyimg2 = null;
    target.securityWytv4 = null;
    target.securityBindwechatrl = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer hold it.
    viewTitleFinishimg.setOnClickListener(null);
    viewTitleFinishimg = null;
    viewSecurityBindphonerl.setOnClickListener(null);
    viewSecurityBindphonerl = null;
    viewSecurityBindwechatrl.setOnClickListener(null);
    viewSecurityBindwechatrl = null;
  }
}
