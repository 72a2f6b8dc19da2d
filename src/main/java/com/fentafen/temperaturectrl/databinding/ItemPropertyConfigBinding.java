/*
 * Binds a property-configuration row: a FrameLayout root holding a check image and a property-name
 * text. inflate and bind share one path. bind resolves both children and throws on the first
 * missing one, so the fields are always set.
 */
package com.fentafen.temperaturectrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentafen.temperaturectrl.R;

public final class ItemPropertyConfigBinding implements ViewBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPropertyName;

  private ItemPropertyConfigBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvPropertyName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvPropertyName = tvPropertyName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPropertyConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPropertyConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. addView performs any attachment, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_property_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPropertyConfigBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run check image first, then name, and id holds the one being tried. If both are
    // missing, the error names iv_check.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_property_name;
      TextView tvPropertyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyName == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ItemPropertyConfigBinding((FrameLayout) rootView, ivCheck, tvPropertyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
