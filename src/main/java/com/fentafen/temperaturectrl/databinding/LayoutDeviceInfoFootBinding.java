/*
 * Binds a layout whose root is itself an ImageView, so there are no child lookups. The root is
 * exposed both as rootView and as qrCodeIV.
 */
package com.fentafen.temperaturectrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentafen.temperaturectrl.R;

public final class LayoutDeviceInfoFootBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * 二维码
   */
  @NonNull
  public final ImageView qrCodeIV;

  private LayoutDeviceInfoFootBinding(@NonNull ImageView rootView, @NonNull ImageView qrCodeIV) {
    this.rootView = rootView;
    this.qrCodeIV = qrCodeIV;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceInfoFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceInfoFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true adds the ImageView through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_device_info_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceInfoFootBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // qrCodeIV and rootView are the same object; a root that is not an ImageView throws
    // ClassCastException here.
    ImageView qrCodeIV = (ImageView) rootView;

    return new LayoutDeviceInfoFootBinding((ImageView) rootView, qrCodeIV);
  }
}
