/*
 * Connects SetUpActivity's annotated fields to views in the window, and removes those connections
 * again. The constructor finds each id under the source view, casts it to the field's type and
 * assigns it to the activity. It gives each of the ten clickable views a debouncing listener that
 * forwards to onViewClicked, and keeps those views in its own fields. unbind nulls the activity's
 * fields, removes those listeners, and may run only once per binding.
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

public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null while bound; unbind clears it, and a null value means the bindings are already
   * gone.
   */
  private SetUpActivity target;

  /**
   * The view fields hold only the clickable views, so unbind can detach their listeners after the
   * activity's own fields are nulled.
   */
  private View viewSetupZhaq;

  private View viewSetupQlhc;

  private View viewSetupDqbb;

  private View viewSetupGywm;

  private View viewSetupZx;

  private View viewSetupYqm;

  private View viewSetupBnface;

  private View viewSetupLxkf;

  private View viewSetupTcdl;

  private View viewTitleFinishimg;

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // Searches from the window's decor view, so the ids can be found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description names both the field and
    // the click method in that error.
    view = Utils.findRequiredView(source, R.id.title_finishimg, "field 'titleFinishimg' and method 'onViewClicked'");
    target.titleFinishimg = Utils.castView(view, R.id.title_finishimg, "field 'titleFinishimg'", ImageView.class);
    viewTitleFinishimg = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous one
    // has finished posting, so a rapid double tap across any of these views calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only display data are looked up and cast in one call, and no listener or local
    // reference is kept for them.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.setupWyimg1 = Utils.findRequiredViewAsType(source, R.id.setup_wyimg1, "field 'setupWyimg1'", ImageView.class);
    target.setupWytv1 = Utils.findRequiredViewAsType(source, R.id.setup_wytv1, "field 'setupWytv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setup_qlhc, "field 'setupQlhc' and method 'onViewClicked'");
    target.setupQlhc = Utils.castView(view, R.id.setup_qlhc, "field 'setupQlhc'", AutoRelativeLayout.class);
    viewSetupQlhc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.setupWytv2 = Utils.findRequiredViewAsType(source, R.id.setup_wytv2, "field 'setupWytv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setup_dqbb, "field 'setupDqbb' and method 'onViewClicked'");
    target.setupDqbb = Utils.castView(view, R.id.setup_dqbb, "field 'setupDqbb'", AutoRelativeLayout.class);
    viewSetupDqbb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_gywm, "field 'setupGywm' and method 'onViewClicked'");
    target.setupGywm = Utils.castView(view, R.id.setup_gywm, "field 'setupGywm'", AutoRelativeLayout.class);
    viewSetupGywm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_zx, "field 'setupZx' and method 'onViewClicked'");
    target.setupZx = Utils.castView(view, R.id.setup_zx, "field 'setupZx'", AutoRelativeLayout.class);
    viewSetupZx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv2 = Utils.findRequiredViewAsType(source, R.id.title_tv2, "field 'titleTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setup_zhaq, "field 'setupZhaq' and method 'onViewClicked'");
    target.setupZhaq = Utils.castView(view, R.id.setup_zhaq, "field 'setupZhaq'", AutoRelativeLayout.class);
    viewSetupZhaq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_tcdl, "field 'setupTcdl' and method 'onViewClicked'");
    // This row is cast to Button rather than AutoRelativeLayout, which matches the logout Button
    // field in the activity.
    target.setupTcdl = Utils.castView(view, R.id.setup_tcdl, "field 'setupTcdl'", Button.class);
    viewSetupTcdl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.setupWyimg3 = Utils.findRequiredViewAsType(source, R.id.setup_wyimg3, "field 'setupWyimg3'", ImageView.class);
    target.setupWytv3 = Utils.findRequiredViewAsType(source, R.id.setup_wytv3, "field 'setupWytv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setup_yqm, "field 'setupYqm' and method 'onViewClicked'");
    target.setupYqm = Utils.castView(view, R.id.setup_yqm, "field 'setupYqm'", AutoRelativeLayout.class);
    viewSetupYqm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_bnface, "field 'setupBnface' and method 'onViewClicked'");
    target.setupBnface = Utils.castView(view, R.id.setup_bnface, "field 'setupBnface'", AutoRelativeLayout.class);
    viewSetupBnface = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_lxkf, "field 'setupLxkf' and method 'onViewClicked'");
    target.setupLxkf = Utils.castView(view, R.id.setup_lxkf, "field 'setupLxkf'", AutoRelativeLayout.class);
    viewSetupLxkf = view;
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
    SetUpActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views once they are unbound.
    target.titleFinishimg = null;
    target.titleTv = null;
    target.setupWyimg1 = null;
    target.setupWytv1 = null;
    target.setupQlhc = null;
    target.setupWytv2 = null;
    target.setupDqbb = null;
    target.setupGywm = null;
    target.setupZx = null;
    target.titleTv2 = null;
    target.setupZhaq = null;
    target.setupTcdl = null;
    target.setupWyimg3 = null;
    target.setupWytv3 = null;
    target.setupYqm = null;
    target.setupBnface = null;
    target.setupLxkf = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // listener that calls onViewClicked.
    viewTitleFinishimg.setOnClickListener(null);
    viewTitleFinishimg = null;
    viewSetupQlhc.setOnClickListener(null);
    viewSetupQlhc = null;
    viewSetupDqbb.setOnClickListener(null);
    viewSetupDqbb = null;
    viewSetupGywm.setOnClickListener(null);
    viewSetupGywm = null;
    viewSetupZx.setOnClickListener(null);
    viewSetupZx = null;
    viewSetupZhaq.setOnClickListener(null);
    viewSetupZhaq = null;
    viewSetupTcdl.setOnClickListener(null);
    viewSetupTcdl = null;
    viewSetupYqm.setOnClickListener(null);
    viewSetupYqm = null;
    viewSetupBnface.setOnClickListener(null);
    viewSetupBnface = null;
    // The last clickable view is released the same way, which leaves every stored view field null.
    viewSetupLxkf.setOnClickListener(null);
    viewSetupLxkf = null;
  }
}
