/*
 * Connects MainActivity's annotated fields to views in its layout and routes clicks on the three
 * tab rows to onViewClicked; unbind undoes all of it. The constructor fills eleven fields by id.
 * For each tab row it also keeps the row view and attaches a debouncing click listener. unbind
 * clears the fields, detaches those three listeners and drops the row views, so it pairs with one
 * construction.
 */
package example.a5diandian.com.myapplication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoRelativeLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null target marks the binding as cleared.
   */
  private MainActivity target;

  /**
   * The row views are kept only so unbind can remove their click listeners.
   */
  private View rb1ClickView;

  private View rb2ClickView;

  private View rb3ClickView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type.
    target.contentFrag = Utils.findRequiredViewAsType(source, R.id.content_frag, "field 'contentFrag'", FrameLayout.class);
    target.rbb1 = Utils.findRequiredViewAsType(source, R.id.rbb1, "field 'rbb1'", RadioButton.class);
    target.rbt1 = Utils.findRequiredViewAsType(source, R.id.rbt1, "field 'rbt1'", TextView.class);
    // The row is looked up once as a plain View, so the same instance can be cast into the field,
    // stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.rb_1, "field 'rb1' and method 'onViewClicked'");
    target.rb1 = Utils.castView(view, R.id.rb_1, "field 'rb1'", AutoRelativeLayout.class);
    rb1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbb2 = Utils.findRequiredViewAsType(source, R.id.rbb2, "field 'rbb2'", RadioButton.class);
    target.rbt2 = Utils.findRequiredViewAsType(source, R.id.rbt2, "field 'rbt2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_2, "field 'rb2' and method 'onViewClicked'");
    target.rb2 = Utils.castView(view, R.id.rb_2, "field 'rb2'", AutoRelativeLayout.class);
    rb2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The third row's fields take their views from the ids ending in 5.
    target.rbb3 = Utils.findRequiredViewAsType(source, R.id.rbb5, "field 'rbb3'", RadioButton.class);
    target.rbt3 = Utils.findRequiredViewAsType(source, R.id.rbt5, "field 'rbt3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_5, "field 'rb3' and method 'onViewClicked'");
    target.rb3 = Utils.castView(view, R.id.rb_5, "field 'rb3'", AutoRelativeLayout.class);
    rb3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call to unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentFrag = null;
    target.rbb1 = null;
    target.rbt1 = null;
    target.rb1 = null;
    target.rbb2 = null;
    target.rbt2 = null;
    target.rb2 = null;
    target.rbb3 = null;
    target.rbt3 = null;
    target.rb3 = null;
    target.rgTab = null;

    rb1ClickView.setOnClickListener(null);
    rb1ClickView = null;
    rb2ClickView.setOnClickListener(null);
    rb2ClickView = null;
    rb3ClickView.setOnClickListener(null);
    rb3ClickView = null;
  }
}
