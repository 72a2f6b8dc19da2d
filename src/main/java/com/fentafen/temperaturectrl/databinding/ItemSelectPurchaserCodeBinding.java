/*
 * Binds the purchaser-code selection row: one country text view, plus the root FrameLayout exposed
 * a second time as itemSelectPurchaserCodeLayout. bind resolves the text view and throws naming it
 * if it is absent. Both inflate overloads end in bind.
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

public final class ItemSelectPurchaserCodeBinding implements ViewBinding {
  /**
   * Same object as rootView; bind passes the one cast root for both.
   */
  @NonNull
  public final FrameLayout itemSelectPurchaserCodeLayout;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCountry;

  private ItemSelectPurchaserCodeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemSelectPurchaserCodeLayout, @NonNull TextView tvCountry) {
    this.rootView = rootView;
    this.itemSelectPurchaserCodeLayout = itemSelectPurchaserCodeLayout;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPurchaserCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPurchaserCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment goes through addView rather than the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_select_purchaser_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPurchaserCodeBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root that is not a FrameLayout throws
    // ClassCastException even when tv_country exists.
    FrameLayout itemSelectPurchaserCodeLayout = (FrameLayout) rootView;

    int id;
    // With a single lookup, the labelled block only sends a null result to the shared error path
    // below.
    missingId: {
      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      return new ItemSelectPurchaserCodeBinding((FrameLayout) rootView,
          itemSelectPurchaserCodeLayout, tvCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
