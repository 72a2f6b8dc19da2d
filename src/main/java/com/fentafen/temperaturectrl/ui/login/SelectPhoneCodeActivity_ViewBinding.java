/*
 * Assigns SelectPhoneCodeActivity's RecyclerView field from its layout and clears it again in
 * unbind. Lookup uses the window decor view unless a source is given, and throws an exception if
 * the id is missing from the layout.
 */
package com.fentafen.temperaturectrl.ui.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentafen.temperaturectrl.R;

public class SelectPhoneCodeActivity_ViewBinding implements Unbinder {
  private SelectPhoneCodeActivity target;

  @UiThread
  public SelectPhoneCodeActivity_ViewBinding(SelectPhoneCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPhoneCodeActivity_ViewBinding(SelectPhoneCodeActivity target, View source) {
    this.target = target;

    target.phoneCodeRCV = Utils.findRequiredViewAsType(source, R.id.rcv_phone_code, "field 'phoneCodeRCV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPhoneCodeActivity target = this.target;
    // A second call throws, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneCodeRCV = null;
  }
}
