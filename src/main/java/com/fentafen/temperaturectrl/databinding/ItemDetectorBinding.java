/*
 * Binds R.layout.item_detector to final fields for an arrow view and two text views,
 * tv_detector_name and tv_detector_value. inflate inflates and optionally attaches the layout,
 * then calls bind, which checks the three ids in that order and throws on the first one not found
 * below the root.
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

public final class ItemDetectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so the lookup accepts whatever view class the layout uses for arrow.
   */
  @NonNull
  public final View arrow;

  @NonNull
  public final TextView tvDetectorName;

  @NonNull
  public final TextView tvDetectorValue;

  private ItemDetectorBinding(@NonNull ConstraintLayout rootView, @NonNull View arrow,
      @NonNull TextView tvDetectorName, @NonNull TextView tvDetectorValue) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.tvDetectorName = tvDetectorName;
    this.tvDetectorValue = tvDetectorValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detector, parent, false);
    // With attachToParent true, parent must be non-null; addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for error reporting: if arrow is missing the message names arrow even when
      // the text views are also absent.
      id = R.id.arrow;
      View arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.tv_detector_name;
      TextView tvDetectorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectorName == null) {
        break missingId;
      }

      id = R.id.tv_detector_value;
      TextView tvDetectorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectorValue == null) {
        break missingId;
      }

      return new ItemDetectorBinding((ConstraintLayout) rootView, arrow, tvDetectorName,
          tvDetectorValue);
    }
    // Converts the failing id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
