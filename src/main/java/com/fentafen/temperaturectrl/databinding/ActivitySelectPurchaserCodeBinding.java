/*
 * Binds the activity_select_purchaser_code layout, which has a LinearLayout root, to a typed
 * reference to its one RecyclerView, rcv_purchaser_code. Control runs from inflate, which creates
 * the view tree, into bind, which searches beneath the root for the list and either builds the
 * object or throws a NullPointerException carrying the id's resource name.
 */
package com.fentafen.temperaturectrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentafen.temperaturectrl.R;

public final class ActivitySelectPurchaserCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvPurchaserCode;

  private ActivitySelectPurchaserCodeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvPurchaserCode) {
    this.rootView = rootView;
    this.rcvPurchaserCode = rcvPurchaserCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPurchaserCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPurchaserCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own root view; the
    // optional addView below attaches it and fails on a null parent.
    View root = inflater.inflate(R.layout.activity_select_purchaser_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPurchaserCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rcv_purchaser_code;
      // The search covers only the descendants of rootView, so an id placed on the root itself
      // would not be found.
      RecyclerView rcvPurchaserCode = ViewBindings.findChildViewById(rootView, id);
      if (rcvPurchaserCode == null) {
        break missingId;
      }

      return new ActivitySelectPurchaserCodeBinding((LinearLayout) rootView, rcvPurchaserCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
