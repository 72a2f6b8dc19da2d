/*
 * Binds the phone-code selection row beside its country and phone-code texts. The root FrameLayout
 * is exposed a second time as itemSelectPhoneCodeLayout. inflate delegates to bind, which resolves
 * both text views and throws naming the first absent one.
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

public final class ItemSelectPhoneCodeBinding implements ViewBinding {
  /**
   * Refers to the same object as rootView, since bind passes the one cast root to both.
   */
  @NonNull
  public final FrameLayout itemSelectPhoneCodeLayout;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvPhoneCode;

  private ItemSelectPhoneCodeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemSelectPhoneCodeLayout, @NonNull TextView tvCountry,
      @NonNull TextView tvPhoneCode) {
    this.rootView = rootView;
    this.itemSelectPhoneCodeLayout = itemSelectPhoneCodeLayout;
    this.tvCountry = tvCountry;
    this.tvPhoneCode = tvPhoneCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent lends layout params. addView attaches when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPhoneCodeBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup. A root that is not a FrameLayout therefore throws
    // ClassCastException before any missing view can be reported.
    FrameLayout itemSelectPhoneCodeLayout = (FrameLayout) rootView;

    int id;
    // id keeps the lookup being tried. tv_country is checked before tv_phone_code, so only the
    // first missing one is named.
    missingId: {
      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_phone_code;
      TextView tvPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCode == null) {
        break missingId;
      }

      return new ItemSelectPhoneCodeBinding((FrameLayout) rootView, itemSelectPhoneCodeLayout,
          tvCountry, tvPhoneCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
