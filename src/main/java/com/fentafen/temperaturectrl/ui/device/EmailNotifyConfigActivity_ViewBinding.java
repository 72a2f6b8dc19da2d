/*
 * Binds EmailNotifyConfigActivity's two RecyclerViews by id when created, and clears those fields
 * on unbind.
 */
package com.fentafen.temperaturectrl.ui.device;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentafen.temperaturectrl.R;

public class EmailNotifyConfigActivity_ViewBinding implements Unbinder {
  private EmailNotifyConfigActivity target;

  public EmailNotifyConfigActivity_ViewBinding(EmailNotifyConfigActivity target) {
    // With no explicit root, the views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EmailNotifyConfigActivity_ViewBinding(EmailNotifyConfigActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView.
    target.globalRecycleView = Utils.findRequiredViewAsType(source, R.id.rcv_global, "field 'globalRecycleView'", RecyclerView.class);
    target.propertyRecycleView = Utils.findRequiredViewAsType(source, R.id.rcv_property, "field 'propertyRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EmailNotifyConfigActivity target = this.target;
    // unbind works only once. The first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.globalRecycleView = null;
    target.propertyRecycleView = null;
  }
}
