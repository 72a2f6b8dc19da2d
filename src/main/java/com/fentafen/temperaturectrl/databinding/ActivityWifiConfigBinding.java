/*
 * Inflates the activity_wifi_config layout and keeps typed references to its root ConstraintLayout
 * and eleven child views, so callers use fields instead of findViewById. Both inflate overloads
 * pass the new root to bind, which looks each required child up by id in a fixed order and calls
 * the private constructor only when every one is found. A missing child makes bind throw a
 * NullPointerException naming that id, so no field of a built binding is null. bind can also be
 * called alone on a view inflated elsewhere.
 */
package com.fentafen.temperaturectrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentafen.temperaturectrl.R;

public final class ActivityWifiConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final View divide1;

  @NonNull
  public final View divide2;

  @NonNull
  public final View divide3;

  @NonNull
  public final EditText etWifiPsw;

  @NonNull
  public final RelativeLayout layoutWifiName;

  @NonNull
  public final RelativeLayout layoutWifiPsw;

  @NonNull
  public final TextView tvHintMsg;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiNameLabel;

  @NonNull
  public final TextView tvWifiPswLabel;

  private ActivityWifiConfigBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull View divide1, @NonNull View divide2, @NonNull View divide3,
      @NonNull EditText etWifiPsw, @NonNull RelativeLayout layoutWifiName,
      @NonNull RelativeLayout layoutWifiPsw, @NonNull TextView tvHintMsg,
      @NonNull TextView tvWifiName, @NonNull TextView tvWifiNameLabel,
      @NonNull TextView tvWifiPswLabel) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.divide1 = divide1;
    this.divide2 = divide2;
    this.divide3 = divide3;
    this.etWifiPsw = etWifiPsw;
    this.layoutWifiName = layoutWifiName;
    this.layoutWifiPsw = layoutWifiPsw;
    this.tvHintMsg = tvHintMsg;
    this.tvWifiName = tvWifiName;
    this.tvWifiNameLabel = tvWifiNameLabel;
    this.tvWifiPswLabel = tvWifiPswLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without parent-derived layout
    // params; the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build suitable layout params; attachToRoot stays false so
    // this returns the layout root, not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_wifi_config, parent, false);
    // Attaching happens by hand here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiConfigBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the code after the labeled block knows which child
    // was missing.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when none has the id.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.divide1;
      View divide1 = ViewBindings.findChildViewById(rootView, id);
      if (divide1 == null) {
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

      id = R.id.et_wifi_psw;
      EditText etWifiPsw = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPsw == null) {
        break missingId;
      }

      id = R.id.layout_wifi_name;
      RelativeLayout layoutWifiName = ViewBindings.findChildViewById(rootView, id);
      if (layoutWifiName == null) {
        break missingId;
      }

      id = R.id.layout_wifi_psw;
      RelativeLayout layoutWifiPsw = ViewBindings.findChildViewById(rootView, id);
      if (layoutWifiPsw == null) {
        break missingId;
      }

      id = R.id.tv_hint_msg;
      TextView tvHintMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvHintMsg == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name_label;
      TextView tvWifiNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_wifi_psw_label;
      TextView tvWifiPswLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiPswLabel == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a root that isn't a ConstraintLayout then
      // fails this cast with ClassCastException.
      return new ActivityWifiConfigBinding((ConstraintLayout) rootView, btnConfirm, divide1,
          divide2, divide3, etWifiPsw, layoutWifiName, layoutWifiPsw, tvHintMsg, tvWifiName,
          tvWifiNameLabel, tvWifiPswLabel);
    }
    // After a break, id names the failed lookup: a layout lacking btn_confirm gets a message
    // ending in id/btn_confirm, and with several missing the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
