/*
 * Binds a user-authorization row: a ConstraintLayout root with a right-arrow view and a user-name
 * text. inflate passes the new row to bind, which finds both children and throws naming the first
 * missing one.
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

public final class ItemUserAuthBinding implements ViewBinding {
  /**
   * Typed only as View, so callers get generic view methods unless they cast.
   */
  @NonNull
  public final View rightArrow;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUserName;

  private ItemUserAuthBinding(@NonNull ConstraintLayout rootView, @NonNull View rightArrow,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.rightArrow = rightArrow;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, which lets the parent lend layout params. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserAuthBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup under way, arrow before name, so the error names the first view not
    // found.
    missingId: {
      id = R.id.right_arrow;
      View rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemUserAuthBinding((ConstraintLayout) rootView, rightArrow, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
