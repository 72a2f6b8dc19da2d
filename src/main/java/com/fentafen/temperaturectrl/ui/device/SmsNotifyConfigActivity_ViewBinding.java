/*
 * Binds the SMS notification screen's two RecyclerView fields from a root view, which by default
 * is the activity window's decor view, and nulls them again in unbind. unbind may run only once,
 * because a second call throws.
 */
package com.fentafen.temperaturectrl.ui.device;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentafen.temperaturectrl.R;

public class SmsNotifyConfigActivity_ViewBinding implements Unbinder {
  private SmsNotifyConfigActivity target;

  public SmsNotifyConfigActivity_ViewBinding(SmsNotifyConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmsNotifyConfigActivity_ViewBinding(SmsNotifyConfigActivity target, View source) {
    this.target = target;

    target.globalRecycleView = Utils.findRequiredViewAsType(source, R.id.rcv_global, "field 'globalRecycleView'", RecyclerView.class);
    target.propertyRecycleView = Utils.findRequiredViewAsType(source, R.id.rcv_property, "field 'propertyRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SmsNotifyConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.globalRecycleView = null;
    target.propertyRecycleView = null;
  }
}
