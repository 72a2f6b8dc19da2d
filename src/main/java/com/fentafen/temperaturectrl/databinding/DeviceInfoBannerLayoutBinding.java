/*
 * Inflates device_info_banner_layout and binds its RelativeLayout root to one LinearLayout and
 * five TextViews. Both inflate overloads end in bind, which looks the six children up by id one
 * after another and constructs the binding only when every lookup succeeds. The first absent child
 * ends the search with a NullPointerException naming its id; a root of another type fails the
 * RelativeLayout cast instead. bind alone suits a view inflated elsewhere.
 */
package com.fentafen.temperaturectrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentafen.temperaturectrl.R;

public final class DeviceInfoBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDetector1;

  @NonNull
  public final TextView tvCurrentTemp;

  @NonNull
  public final TextView tvDetector1Name;

  @NonNull
  public final TextView tvDetector1Temp;

  @NonNull
  public final TextView tvDetector2Temp;

  @NonNull
  public final TextView tvPropertyName;

  private DeviceInfoBannerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDetector1, @NonNull TextView tvCurrentTemp,
      @NonNull TextView tvDetector1Name, @NonNull TextView tvDetector1Temp,
      @NonNull TextView tvDetector2Temp, @NonNull TextView tvPropertyName) {
    this.rootView = rootView;
    this.llDetector1 = llDetector1;
    this.tvCurrentTemp = tvCurrentTemp;
    this.tvDetector1Name = tvDetector1Name;
    this.tvDetector1Temp = tvDetector1Temp;
    this.tvDetector2Temp = tvDetector2Temp;
    this.tvPropertyName = tvPropertyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceInfoBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached, without parent layout params, for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceInfoBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent; the parent
    // only sets up layout params.
    View root = inflater.inflate(R.layout.device_info_banner_layout, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceInfoBannerLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the code after the block can name the missing one.
    int id;
    missingId: {
      id = R.id.ll_detector_1;
      // ll_detector_1 is checked first, so a layout missing it reports ll_detector_1 whatever else
      // is missing.
      LinearLayout llDetector1 = ViewBindings.findChildViewById(rootView, id);
      if (llDetector1 == null) {
        break missingId;
      }

      id = R.id.tv_current_temp;
      TextView tvCurrentTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTemp == null) {
        break missingId;
      }

      id = R.id.tv_detector1_name;
      TextView tvDetector1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvDetector1Name == null) {
        break missingId;
      }

      id = R.id.tv_detector1_temp;
      TextView tvDetector1Temp = ViewBindings.findChildViewById(rootView, id);
      if (tvDetector1Temp == null) {
        break missingId;
      }

      id = R.id.tv_detector2_temp;
      TextView tvDetector2Temp = ViewBindings.findChildViewById(rootView, id);
      if (tvDetector2Temp == null) {
        break missingId;
      }

      id = R.id.tv_property_name;
      TextView tvPropertyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, so no field of the binding is null.
      return new DeviceInfoBannerLayoutBinding((RelativeLayout) rootView, llDetector1, tvCurrentTemp,
          tvDetector1Name, tvDetector1Temp, tvDetector2Temp, tvPropertyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
