/*
 * Binds the item_simple_text row, a FrameLayout root wrapping one text view exposed as tvSimple.
 * Both inflate overloads pass their result to bind. bind throws rather than return a binding with
 * a null text view.
 */
package com.fentafen.temperaturectrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentafen.temperaturectrl.R;

public final class ItemSimpleTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvSimple;

  private ItemSimpleTextBinding(@NonNull FrameLayout rootView, @NonNull TextView tvSimple) {
    this.rootView = rootView;
    this.tvSimple = tvSimple;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the parent only supplies layout params during inflation.
    // Passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_simple_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleTextBinding bind(@NonNull View rootView) {
    // A missing tv_simple throws at once, and the message names its resource.
    TextView tvSimple = ViewBindings.findChildViewById(rootView, R.id.tv_simple);
    if (tvSimple == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.tv_simple)));
    }
    // A root other than a FrameLayout makes this cast throw ClassCastException.
    return new ItemSimpleTextBinding((FrameLayout) rootView, tvSimple);
  }
}
