/*
 * Binds the activity_login layout: a ConstraintLayout root and eleven child views. These include
 * two EditTexts, a Button, several TextViews, two ImageViews and a RelativeLayout. Both inflate
 * methods build the tree and call bind, which looks the children up by id in a fixed order. It
 * passes them to the private constructor or throws a NullPointerException naming the first one
 * absent. The binding only holds references; reading input and handling clicks is left to the
 * caller.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentafen.temperaturectrl.R;

@SuppressWarnings("unused")
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ImageView found by the arrow_iv id.
   */
  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView countryTv;

  /**
   * EditText whose current text the caller reads with getText. The binding stores no text of its
   * own.
   */
  @NonNull
  public final EditText etLoginPwd;

  /**
   * EditText for the mobile phone entry, read by the caller through getText like etLoginPwd.
   */
  @NonNull
  public final EditText etMobilePhone;

  /**
   * Field named after the imageView id, which unlike the other ids is not written with
   * underscores.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView phoneCodeTv;

  /**
   * Typed as RelativeLayout, so the view with id select_phone_code_layout must be one for the
   * lookup in bind to match.
   */
  @NonNull
  public final RelativeLayout selectPhoneCodeLayout;

  @NonNull
  public final TextView tvBluetoothConfig;

  @NonNull
  public final TextView tvFindPwd;

  @NonNull
  public final TextView tvRegister;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIv,
      @NonNull Button btnLogin, @NonNull TextView countryTv, @NonNull EditText etLoginPwd,
      @NonNull EditText etMobilePhone, @NonNull ImageView imageView, @NonNull TextView phoneCodeTv,
      @NonNull RelativeLayout selectPhoneCodeLayout, @NonNull TextView tvBluetoothConfig,
      @NonNull TextView tvFindPwd, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.btnLogin = btnLogin;
    this.countryTv = countryTv;
    this.etLoginPwd = etLoginPwd;
    this.etMobilePhone = etMobilePhone;
    this.imageView = imageView;
    this.phoneCodeTv = phoneCodeTv;
    this.selectPhoneCodeLayout = selectPhoneCodeLayout;
    this.tvBluetoothConfig = tvBluetoothConfig;
    this.tvFindPwd = tvFindPwd;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches separately, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches ids in the order they appear below and stops at the first one missing. With both
   * btn_login and tv_register absent, the exception names btn_login, because it is the second
   * lookup and tv_register the last.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id first, so after any break id is the one that was not found.
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.country_tv;
      TextView countryTv = ViewBindings.findChildViewById(rootView, id);
      if (countryTv == null) {
        break missingId;
      }

      id = R.id.et_login_pwd;
      EditText etLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPwd == null) {
        break missingId;
      }

      id = R.id.et_mobile_phone;
      EditText etMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (etMobilePhone == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.phone_code_tv;
      TextView phoneCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeTv == null) {
        break missingId;
      }

      id = R.id.select_phone_code_layout;
      RelativeLayout selectPhoneCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoneCodeLayout == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_config;
      TextView tvBluetoothConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothConfig == null) {
        break missingId;
      }

      id = R.id.tv_find_pwd;
      TextView tvFindPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvFindPwd == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens here, after every child is found, so a wrong
      // root type is reported only when all ids exist.
      return new ActivityLoginBinding((ConstraintLayout) rootView, arrowIv, btnLogin, countryTv,
          etLoginPwd, etMobilePhone, imageView, phoneCodeTv, selectPhoneCodeLayout,
          tvBluetoothConfig, tvFindPwd, tvRegister);
    }
    // Turns the failed numeric id into its package:type/entry name for a readable exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
