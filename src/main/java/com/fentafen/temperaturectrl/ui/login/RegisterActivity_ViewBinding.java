/*
 * Connects RegisterActivity's annotated fields and click methods to the views of its layout, and
 * later releases them. The constructor looks up each id in the source view, assigns the fields and
 * attaches click listeners that call the activity's handlers. unbind reverses this by clearing the
 * fields and removing the listeners. Each view that gets a listener is also kept in one of the
 * view fields here so that unbind can detach it.
 */
package com.fentafen.temperaturectrl.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentafen.temperaturectrl.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Each of these fields holds a view that received a click listener, kept only so unbind can
   * remove that listener.
   */
  private View view7f090072;

  private View view7f090251;

  private View view7f090071;

  private View view7f0901d1;

  private View view7f0901d2;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no explicit source, the activity window's decor view is searched, which contains the
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is not in the
    // layout, and castView throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.btn_send_verify_code, "field 'mBtnSendCode' and method 'sendVerifyCode'");
    target.mBtnSendCode = Utils.castView(view, R.id.btn_send_verify_code, "field 'mBtnSendCode'", Button.class);
    view7f090072 = view;
    // DebouncingOnClickListener ignores clicks that come in right after one it has just passed on,
    // so a quick double tap reaches sendVerifyCode only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendVerifyCode(p0);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_send_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'mEtConfirmPwd'", EditText.class);
    target.mTvPurchaserCode = Utils.findRequiredViewAsType(source, R.id.purchaser_code_tv, "field 'mTvPurchaserCode'", TextView.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'mEtVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_have_account_login_now, "field 'mTvLoginNow' and method 'loginNow'");
    target.mTvLoginNow = Utils.castView(view, R.id.tv_have_account_login_now, "field 'mTvLoginNow'", TextView.class);
    view7f090251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginNow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'register'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_confirm_agreement, "field 'checkBox'", AppCompatCheckBox.class);
    target.notificationMsgHintTv = Utils.findRequiredViewAsType(source, R.id.tv_notification_msg_hint, "field 'notificationMsgHintTv'", TextView.class);
    target.confirmRceMsgTv = Utils.findRequiredViewAsType(source, R.id.tv_confirm_rce_msg, "field 'confirmRceMsgTv'", TextView.class);
    target.confirmRceMsgCB = Utils.findRequiredViewAsType(source, R.id.cb_confirm_rce_msg, "field 'confirmRceMsgCB'", AppCompatCheckBox.class);
    target.phoneCodeTv = Utils.findRequiredViewAsType(source, R.id.phone_code_tv, "field 'phoneCodeTv'", TextView.class);
    target.countryTv = Utils.findRequiredViewAsType(source, R.id.country_tv, "field 'countryTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_purchaser_code_layout, "field 'selectPurchaserCodeLayout' and method 'selectPurchaserCode'");
    target.selectPurchaserCodeLayout = Utils.castView(view, R.id.select_purchaser_code_layout, "field 'selectPurchaserCodeLayout'", RelativeLayout.class);
    view7f0901d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // selectPurchaserCode takes no View argument, so the clicked view is not passed on.
        target.selectPurchaserCode();
      }
    });
    // This view has a click method but no field, so view7f0901d1 is the only reference to it.
    view = Utils.findRequiredView(source, R.id.select_phone_code_layout, "method 'selectPhoneCode'");
    view7f0901d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPhoneCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call to unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSendCode = null;
    target.mEtPhone = null;
    target.mEtPwd = null;
    target.mEtConfirmPwd = null;
    target.mTvPurchaserCode = null;
    target.mEtVerifyCode = null;
    target.mTvLoginNow = null;
    target.mBtnRegister = null;
    target.checkBox = null;
    target.notificationMsgHintTv = null;
    target.confirmRceMsgTv = null;
    target.confirmRceMsgCB = null;
    target.phoneCodeTv = null;
    target.countryTv = null;
    target.selectPurchaserCodeLayout = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // target.
    view7f090072.setOnClickListener(null);
    view7f090072 = null;
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
    view7f0901d1.setOnClickListener(null);
    view7f0901d1 = null;
  }
}
