/*
 * Connects WifiConfigActivity to its layout. The constructor looks up the SSID label, password
 * field and hint label by id and stores them in the activity's fields. It then routes clicks on
 * the confirm button to confirmWifiBtnClick through a debouncing listener, which collapses rapid
 * repeated taps.
 */
package com.fentafen.temperaturectrl.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentafen.temperaturectrl.R;

public class WifiConfigActivity_ViewBinding implements Unbinder {
  private WifiConfigActivity target;

  private View view7f09006e;

  @UiThread
  public WifiConfigActivity_ViewBinding(WifiConfigActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiConfigActivity_ViewBinding(final WifiConfigActivity target, View source) {
    this.target = target;

    View view;
    target.wifiNameTv = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'wifiNameTv'", TextView.class);
    target.wifiPswEt = Utils.findRequiredViewAsType(source, R.id.et_wifi_psw, "field 'wifiPswEt'", EditText.class);
    target.hintMsgTv = Utils.findRequiredViewAsType(source, R.id.tv_hint_msg, "field 'hintMsgTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirmWifiBtnClick'");
    view7f09006e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.confirmWifiBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiConfigActivity target = this.target;
    // Unbinding twice throws. After the first call the activity's view fields are null and the
    // button no longer calls back.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifiNameTv = null;
    target.wifiPswEt = null;
    target.hintMsgTv = null;

    view7f09006e.setOnClickListener(null);
    view7f09006e = null;
  }
}
