/*
 * Connects LoginActivity's annotated fields and its onClick handler to views found by id, and
 * later undoes that in unbind. The constructor looks up each required view and casts those that
 * have fields. On six clickable ids it sets a debouncing listener that forwards the clicked view
 * to target.onClick. Views carrying listeners are kept in private fields so unbind can detach
 * them. After one unbind, a second call throws.
 */
package com.dalvalia.secondoffice.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvalia.secondoffice.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private LoginActivity target;

  /**
   * Held only so unbind can remove the click listeners.
   */
  private View btnLoginView;
  private View textViewForgetPasswordView;
  private View btnWeixinView;
  private View privacyPolicyView;
  private View userAgreementView;
  private View relAgreeView;

  /**
   * Uses the window's decor view as the search root, so this must run after setContentView.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.editTextTel = Utils.findRequiredViewAsType(source, R.id.editText_tel, "field 'editTextTel'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'editTextPassword'", EditText.class);
    // findRequiredView throws when the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    // Passes the clicked view on, so onClick can switch on its id. Repeated rapid clicks are
    // debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_forget_password, "field 'textViewForgetPassword' and method 'onClick'");
    target.textViewForgetPassword = Utils.castView(view, R.id.textView_forget_password, "field 'textViewForgetPassword'", TextView.class);
    textViewForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_weixin, "field 'btnWeixin' and method 'onClick'");
    target.btnWeixin = Utils.castView(view, R.id.btn_weixin, "field 'btnWeixin'", ImageView.class);
    btnWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imageAgree gets no listener; its selection is toggled through rel_agree's click.
    target.imageAgree = Utils.findRequiredViewAsType(source, R.id.image_agree, "field 'imageAgree'", ImageView.class);
    // These three ids have no field on the target, only a click listener.
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onClick'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_agree, "method 'onClick'");
    relAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind fails fast. The activity's fields are nulled and
    // every listener is removed.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextTel = null;
    target.editTextPassword = null;
    target.btnLogin = null;
    target.textViewForgetPassword = null;
    target.btnWeixin = null;
    target.imageAgree = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    textViewForgetPasswordView.setOnClickListener(null);
    textViewForgetPasswordView = null;
    btnWeixinView.setOnClickListener(null);
    btnWeixinView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    relAgreeView.setOnClickListener(null);
    relAgreeView = null;
  }
}
