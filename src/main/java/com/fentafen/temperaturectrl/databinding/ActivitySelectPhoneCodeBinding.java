/*
 * Binds the activity_select_phone_code layout, whose root must be a LinearLayout, to a typed
 * reference to its single RecyclerView. inflate builds the tree and passes the root to bind, which
 * finds rcv_phone_code beneath it and builds the object through the private constructor, or throws
 * a NullPointerException naming the id when the view is absent.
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

public final class ActivitySelectPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvPhoneCode;

  private ActivitySelectPhoneCodeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvPhoneCode) {
    this.rootView = rootView;
    this.rcvPhoneCode = rcvPhoneCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches through the inflater; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPhoneCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rcv_phone_code;
      RecyclerView rcvPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (rcvPhoneCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivitySelectPhoneCodeBinding((LinearLayout) rootView, rcvPhoneCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
