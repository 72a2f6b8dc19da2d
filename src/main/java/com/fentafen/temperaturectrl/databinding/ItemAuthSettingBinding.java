/*
 * Binds the views of R.layout.item_auth_setting to final fields. inflate builds the tree,
 * optionally adds it to a parent and passes the root to bind, which looks up three child views and
 * throws naming the first id not found. The root serves twice, as rootView and as authLayout.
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

/**
 * 授权item
 */
public final class ItemAuthSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same ConstraintLayout object as rootView; bind takes it from the root by a cast, not by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout authLayout;

  @NonNull
  public final View headArrow;

  @NonNull
  public final TextView tvAuthName;

  @NonNull
  public final TextView tvPropertyName;

  private ItemAuthSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout authLayout, @NonNull View headArrow, @NonNull TextView tvAuthName,
      @NonNull TextView tvPropertyName) {
    this.rootView = rootView;
    this.authLayout = authLayout;
    this.headArrow = headArrow;
    this.tvAuthName = tvAuthName;
    this.tvPropertyName = tvPropertyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, not the parent; attaching
    // happens next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_auth_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // authLayout is the root itself, so it has no lookup and no missing-id check; a root that is
      // not a ConstraintLayout throws ClassCastException before any lookup.
      ConstraintLayout authLayout = (ConstraintLayout) rootView;

      id = R.id.head_arrow;
      View headArrow = ViewBindings.findChildViewById(rootView, id);
      if (headArrow == null) {
        break missingId;
      }

      id = R.id.tv_auth_name;
      TextView tvAuthName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthName == null) {
        break missingId;
      }

      id = R.id.tv_property_name;
      TextView tvPropertyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyName == null) {
        break missingId;
      }

      return new ItemAuthSettingBinding((ConstraintLayout) rootView, authLayout, headArrow,
          tvAuthName, tvPropertyName);
    }
    // Reached only by a break, with id holding the absent view; for example R.id.tv_auth_name when
    // head_arrow was found but tv_auth_name was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
