/*
 * Connects LoginActivity's annotated fields and its click handler to the views of its layout. The
 * constructor looks up each view id under the given root, casts the view to the field's type and
 * stores it on the target. The seven clickable views also get a debouncing listener that forwards
 * to target.onViewClicked, and they are kept in fields of this class. unbind reverses all of this:
 * it clears the target's fields, detaches the seven listeners, and can succeed only once.
 */
package example.a5diandian.com.myapplication.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;

import example.a5diandian.com.myapplication.R;

/**
 * View binding for LoginActivity. It finds each required view, casts it to the field type, and
 * routes clicks to onViewClicked. unbind undoes all of this.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and relies on that to reject a second call.
   */
  private LoginActivity target;

  /**
   * Clickable views are held here, apart from the target's fields, so unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View viewRegisterBack;

  private View viewRegisterYhxy;

  private View viewRegisterYstk;

  private View viewRegisterCha;

  private View viewRegisterGetmessage;

  private View viewRegisterWechat;

  private View viewRegisterBtn;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so any id inside the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method if the id is absent;
    // castView then checks that the view is an ImageView before it is assigned.
    view = Utils.findRequiredView(source, R.id.register_back, "field 'registerBack' and method 'onViewClicked'");
    target.registerBack = Utils.castView(view, R.id.register_back, "field 'registerBack'", ImageView.class);
    viewRegisterBack = view;
    // DebouncingOnClickListener drops a click that follows too closely on one just handled.
    // doClick passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and this class does not keep
    // them.
    target.registerWytv1 = Utils.findRequiredViewAsType(source, R.id.register_wytv1, "field 'registerWytv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_yhxy, "field 'registerYhxy' and method 'onViewClicked'");
    target.registerYhxy = Utils.castView(view, R.id.register_yhxy, "field 'registerYhxy'", TextView.class);
    viewRegisterYhxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_ystk, "field 'registerYstk' and method 'onViewClicked'");
    target.registerYstk = Utils.castView(view, R.id.register_ystk, "field 'registerYstk'", TextView.class);
    viewRegisterYstk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerWyrl1 = Utils.findRequiredViewAsType(source, R.id.register_wyrl1, "field 'registerWyrl1'", AutoLinearLayout.class);
    target.registerEdt1 = Utils.findRequiredViewAsType(source, R.id.register_edt1, "field 'registerEdt1'", EditText.class);
    target.register86 = Utils.findRequiredViewAsType(source, R.id.register_86, "field 'register86'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_cha, "field 'registerCha' and method 'onViewClicked'");
    target.registerCha = Utils.castView(view, R.id.register_cha, "field 'registerCha'", ImageView.class);
    viewRegisterCha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerwyxian1 = Utils.findRequiredViewAsType(source, R.id.registerwyxian1, "field 'registerwyxian1'", TextView.class);
    target.registerEdt2 = Utils.findRequiredViewAsType(source, R.id.register_edt2, "field 'registerEdt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_getmessage, "field 'registerGetmessage' and method 'onViewClicked'");
    target.registerGetmessage = Utils.castView(view, R.id.register_getmessage, "field 'registerGetmessage'", TextView.class);
    viewRegisterGetmessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerwyxian2 = Utils.findRequiredViewAsType(source, R.id.registerwyxian2, "field 'registerwyxian2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_wechat, "field 'registerWechat' and method 'onViewClicked'");
    target.registerWechat = Utils.castView(view, R.id.register_wechat, "field 'registerWechat'", ImageView.class);
    viewRegisterWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
    viewRegisterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Once this line is reached, every field LoginActivity reads is non-null; a missing id stops
    // the constructor earlier.
    target.registerWychattv = Utils.findRequiredViewAsType(source, R.id.register_wychattv, "field 'registerWychattv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws IllegalStateException. The reference is cleared before anything else,
    // so that check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases the view hierarchy from it; any later read of
    // these fields gets null.
    target.registerBack = null;
    target.registerWytv1 = null;
    target.registerYhxy = null;
    target.registerYstk = null;
    target.registerWyrl1 = null;
    target.registerEdt1 = null;
    target.register86 = null;
    target.registerCha = null;
    target.registerwyxian1 = null;
    target.registerEdt2 = null;
    target.registerGetmessage = null;
    target.registerwyxian2 = null;
    target.registerWechat = null;
    target.registerBtn = null;
    target.registerWychattv = null;

    // Listeners are removed so that a click after unbind cannot reach onViewClicked on a released
    // activity; the stored views are then dropped.
    viewRegisterBack.setOnClickListener(null);
    viewRegisterBack = null;
    viewRegisterYhxy.setOnClickListener(null);
    viewRegisterYhxy = null;
    viewRegisterYstk.setOnClickListener(null);
    viewRegisterYstk = null;
    viewRegisterCha.setOnClickListener(null);
    viewRegisterCha = null;
    viewRegisterGetmessage.setOnClickListener(null);
    viewRegisterGetmessage = null;
    viewRegisterWechat.setOnClickListener(null);
    viewRegisterWechat = null;
    viewRegisterBtn.setOnClickListener(null);
    viewRegisterBtn = null;
  }
}
