/*
 * Binds GroupManagementActivity's expandable list by id when created, and nulls that field again
 * on unbind.
 */
package com.fentafen.temperaturectrl.ui.device;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentafen.temperaturectrl.R;

public class GroupManagementActivity_ViewBinding implements Unbinder {
  private GroupManagementActivity target;

  public GroupManagementActivity_ViewBinding(GroupManagementActivity target) {
    // Uses the activity window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public GroupManagementActivity_ViewBinding(GroupManagementActivity target, View source) {
    this.target = target;

    target.groupExpandable = Utils.findRequiredViewAsType(source, R.id.group_expandable, "field 'groupExpandable'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    GroupManagementActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupExpandable = null;
  }
}
