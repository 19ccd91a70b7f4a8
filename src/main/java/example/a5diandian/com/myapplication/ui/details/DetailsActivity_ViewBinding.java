/*
 * Wires a DetailsActivity to its layout. The constructor looks up each required view by resource
 * id, checks it against the expected widget class and stores it in the activity's field, and sends
 * clicks on the back image to the activity's onViewClicked. unbind undoes this: it nulls every
 * field it set and detaches the one click listener, and it may run only once. Both constructors
 * run on the UI thread, and the one-argument form searches the activity window's decor view, so
 * the layout must already be set.
 */
package example.a5diandian.com.myapplication.ui.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import example.a5diandian.com.myapplication.R;

import ezy.ui.view.NoticeView;

public class DetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and a null here is how a repeated unbind is
   * detected.
   */
  private DetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener attached to the back view.
   */
  private View viewDetailsBack;

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target) {
    // Searches the whole window from the decor view, so the content view has to be set before this
    // runs or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message; findRequiredView throws instead of
    // returning null when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.details_back, "field 'detailsBack' and method 'onViewClicked'");
    target.detailsBack = Utils.castView(view, R.id.details_back, "field 'detailsBack'", ImageView.class);
    viewDetailsBack = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, so a rapid double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each remaining view is found and type-checked in one call; a missing id or a widget of
    // another class throws, so the layout and these field types must change together.
    target.detailsFx = Utils.findRequiredViewAsType(source, R.id.details_fx, "field 'detailsFx'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.detailsWyrl1 = Utils.findRequiredViewAsType(source, R.id.details_wyrl1, "field 'detailsWyrl1'", AutoRelativeLayout.class);
    target.detailsRedian = Utils.findRequiredViewAsType(source, R.id.details_redian, "field 'detailsRedian'", NoticeView.class);
    target.detailsWyrl2 = Utils.findRequiredViewAsType(source, R.id.details_wyrl2, "field 'detailsWyrl2'", AutoRelativeLayout.class);
    target.detailsTitle = Utils.findRequiredViewAsType(source, R.id.details_title, "field 'detailsTitle'", TextView.class);
    target.detailsContent = Utils.findRequiredViewAsType(source, R.id.details_content, "field 'detailsContent'", TextView.class);
    target.detailsPro = Utils.findRequiredViewAsType(source, R.id.details_pro, "field 'detailsPro'", ProgressBar.class);
    target.detailsDatitv = Utils.findRequiredViewAsType(source, R.id.details_datitv, "field 'detailsDatitv'", TextView.class);
    target.detailsLogo = Utils.findRequiredViewAsType(source, R.id.details_logo, "field 'detailsLogo'", CircleImageView.class);
    target.detailsName = Utils.findRequiredViewAsType(source, R.id.details_name, "field 'detailsName'", TextView.class);
    target.detailsWyimg = Utils.findRequiredViewAsType(source, R.id.details_wyimg, "field 'detailsWyimg'", ImageView.class);
    target.detailsAddress = Utils.findRequiredViewAsType(source, R.id.details_address, "field 'detailsAddress'", TextView.class);
    target.detailsjzVideo = Utils.findRequiredViewAsType(source, R.id.detailsjz_video, "field 'detailsjzVideo'", JzvdStd.class);
    target.detailsXqxz = Utils.findRequiredViewAsType(source, R.id.details_xqxz, "field 'detailsXqxz'", ImageView.class);
    target.detailsIjkrl = Utils.findRequiredViewAsType(source, R.id.details_ijkrl, "field 'detailsIjkrl'", AutoRelativeLayout.class);
    target.detailsWyxian = Utils.findRequiredViewAsType(source, R.id.details_wyxian, "field 'detailsWyxian'", TextView.class);
    target.detailsdzimg = Utils.findRequiredViewAsType(source, R.id.detailsdzimg, "field 'detailsdzimg'", ImageView.class);
    target.detailsdztv = Utils.findRequiredViewAsType(source, R.id.detailsdztv, "field 'detailsdztv'", TextView.class);
    target.detailsDianzanrl = Utils.findRequiredViewAsType(source, R.id.details_dianzanrl, "field 'detailsDianzanrl'", AutoRelativeLayout.class);
    target.detailsscimg = Utils.findRequiredViewAsType(source, R.id.detailsscimg, "field 'detailsscimg'", ImageView.class);
    target.detailssctv = Utils.findRequiredViewAsType(source, R.id.detailssctv, "field 'detailssctv'", TextView.class);
    target.detailsScrl = Utils.findRequiredViewAsType(source, R.id.details_scrl, "field 'detailsScrl'", AutoRelativeLayout.class);
    target.detailsWyscdzrl = Utils.findRequiredViewAsType(source, R.id.details_wyscdzrl, "field 'detailsWyscdzrl'", AutoLinearLayout.class);
    target.detailsWyxian2 = Utils.findRequiredViewAsType(source, R.id.details_wyxian2, "field 'detailsWyxian2'", TextView.class);
    target.detailsCommentsNum = Utils.findRequiredViewAsType(source, R.id.details_comments_num, "field 'detailsCommentsNum'", TextView.class);
    target.detailsXieliuyan = Utils.findRequiredViewAsType(source, R.id.details_xieliuyan, "field 'detailsXieliuyan'", TextView.class);
    target.detailsPlrv = Utils.findRequiredViewAsType(source, R.id.details_plrv, "field 'detailsPlrv'", RecyclerView.class);
    target.detailsmorepltv = Utils.findRequiredViewAsType(source, R.id.detailsmorepltv, "field 'detailsmorepltv'", TextView.class);
    target.detailsmorerl = Utils.findRequiredViewAsType(source, R.id.detailsmorerl, "field 'detailsmorerl'", AutoRelativeLayout.class);
    target.detailsMoreimg = Utils.findRequiredViewAsType(source, R.id.details_moreimg, "field 'detailsMoreimg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and checked before being cleared, so a second call fails at
    // the null check instead of repeating the work.
    DetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields read as null, so any later use of them in
    // the activity has to tolerate that.
    target.detailsBack = null;
    target.detailsFx = null;
    target.banner = null;
    target.detailsWyrl1 = null;
    target.detailsRedian = null;
    target.detailsWyrl2 = null;
    target.detailsTitle = null;
    target.detailsContent = null;
    target.detailsPro = null;
    target.detailsDatitv = null;
    target.detailsLogo = null;
    target.detailsName = null;
    target.detailsWyimg = null;
    target.detailsAddress = null;
    target.detailsjzVideo = null;
    target.detailsXqxz = null;
    target.detailsIjkrl = null;
    target.detailsWyxian = null;
    target.detailsdzimg = null;
    target.detailsdztv = null;
    target.detailsDianzanrl = null;
    target.detailsscimg = null;
    target.detailssctv = null;
    target.detailsScrl = null;
    target.detailsWyscdzrl = null;
    target.detailsWyxian2 = null;
    target.detailsCommentsNum = null;
    target.detailsXieliuyan = null;
    target.detailsPlrv = null;
    target.detailsmorepltv = null;
    target.detailsmorerl = null;
    target.detailsMoreimg = null;

    // The listener holds the activity, so it is detached as well; otherwise the still-attached
    // view would keep the activity reachable.
    viewDetailsBack.setOnClickListener(null);
    viewDetailsBack = null;
  }
}
