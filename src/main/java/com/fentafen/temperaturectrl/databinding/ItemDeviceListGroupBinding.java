/*
 * Binds the device-list group row layout and exposes its arrow, group icon and group label as
 * fields. Both inflate overloads end in bind. bind looks up each child once and throws if any is
 * absent, so every instance holds non-null views.
 */
package com.fentafen.temperaturectrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentafen.temperaturectrl.R;

public final class ItemDeviceListGroupBinding implements ViewBinding {
  public final View icArrow;

  public final ImageView ivGroupIc;

  @NonNull
  private final ConstraintLayout rootView;

  public final TextView tvGroup;

  private ItemDeviceListGroupBinding(@NonNull ConstraintLayout rootView, View icArrow,
      ImageView ivGroupIc, TextView tvGroup) {
    this.rootView = rootView;
    this.icArrow = icArrow;
    this.ivGroupIc = ivGroupIc;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the row. addView below
    // does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_device_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListGroupBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break reports the first missing view, checked in the order
    // arrow, icon, label.
    missingId: {
      id = R.id.ic_arrow;
      View icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.iv_group_ic;
      ImageView ivGroupIc = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupIc == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new ItemDeviceListGroupBinding((ConstraintLayout) rootView, icArrow, ivGroupIc,
          tvGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
