/*
 * Binds R.layout.item_detector_info to two final TextView fields, tv_detector_name and
 * tv_detector_temp, plus the ConstraintLayout root. inflate delegates to bind after inflating, and
 * bind returns a binding only when both text views exist below the root, otherwise throwing with
 * the missing id's name.
 */
package com.fentafen.temperaturectrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentafen.temperaturectrl.R;

public final class ItemDetectorInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDetectorName;

  /**
   * Assigned from a generic lookup, so the view under tv_detector_temp must be a TextView or bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView tvDetectorTemp;

  private ItemDetectorInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDetectorName, @NonNull TextView tvDetectorTemp) {
    this.rootView = rootView;
    this.tvDetectorName = tvDetectorName;
    this.tvDetectorTemp = tvDetectorTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetectorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetectorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detector_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetectorInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_detector_name;
      TextView tvDetectorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectorName == null) {
        break missingId;
      }

      // Reached only if tv_detector_name was found; a missing tv_detector_temp leaves id set to it
      // at the break.
      id = R.id.tv_detector_temp;
      TextView tvDetectorTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectorTemp == null) {
        break missingId;
      }

      return new ItemDetectorInfoBinding((ConstraintLayout) rootView, tvDetectorName,
          tvDetectorTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
