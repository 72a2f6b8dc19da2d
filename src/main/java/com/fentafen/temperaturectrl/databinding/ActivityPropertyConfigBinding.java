/*
 * Binds the property-config layout, exposing a RecyclerView and a hint TextView beneath a
 * LinearLayout root. Inflation and binding follow the same path as the bindings above: inflate the
 * layout detached, optionally add it to the parent, then resolve each child by id in bind.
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

public final class ActivityPropertyConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvInvisible;

  @NonNull
  public final TextView tvHint;

  private ActivityPropertyConfigBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvInvisible, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.rcvInvisible = rcvInvisible;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent, so the root gets no parent layout
   * params and stays detached.
   */
  @NonNull
  public static ActivityPropertyConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPropertyConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so the addView below is the only attach step and the root is
    // never added twice.
    View root = inflater.inflate(R.layout.activity_property_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, checking rcv_invisible before
   * tv_hint. Throws ClassCastException if the root is not a LinearLayout.
   */
  @NonNull
  public static ActivityPropertyConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rcv_invisible;
      RecyclerView rcvInvisible = ViewBindings.findChildViewById(rootView, id);
      if (rcvInvisible == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new ActivityPropertyConfigBinding((LinearLayout) rootView, rcvInvisible, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
