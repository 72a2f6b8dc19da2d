/*
 * Binds the user list activity's single RecyclerView field from a root view, which by default is
 * the window's decor view, and nulls it in unbind. A null target marks the binding as cleared, so
 * a second unbind throws IllegalStateException.
 */
package com.fentafen.temperaturectrl.ui.device;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentafen.temperaturectrl.R;

public class UserManagerActivity_ViewBinding implements Unbinder {
  private UserManagerActivity target;

  public UserManagerActivity_ViewBinding(UserManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserManagerActivity_ViewBinding(UserManagerActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_user_manager, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
