/*
 * Binds the user terms layout, a ConstraintLayout root with a single TextView tv_user_term.
 * inflate creates the tree, optionally adds it to a parent, and then calls bind. bind fails with
 * the resource name of tv_user_term if that view is not found below the root.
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

public final class UserTermBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUserTerm;

  /**
   * Private so that instances come only from bind, which makes sure the TextView was found.
   */
  private UserTermBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvUserTerm) {
    this.rootView = rootView;
    this.tvUserTerm = tvUserTerm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. attachToParent true needs a non-null parent, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.user_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTermBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labelled block sends every failure to the single message path below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.tv_user_term;
      TextView tvUserTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTerm == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new UserTermBinding((ConstraintLayout) rootView, tvUserTerm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
