/*
 * Binds the activity_user_manager layout, rooted in a LinearLayout, to a typed reference to its
 * RecyclerView recycler_user_manager. inflate produces the tree, and bind finds the list beneath
 * the root and passes both to the private constructor; a missing list produces a
 * NullPointerException naming its id.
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

public final class ActivityUserManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerUserManager;

  private ActivityUserManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerUserManager) {
    this.rootView = rootView;
    this.recyclerUserManager = recyclerUserManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root's layout_ attributes are not converted
    // into LayoutParams during this inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_user_manager;
      RecyclerView recyclerUserManager = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUserManager == null) {
        break missingId;
      }

      return new ActivityUserManagerBinding((LinearLayout) rootView, recyclerUserManager);
    }
    // Reached only through the break; getResourceName converts the numeric id into its readable
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
