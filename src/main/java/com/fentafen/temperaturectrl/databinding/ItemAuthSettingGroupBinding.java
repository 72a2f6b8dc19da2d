/*
 * Binds R.layout.item_auth_setting_group, whose root bind casts to ConstraintLayout, to final
 * fields for a head_arrow view and a tv_detector_name text view. inflate creates the tree and
 * delegates to bind, which finds both children in order and throws naming the first missing id.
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

public final class ItemAuthSettingGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed plain View, so any view class under head_arrow is accepted.
   */
  @NonNull
  public final View headArrow;

  @NonNull
  public final TextView tvDetectorName;

  private ItemAuthSettingGroupBinding(@NonNull ConstraintLayout rootView, @NonNull View headArrow,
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
  public static ItemAuthSettingGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthSettingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater returns the item root; the parent, if given, only supplies
    // layout parameters until addView below.
    View root = inflater.inflate(R.layout.item_auth_setting_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthSettingGroupBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the throw after the block can name the view that was
    // absent.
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

      // Only reached after both lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemAuthSettingGroupBinding((ConstraintLayout) rootView, headArrow, tvDetectorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
