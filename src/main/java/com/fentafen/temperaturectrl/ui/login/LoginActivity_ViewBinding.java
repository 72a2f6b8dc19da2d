/*
 * Connects LoginActivity's annotated fields and click handlers to the views under a given root.
 * The constructor looks each required view up by id, casts it to the field's type and attaches
 * debouncing click listeners that call login, selectPhoneCode, register, findPwd and
 * bluetoothConfig. Each clickable view is kept in a field so unbind can detach its listener, and
 * unbind also clears the activity's view fields.
 */
package com.fentafen.temperaturectrl.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentafen.temperaturectrl.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Held only so unbind can remove this view's listener.
   */
  private View view2131296368;

  private View view2131296721;

  private View view2131296863;

  private View view2131296845;

  private View view2131296821;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the mBtnLogin field and its click handler; the description string is
    // what the error names if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'login'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    view2131296368 = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a quick double tap does
    // not call login twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_mobile_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'mEtPwd'", EditText.class);
    target.phoneCodeTv = Utils.findRequiredViewAsType(source, R.id.phone_code_tv, "field 'phoneCodeTv'", TextView.class);
    target.countryTv = Utils.findRequiredViewAsType(source, R.id.country_tv, "field 'countryTv'", TextView.class);
    // Views bound only for a click are kept in this class, not on the activity.
    view = Utils.findRequiredView(source, R.id.select_phone_code_layout, "method 'selectPhoneCode'");
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPhoneCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'register'");
    view2131296863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_pwd, "method 'findPwd'");
    view2131296845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findPwd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bluetooth_config, "method 'bluetoothConfig'");
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bluetoothConfig(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnLogin = null;
    target.mEtPhone = null;
    target.mEtPwd = null;
    target.phoneCodeTv = null;
    target.countryTv = null;

    // Listeners are removed so the views no longer reference the activity through them.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
  }
}
