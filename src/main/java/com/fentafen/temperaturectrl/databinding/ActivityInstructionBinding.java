/*
 * Binds the activity_instruction layout, exposing only its LinearLayout root. No child has an id
 * to look up, so bind just checks and casts the root.
 */
package com.fentafen.temperaturectrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentafen.temperaturectrl.R;

@SuppressWarnings("unused")
public final class ActivityInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Takes only the root, since the layout exposes no child views.
   */
  private ActivityInstructionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached with addView only when asked, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException on a null root, which a bare cast would let through. A root that
   * is not a LinearLayout fails with a ClassCastException.
   */
  @NonNull
  public static ActivityInstructionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityInstructionBinding((LinearLayout) rootView);
  }
}
