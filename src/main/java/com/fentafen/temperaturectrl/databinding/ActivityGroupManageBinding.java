/*
 * Binds the activity_group_manage layout: a ConstraintLayout root with one ExpandableListView
 * found by id. Both inflate methods build the tree and call bind. bind either returns the binding
 * or throws a NullPointerException when group_expandable is absent from the tree.
 */
package com.fentafen.temperaturectrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentafen.temperaturectrl.R;

@SuppressWarnings("unused")
public final class ActivityGroupManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view exposed; it needs an ExpandableListAdapter from the caller before it shows
   * groups.
   */
  @NonNull
  public final ExpandableListView groupExpandable;

  private ActivityGroupManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableListView groupExpandable) {
    this.rootView = rootView;
    this.groupExpandable = groupExpandable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only on request, so attachToParent
   * true requires a non-null parent.
   */
  @NonNull
  public static ActivityGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, the only id a failure can name is group_expandable.
   */
  @NonNull
  public static ActivityGroupManageBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.group_expandable;
      ExpandableListView groupExpandable = ViewBindings.findChildViewById(rootView, id);
      if (groupExpandable == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws a ClassCastException if the layout's root
      // is of another type.
      return new ActivityGroupManageBinding((ConstraintLayout) rootView, groupExpandable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
