/*
 * Binds R.layout.item_detector_header to final fields for its head_arrow view and tv_detector_name
 * text. inflate creates the tree, optionally adds it to a parent, and delegates to bind, which
 * finds both children below the root and throws naming the first id it could not find.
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

public final class ItemDetectorHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type, so any class of view under head_arrow is accepted.
   */
  @NonNull
  public final View headArrow;

  @NonNull
  public final TextView tvDetectorName;

  private ItemDetectorHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View headArrow,
      @NonNull TextView tvDetectorName) {
    this.rootView = rootView;
    this.headArrow = headArrow;
    this.tvDetectorName = tvDetectorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetectorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetectorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it contributes layout parameters while the
    // returned view stays the header root.
    View root = inflater.inflate(R.layout.item_detector_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetectorHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.head_arrow;
      View headArrow = ViewBindings.findChildViewById(rootView, id);
      if (headArrow == null) {
        break missingId;
      }

      id = R.id.tv_detector_name;
      TextView tvDetectorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectorName == null) {
        break missingId;
      }

      return new ItemDetectorHeaderBinding((ConstraintLayout) rootView, headArrow, tvDetectorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers receive either a fully populated binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
