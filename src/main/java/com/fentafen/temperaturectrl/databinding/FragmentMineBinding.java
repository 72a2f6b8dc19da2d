/*
 * Binds the views of R.layout.fragment_mine to typed final fields so callers reach them without
 * repeated lookups. Either inflate overload inflates the layout, optionally adds it to a parent,
 * and passes the root to bind, which can also be called directly on an existing root. bind
 * searches below the root for each required id in a fixed order. It builds the object only when
 * every view is found, and otherwise throws naming the first absent id.
 */
package com.fentafen.temperaturectrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentafen.temperaturectrl.R;

/**
 * Each public field is final and non-null once constructed, because the constructor is only
 * reached from bind after every lookup found its view.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The inflated or passed-in root; private and final, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The divide fields are typed as plain View, so bind accepts any view class under these ids
   * without a cast failure.
   */
  @NonNull
  public final View divide1;

  @NonNull
  public final View divide11;

  @NonNull
  public final View divide2;

  @NonNull
  public final View divide3;

  @NonNull
  public final View divide4;

  @NonNull
  public final View divide5;

  @NonNull
  public final View divide6;

  @NonNull
  public final View divide8;

  @NonNull
  public final View divide9;

  @NonNull
  public final ImageView ivUserHead;

  /**
   * Typed RelativeLayout, so assigning the generic lookup result in bind casts implicitly; a view
   * of another class under this id throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RelativeLayout layoutBluetoothConfig;

  @NonNull
  public final RelativeLayout layoutEmailConfig;

  @NonNull
  public final RelativeLayout layoutLogOff;

  @NonNull
  public final RelativeLayout layoutWifiConfig;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvBluetoothConfig;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailLabel;

  @NonNull
  public final TextView tvLogOff;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvUserIntro;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWifiConfig;

  /**
   * Private so that only bind creates instances; it stores the references as given, relying on
   * bind having rejected nulls.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull View divide1,
      @NonNull View divide11, @NonNull View divide2, @NonNull View divide3,
      @NonNull View divide4, @NonNull View divide5, @NonNull View divide6,
      @NonNull View divide8, @NonNull View divide9, @NonNull ImageView ivUserHead,
      @NonNull RelativeLayout layoutBluetoothConfig, @NonNull RelativeLayout layoutEmailConfig,
      @NonNull RelativeLayout layoutLogOff, @NonNull RelativeLayout layoutWifiConfig,
      @NonNull TextView tvAbout, @NonNull TextView tvBluetoothConfig, @NonNull TextView tvEmail,
      @NonNull TextView tvEmailLabel, @NonNull TextView tvLogOff, @NonNull TextView tvLogout,
      @NonNull TextView tvUserIntro, @NonNull TextView tvUserName,
      @NonNull TextView tvWifiConfig) {
    this.rootView = rootView;
    this.divide1 = divide1;
    this.divide11 = divide11;
    this.divide2 = divide2;
    this.divide3 = divide3;
    this.divide4 = divide4;
    this.divide5 = divide5;
    this.divide6 = divide6;
    this.divide8 = divide8;
    this.divide9 = divide9;
    this.ivUserHead = ivUserHead;
    this.layoutBluetoothConfig = layoutBluetoothConfig;
    this.layoutEmailConfig = layoutEmailConfig;
    this.layoutLogOff = layoutLogOff;
    this.layoutWifiConfig = layoutWifiConfig;
    this.tvAbout = tvAbout;
    this.tvBluetoothConfig = tvBluetoothConfig;
    this.tvEmail = tvEmail;
    this.tvEmailLabel = tvEmailLabel;
    this.tvLogOff = tvLogOff;
    this.tvLogout = tvLogout;
    this.tvUserIntro = tvUserIntro;
    this.tvUserName = tvUserName;
    this.tvWifiConfig = tvWifiConfig;
  }

  /**
   * Returns the root stored at construction, the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the inflater has no container from which to
   * build LayoutParams for the root's layout attributes.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and the
    // call returns the inflated root rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails it still holds that view's id for the
    // error message.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the constructor call and
    // reaching the throw below; success returns from inside it.
    missingId: {
      // Lookups run in declaration order and stop at the first absence: if divide1 is found but
      // divide11 is not, id equals R.id.divide11 at the break and only that name is reported.
      id = R.id.divide1;
      // findChildViewById searches the views below the root, not the root itself, and yields null
      // when none has the id.
      View divide1 = ViewBindings.findChildViewById(rootView, id);
      if (divide1 == null) {
        break missingId;
      }

      id = R.id.divide11;
      View divide11 = ViewBindings.findChildViewById(rootView, id);
      if (divide11 == null) {
        break missingId;
      }

      id = R.id.divide2;
      View divide2 = ViewBindings.findChildViewById(rootView, id);
      if (divide2 == null) {
        break missingId;
      }

      id = R.id.divide3;
      View divide3 = ViewBindings.findChildViewById(rootView, id);
      if (divide3 == null) {
        break missingId;
      }

      id = R.id.divide4;
      View divide4 = ViewBindings.findChildViewById(rootView, id);
      if (divide4 == null) {
        break missingId;
      }

      id = R.id.divide5;
      View divide5 = ViewBindings.findChildViewById(rootView, id);
      if (divide5 == null) {
        break missingId;
      }

      id = R.id.divide6;
      View divide6 = ViewBindings.findChildViewById(rootView, id);
      if (divide6 == null) {
        break missingId;
      }

      id = R.id.divide8;
      View divide8 = ViewBindings.findChildViewById(rootView, id);
      if (divide8 == null) {
        break missingId;
      }

      id = R.id.divide9;
      View divide9 = ViewBindings.findChildViewById(rootView, id);
      if (divide9 == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.layout_bluetooth_config;
      RelativeLayout layoutBluetoothConfig = ViewBindings.findChildViewById(rootView, id);
      if (layoutBluetoothConfig == null) {
        break missingId;
      }

      id = R.id.layout_email_config;
      RelativeLayout layoutEmailConfig = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailConfig == null) {
        break missingId;
      }

      id = R.id.layout_log_off;
      RelativeLayout layoutLogOff = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogOff == null) {
        break missingId;
      }

      id = R.id.layout_wifi_config;
      RelativeLayout layoutWifiConfig = ViewBindings.findChildViewById(rootView, id);
      if (layoutWifiConfig == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_config;
      TextView tvBluetoothConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothConfig == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_label;
      TextView tvEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLabel == null) {
        break missingId;
      }

      id = R.id.tv_log_off;
      TextView tvLogOff = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOff == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_user_intro;
      TextView tvUserIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIntro == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_config;
      TextView tvWifiConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiConfig == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another class makes bind throw
      // ClassCastException here, after all child lookups have succeeded.
      return new FragmentMineBinding((ConstraintLayout) rootView, divide1, divide11, divide2,
          divide3, divide4, divide5, divide6, divide8, divide9, ivUserHead, layoutBluetoothConfig,
          layoutEmailConfig, layoutLogOff, layoutWifiConfig, tvAbout, tvBluetoothConfig, tvEmail,
          tvEmailLabel, tvLogOff, tvLogout, tvUserIntro, tvUserName, tvWifiConfig);
    }
    // getResourceName turns the int id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a complete binding or throws this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
