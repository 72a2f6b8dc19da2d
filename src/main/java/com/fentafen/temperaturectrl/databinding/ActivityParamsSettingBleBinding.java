/*
 * Binds the BLE params-setting layout: a LinearLayout root holding a RecyclerView and a no-data
 * TextView. The inflate overloads create the view tree and hand it to bind. bind resolves both
 * children by id, and only then does the private constructor store them in final fields.
 */
package com.fentafen.temperaturectrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentafen.temperaturectrl.R;

public final class ActivityParamsSettingBleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerParamsSetting;

  @NonNull
  public final TextView tvNoData;

  private ActivityParamsSettingBleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerParamsSetting, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.recyclerParamsSetting = recyclerParamsSetting;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParamsSettingBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it shapes the inflated root's layout params. The root is attached only
   * when attachToParent is true, and bind runs afterwards.
   */
  @NonNull
  public static ActivityParamsSettingBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_params_setting_ble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParamsSettingBleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The recycler is looked up first, so if both views are missing the exception names
    // recycler_params_setting, not tv_no_data.
    missingId: {
      id = R.id.recycler_params_setting;
      RecyclerView recyclerParamsSetting = ViewBindings.findChildViewById(rootView, id);
      if (recyclerParamsSetting == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityParamsSettingBleBinding((LinearLayout) rootView, recyclerParamsSetting,
          tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
