/*
 * Binds the activity_sms_notify_config layout, rooted in a NestedScrollView, to typed references
 * for two RecyclerViews and two TextViews. inflate creates the tree and hands its root to bind,
 * which looks up rcv_global, rcv_property, tv_global_hint and tv_property_hint in that order. The
 * first id that is not found ends the search and is reported by resource name in a
 * NullPointerException; otherwise all four views go to the private constructor together.
 */
package com.fentafen.temperaturectrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentafen.temperaturectrl.R;

public final class ActivitySmsNotifyConfigBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rcvGlobal;

  @NonNull
  public final RecyclerView rcvProperty;

  @NonNull
  public final TextView tvGlobalHint;

  @NonNull
  public final TextView tvPropertyHint;

  private ActivitySmsNotifyConfigBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rcvGlobal, @NonNull RecyclerView rcvProperty,
      @NonNull TextView tvGlobalHint, @NonNull TextView tvPropertyHint) {
    this.rootView = rootView;
    this.rcvGlobal = rcvGlobal;
    this.rcvProperty = rcvProperty;
    this.tvGlobalHint = tvGlobalHint;
    this.tvPropertyHint = tvPropertyHint;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsNotifyConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsNotifyConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is this layout's root and not parent.
    View root = inflater.inflate(R.layout.activity_sms_notify_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsNotifyConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If rcv_global and rcv_property are found but tv_global_hint is not, id holds
    // R.id.tv_global_hint at the break, and tv_property_hint is never searched.
    missingId: {
      id = R.id.rcv_global;
      RecyclerView rcvGlobal = ViewBindings.findChildViewById(rootView, id);
      if (rcvGlobal == null) {
        break missingId;
      }

      id = R.id.rcv_property;
      RecyclerView rcvProperty = ViewBindings.findChildViewById(rootView, id);
      if (rcvProperty == null) {
        break missingId;
      }

      id = R.id.tv_global_hint;
      TextView tvGlobalHint = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalHint == null) {
        break missingId;
      }

      id = R.id.tv_property_hint;
      TextView tvPropertyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyHint == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView; a layout with another root class fails here with
      // ClassCastException even when all four children exist.
      return new ActivitySmsNotifyConfigBinding((NestedScrollView) rootView, rcvGlobal, rcvProperty,
          tvGlobalHint, tvPropertyHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
