/*
 * Connects DevicePropertyConfigAuthActivity's four list fields to their layout views by id, and
 * clears them again on unbind.
 */
package com.fentafen.temperaturectrl.ui.device;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentafen.temperaturectrl.R;

public class DevicePropertyConfigAuthActivity_ViewBinding implements Unbinder {
  private DevicePropertyConfigAuthActivity target;

  @UiThread
  public DevicePropertyConfigAuthActivity_ViewBinding(DevicePropertyConfigAuthActivity target) {
    // Uses the activity window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevicePropertyConfigAuthActivity_ViewBinding(DevicePropertyConfigAuthActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and names
    // the field in the error message.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.group_auth_setting, "field 'expandableListView'", ExpandableListView.class);
    target.expandableListViewLayout = Utils.findRequiredViewAsType(source, R.id.grouped_list_container, "field 'expandableListViewLayout'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.single_auth_setting, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewLayout = Utils.findRequiredViewAsType(source, R.id.single_level_list_container, "field 'recyclerViewLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicePropertyConfigAuthActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.expandableListView = null;
    target.expandableListViewLayout = null;
    target.recyclerView = null;
    target.recyclerViewLayout = null;
  }
}
