/*
 * Binds the registration screen, collecting twenty views from under a ConstraintLayout root: two
 * ImageViews, two Buttons, two checkboxes, four EditTexts, seven TextViews, two RelativeLayouts
 * and a Guideline. bind resolves them one by one in a fixed order and stops at the first absent
 * id, reporting it. Only when all twenty are found does bind build the instance through the
 * private constructor. Both inflate overloads funnel into bind, so every instance, however
 * created, holds the same complete set of non-null references.
 */
package com.fentafen.temperaturectrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentafen.temperaturectrl.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return the concrete layout; bind casts the passed
   * view to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView arrowPurchaserCode;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnSendVerifyCode;

  @NonNull
  public final AppCompatCheckBox cbConfirmAgreement;

  @NonNull
  public final AppCompatCheckBox cbConfirmRceMsg;

  @NonNull
  public final TextView countryTv;

  @NonNull
  public final EditText etConfirmPwd;

  @NonNull
  public final EditText etRegisterCode;

  @NonNull
  public final EditText etRegisterPhone;

  @NonNull
  public final EditText etSendPwd;

  /**
   * A ConstraintLayout Guideline only positions other views, yet it is still a required lookup, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView phoneCodeTv;

  @NonNull
  public final TextView purchaserCodeTv;

  @NonNull
  public final RelativeLayout selectPhoneCodeLayout;

  @NonNull
  public final RelativeLayout selectPurchaserCodeLayout;

  @NonNull
  public final TextView tvAccountAgreement;

  @NonNull
  public final TextView tvConfirmRceMsg;

  @NonNull
  public final TextView tvHaveAccountLoginNow;

  @NonNull
  public final TextView tvNotificationMsgHint;

  /**
   * Many parameters share a type (seven TextViews, four EditTexts), so swapping two arguments in
   * the call from bind still compiles but stores views in the wrong fields. The parameter order
   * here must match that call.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIv,
      @NonNull ImageView arrowPurchaserCode, @NonNull Button btnRegister,
      @NonNull Button btnSendVerifyCode, @NonNull AppCompatCheckBox cbConfirmAgreement,
      @NonNull AppCompatCheckBox cbConfirmRceMsg, @NonNull TextView countryTv,
      @NonNull EditText etConfirmPwd, @NonNull EditText etRegisterCode,
      @NonNull EditText etRegisterPhone, @NonNull EditText etSendPwd, @NonNull Guideline guideline,
      @NonNull TextView phoneCodeTv, @NonNull TextView purchaserCodeTv,
      @NonNull RelativeLayout selectPhoneCodeLayout,
      @NonNull RelativeLayout selectPurchaserCodeLayout, @NonNull TextView tvAccountAgreement,
      @NonNull TextView tvConfirmRceMsg, @NonNull TextView tvHaveAccountLoginNow,
      @NonNull TextView tvNotificationMsgHint) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.arrowPurchaserCode = arrowPurchaserCode;
    this.btnRegister = btnRegister;
    this.btnSendVerifyCode = btnSendVerifyCode;
    this.cbConfirmAgreement = cbConfirmAgreement;
    this.cbConfirmRceMsg = cbConfirmRceMsg;
    this.countryTv = countryTv;
    this.etConfirmPwd = etConfirmPwd;
    this.etRegisterCode = etRegisterCode;
    this.etRegisterPhone = etRegisterPhone;
    this.etSendPwd = etSendPwd;
    this.guideline = guideline;
    this.phoneCodeTv = phoneCodeTv;
    this.purchaserCodeTv = purchaserCodeTv;
    this.selectPhoneCodeLayout = selectPhoneCodeLayout;
    this.selectPurchaserCodeLayout = selectPurchaserCodeLayout;
    this.tvAccountAgreement = tvAccountAgreement;
    this.tvConfirmRceMsg = tvConfirmRceMsg;
    this.tvHaveAccountLoginNow = tvHaveAccountLoginNow;
    this.tvNotificationMsgHint = tvNotificationMsgHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false and adding by hand lets the parent provide layout params
   * even when the root is not attached. bind then runs on the same root regardless.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView, and the first null result breaks out with id still set to
   * that view. Only one missing view is reported per call, even if several are absent.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The order of the checks decides which id is reported. If both arrow_iv and guideline were
    // missing, the message names arrow_iv, because it is checked first.
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.arrow_purchaser_code;
      ImageView arrowPurchaserCode = ViewBindings.findChildViewById(rootView, id);
      if (arrowPurchaserCode == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_send_verify_code;
      Button btnSendVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendVerifyCode == null) {
        break missingId;
      }

      id = R.id.cb_confirm_agreement;
      AppCompatCheckBox cbConfirmAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirmAgreement == null) {
        break missingId;
      }

      id = R.id.cb_confirm_rce_msg;
      AppCompatCheckBox cbConfirmRceMsg = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirmRceMsg == null) {
        break missingId;
      }

      id = R.id.country_tv;
      TextView countryTv = ViewBindings.findChildViewById(rootView, id);
      if (countryTv == null) {
        break missingId;
      }

      id = R.id.et_confirm_pwd;
      EditText etConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPwd == null) {
        break missingId;
      }

      id = R.id.et_register_code;
      EditText etRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterCode == null) {
        break missingId;
      }

      id = R.id.et_register_phone;
      EditText etRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterPhone == null) {
        break missingId;
      }

      id = R.id.et_send_pwd;
      EditText etSendPwd = ViewBindings.findChildViewById(rootView, id);
      if (etSendPwd == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.phone_code_tv;
      TextView phoneCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeTv == null) {
        break missingId;
      }

      id = R.id.purchaser_code_tv;
      TextView purchaserCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (purchaserCodeTv == null) {
        break missingId;
      }

      id = R.id.select_phone_code_layout;
      RelativeLayout selectPhoneCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoneCodeLayout == null) {
        break missingId;
      }

      id = R.id.select_purchaser_code_layout;
      RelativeLayout selectPurchaserCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectPurchaserCodeLayout == null) {
        break missingId;
      }

      id = R.id.tv_account_agreement;
      TextView tvAccountAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountAgreement == null) {
        break missingId;
      }

      id = R.id.tv_confirm_rce_msg;
      TextView tvConfirmRceMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmRceMsg == null) {
        break missingId;
      }

      id = R.id.tv_have_account_login_now;
      TextView tvHaveAccountLoginNow = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveAccountLoginNow == null) {
        break missingId;
      }

      id = R.id.tv_notification_msg_hint;
      TextView tvNotificationMsgHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMsgHint == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, arrowIv, arrowPurchaserCode,
          btnRegister, btnSendVerifyCode, cbConfirmAgreement, cbConfirmRceMsg, countryTv,
          etConfirmPwd, etRegisterCode, etRegisterPhone, etSendPwd, guideline, phoneCodeTv,
          purchaserCodeTv, selectPhoneCodeLayout, selectPurchaserCodeLayout, tvAccountAgreement,
          tvConfirmRceMsg, tvHaveAccountLoginNow, tvNotificationMsgHint);
    }
    // id holds the failed lookup's resource id, and getResourceName turns it into a qualified name
    // of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
