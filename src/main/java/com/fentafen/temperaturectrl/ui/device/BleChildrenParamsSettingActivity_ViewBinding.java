/*
 * Binds the activity's parameter-list RecyclerView from the given view, or from the window's decor
 * view with the one-argument constructor; unbind clears the field and throws if called a second
 * time.
 */
package com.fentafen.temperaturectrl.ui.device;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentafen.temperaturectrl.R;

public class BleChildrenParamsSettingActivity_ViewBinding implements Unbinder {
  private BleChildrenParamsSettingActivity target;

  public BleChildrenParamsSettingActivity_ViewBinding(BleChildrenParamsSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BleChildrenParamsSettingActivity_ViewBinding(BleChildrenParamsSettingActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_params_setting, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BleChildrenParamsSettingActivity target = this.target;
    // target is nulled after the first unbind, which is how a repeat call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
