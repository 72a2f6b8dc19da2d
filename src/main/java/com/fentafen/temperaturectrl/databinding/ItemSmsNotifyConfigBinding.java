/*
 * Binds an SMS-notify configuration row: a FrameLayout root with a switch and a property-name
 * text. inflate delegates to bind. bind resolves both children in order and throws naming the
 * first absent one, so callers can use the fields without null checks.
 */
package com.fentafen.temperaturectrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentafen.temperaturectrl.R;

public final class ItemSmsNotifyConfigBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Switch switchDevice;

  @NonNull
  public final TextView tvPropertyName;

  private ItemSmsNotifyConfigBinding(@NonNull FrameLayout rootView,
      @NonNull Switch switchDevice, @NonNull TextView tvPropertyName) {
    this.rootView = rootView;
    this.switchDevice = switchDevice;
    this.tvPropertyName = tvPropertyName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmsNotifyConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmsNotifyConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent supplies layout params. addView handles
    // attachToParent and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sms_notify_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmsNotifyConfigBinding bind(@NonNull View rootView) {
    int id;
    // id follows the current lookup. switch_device is tried before tv_property_name, so only the
    // first missing one is reported.
    missingId: {
      id = R.id.switch_device;
      // findChildViewById is generic, so the result is cast to Switch on assignment. A view of
      // another type under this ID throws ClassCastException.
      Switch switchDevice = ViewBindings.findChildViewById(rootView, id);
      if (switchDevice == null) {
        break missingId;
      }

      id = R.id.tv_property_name;
      TextView tvPropertyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyName == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ItemSmsNotifyConfigBinding((FrameLayout) rootView, switchDevice, tvPropertyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
