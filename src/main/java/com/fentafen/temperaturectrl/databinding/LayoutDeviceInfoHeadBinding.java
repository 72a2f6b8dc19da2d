/*
 * Holds typed references to the views of the device information header layout: a ConstraintLayout
 * root with an icon, four title and value text pairs, and eight divider views. Callers either
 * inflate the layout with one of the two inflate methods, both of which end in bind, or pass an
 * already inflated view straight to bind. bind looks up every child by resource ID in a fixed
 * order and builds the binding only when all seventeen are found; otherwise it reports the first
 * missing ID. Every field is final, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.fentafen.temperaturectrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentafen.temperaturectrl.R;

public final class LayoutDeviceInfoHeadBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private so that callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divide1;

  /**
   * Filled from the view whose ID is divide1_5, not divide15, so renaming that ID in the layout
   * also means changing its lookup in bind.
   */
  @NonNull
  public final View divide15;

  @NonNull
  public final View divide2;

  @NonNull
  public final View divide3;

  @NonNull
  public final View divide4;

  @NonNull
  public final View divide5;

  @NonNull
  public final View divide6;

  @NonNull
  public final View divide7;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceIdTitle;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceNameTitle;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvDeviceTypeTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against the view tree.
   */
  private LayoutDeviceInfoHeadBinding(@NonNull ConstraintLayout rootView, @NonNull View divide1,
      @NonNull View divide15, @NonNull View divide2, @NonNull View divide3, @NonNull View divide4,
      @NonNull View divide5, @NonNull View divide6, @NonNull View divide7,
      @NonNull ImageView ivDeviceIcon, @NonNull TextView tvDesc, @NonNull TextView tvDescTitle,
      @NonNull TextView tvDeviceId, @NonNull TextView tvDeviceIdTitle,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceNameTitle,
      @NonNull TextView tvDeviceType, @NonNull TextView tvDeviceTypeTitle) {
    this.rootView = rootView;
    this.divide1 = divide1;
    this.divide15 = divide15;
    this.divide2 = divide2;
    this.divide3 = divide3;
    this.divide4 = divide4;
    this.divide5 = divide5;
    this.divide6 = divide6;
    this.divide7 = divide7;
    this.ivDeviceIcon = ivDeviceIcon;
    this.tvDesc = tvDesc;
    this.tvDescTitle = tvDescTitle;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceIdTitle = tvDeviceIdTitle;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNameTitle = tvDeviceNameTitle;
    this.tvDeviceType = tvDeviceType;
    this.tvDeviceTypeTitle = tvDeviceTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceInfoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceInfoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but passing parent still lets it build layout
    // params that suit that container. Attaching is done by hand below so that bind runs on the
    // inflated root rather than on parent, which the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.layout_device_info_head, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceInfoHeadBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written into id before its lookup, so when a lookup fails the break leaves id
    // naming exactly that view. For example, if tv_device_id is absent, the first eleven lookups
    // succeed, id holds R.id.tv_device_id, and the exception names that resource. The order of the
    // lookups decides which ID is reported when several are missing.
    missingId: {
      id = R.id.divide1;
      View divide1 = ViewBindings.findChildViewById(rootView, id);
      if (divide1 == null) {
        break missingId;
      }

      id = R.id.divide1_5;
      View divide15 = ViewBindings.findChildViewById(rootView, id);
      if (divide15 == null) {
        break missingId;
      }

      id = R.id.divide2;
      View divide2 = ViewBindings.findChildViewById(rootView, id);
      if (divide2 == null) {
        break missingId;
      }

      id = R.id.divide3;
      View divide3 = ViewBindings.findChildViewById(rootView, id);
      if (divide3 == null) {
        break missingId;
      }

      id = R.id.divide4;
      View divide4 = ViewBindings.findChildViewById(rootView, id);
      if (divide4 == null) {
        break missingId;
      }

      id = R.id.divide5;
      View divide5 = ViewBindings.findChildViewById(rootView, id);
      if (divide5 == null) {
        break missingId;
      }

      id = R.id.divide6;
      View divide6 = ViewBindings.findChildViewById(rootView, id);
      if (divide6 == null) {
        break missingId;
      }

      id = R.id.divide7;
      View divide7 = ViewBindings.findChildViewById(rootView, id);
      if (divide7 == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_title;
      TextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_device_id_title;
      TextView tvDeviceIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_name_title;
      TextView tvDeviceNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_device_type_title;
      TextView tvDeviceTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTypeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, even
      // after all children were found.
      return new LayoutDeviceInfoHeadBinding((ConstraintLayout) rootView, divide1, divide15,
          divide2, divide3, divide4, divide5, divide6, divide7, ivDeviceIcon, tvDesc, tvDescTitle,
          tvDeviceId, tvDeviceIdTitle, tvDeviceName, tvDeviceNameTitle, tvDeviceType,
          tvDeviceTypeTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
