/*
 * Wires TxFaceActivity's views. The constructor finds each bound view by id in the given root, or
 * in the window's decor view when none is given, casts it to the field's type and assigns it. For
 * the four clickable ids it also attaches a debounced listener that forwards to onViewClicked.
 * Those four views are kept in fields so unbind can detach their listeners. unbind then clears
 * every view field on the activity and may run only once.
 */
package example.a5diandian.com.myapplication.ui.face;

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

public class TxFaceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already cleared.
   */
  private TxFaceActivity target;

  private View titleFinishimgView;
  private View titleTv2View;
  private View txfaceX1View;
  private View txfaceX2View;

  /**
   * Uses the decor view as the root, so ids anywhere in the activity's window can be found.
   */
  @UiThread
  public TxFaceActivity_ViewBinding(TxFaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TxFaceActivity_ViewBinding(final TxFaceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The message names both the field and the
    // method, so the error shows which binding needed the view.
    view = Utils.findRequiredView(source, R.id.title_finishimg, "field 'titleFinishimg' and method 'onViewClicked'");
    target.titleFinishimg = Utils.castView(view, R.id.title_finishimg, "field 'titleFinishimg'", ImageView.class);
    titleFinishimgView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the click
    // in progress, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click binding are found and cast in one call, because no listener needs the
    // raw view.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_tv2, "field 'titleTv2' and method 'onViewClicked'");
    target.titleTv2 = Utils.castView(view, R.id.title_tv2, "field 'titleTv2'", TextView.class);
    titleTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txfaceTishi = Utils.findRequiredViewAsType(source, R.id.txface_tishi, "field 'txfaceTishi'", TextView.class);
    target.txfaceEdt1 = Utils.findRequiredViewAsType(source, R.id.txface_edt1, "field 'txfaceEdt1'", EditText.class);
    target.txfaceRl1 = Utils.findRequiredViewAsType(source, R.id.txface_rl1, "field 'txfaceRl1'", AutoRelativeLayout.class);
    target.txfaceEdt2 = Utils.findRequiredViewAsType(source, R.id.txface_edt2, "field 'txfaceEdt2'", EditText.class);
    target.txfaceRl2 = Utils.findRequiredViewAsType(source, R.id.txface_rl2, "field 'txfaceRl2'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txface_x1, "field 'txfaceX1' and method 'onViewClicked'");
    target.txfaceX1 = Utils.castView(view, R.id.txface_x1, "field 'txfaceX1'", ImageView.class);
    txfaceX1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txface_x2, "field 'txfaceX2' and method 'onViewClicked'");
    target.txfaceX2 = Utils.castView(view, R.id.txface_x2, "field 'txfaceX2'", ImageView.class);
    txfaceX2View = view;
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
    TxFaceActivity target = this.target;
    // A second call throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleFinishimg = null;
    target.titleTv = null;
    target.titleTv2 = null;
    target.txfaceTishi = null;
    target.txfaceEdt1 = null;
    target.txfaceRl1 = null;
    target.txfaceEdt2 = null;
    target.txfaceRl2 = null;
    target.txfaceX1 = null;
    target.txfaceX2 = null;

    // Removing the listeners drops their link back to the activity through target, and nulling the
    // fields releases the views.
    titleFinishimgView.setOnClickListener(null);
    titleFinishimgView = null;
    titleTv2View.setOnClickListener(null);
    titleTv2View = null;
    txfaceX1View.setOnClickListener(null);
    txfaceX1View = null;
    txfaceX2View.setOnClickListener(null);
    txfaceX2View = null;
  }
}
