/*
 * Binds ten child views of activity_device_config: four divider views, three RelativeLayout rows
 * and three TextViews, all found by ID. inflate builds the tree from the layout and passes its
 * root to bind, attaching it to a parent only when asked. bind can also be used directly on an
 * existing tree. Any absent child stops construction with a NullPointerException naming that ID,
 * so a returned binding holds only non-null references. The root must be a ConstraintLayout.
 */
package com.fentafen.temperaturectrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentafen.temperaturectrl.R;

public final class ActivityDeviceConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field name matches the R.id value that bind looks up for it.
   */
  @NonNull
  public final View divide1;

  @NonNull
  public final View divide2;

  @NonNull
  public final View divide4;

  @NonNull
  public final View divide5;

  @NonNull
  public final RelativeLayout layoutEmailNotifyConfig;

  @NonNull
  public final RelativeLayout layoutPropertyVisibilityConfig;

  @NonNull
  public final RelativeLayout layoutSmsNotifyConfig;

  @NonNull
  public final TextView tvEmailNotifyConfig;

  @NonNull
  public final TextView tvPropertyVisibilityConfig;

  @NonNull
  public final TextView tvSmsNotifyConfig;

  /**
   * The constructor is private, so instances exist only through bind, which ensures every argument
   * was found.
   */
  private ActivityDeviceConfigBinding(@NonNull ConstraintLayout rootView, @NonNull View divide1,
      @NonNull View divide2, @NonNull View divide4, @NonNull View divide5,
      @NonNull RelativeLayout layoutEmailNotifyConfig,
      @NonNull RelativeLayout layoutPropertyVisibilityConfig,
      @NonNull RelativeLayout layoutSmsNotifyConfig, @NonNull TextView tvEmailNotifyConfig,
      @NonNull TextView tvPropertyVisibilityConfig, @NonNull TextView tvSmsNotifyConfig) {
    this.rootView = rootView;
    this.divide1 = divide1;
    this.divide2 = divide2;
    this.divide4 = divide4;
    this.divide5 = divide5;
    this.layoutEmailNotifyConfig = layoutEmailNotifyConfig;
    this.layoutPropertyVisibilityConfig = layoutPropertyVisibilityConfig;
    this.layoutSmsNotifyConfig = layoutSmsNotifyConfig;
    this.tvEmailNotifyConfig = tvEmailNotifyConfig;
    this.tvPropertyVisibilityConfig = tvPropertyVisibilityConfig;
    this.tvSmsNotifyConfig = tvSmsNotifyConfig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here; attaching is done separately below, so
    // the returned root is the layout itself.
    View root = inflater.inflate(R.layout.activity_device_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten lookups run in declaration order, and the label lets any failed check jump to the
    // error code below with id still set to the failing ID; for example, a missing
    // layout_sms_notify_config stops after six successful lookups.
    missingId: {
      id = R.id.divide1;
      View divide1 = ViewBindings.findChildViewById(rootView, id);
      if (divide1 == null) {
        break missingId;
      }

      id = R.id.divide2;
      View divide2 = ViewBindings.findChildViewById(rootView, id);
      if (divide2 == null) {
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

      id = R.id.layout_email_notify_config;
      RelativeLayout layoutEmailNotifyConfig = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailNotifyConfig == null) {
        break missingId;
      }

      id = R.id.layout_property_visibility_config;
      // A view found under this ID but of another class fails the typed assignment with a
      // ClassCastException instead of taking the missing-view path.
      RelativeLayout layoutPropertyVisibilityConfig = ViewBindings.findChildViewById(rootView, id);
      if (layoutPropertyVisibilityConfig == null) {
        break missingId;
      }

      id = R.id.layout_sms_notify_config;
      RelativeLayout layoutSmsNotifyConfig = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmsNotifyConfig == null) {
        break missingId;
      }

      id = R.id.tv_email_notify_config;
      TextView tvEmailNotifyConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailNotifyConfig == null) {
        break missingId;
      }

      id = R.id.tv_property_visibility_config;
      TextView tvPropertyVisibilityConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyVisibilityConfig == null) {
        break missingId;
      }

      id = R.id.tv_sms_notify_config;
      TextView tvSmsNotifyConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsNotifyConfig == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityDeviceConfigBinding((ConstraintLayout) rootView, divide1, divide2, divide4,
          divide5, layoutEmailNotifyConfig, layoutPropertyVisibilityConfig, layoutSmsNotifyConfig,
          tvEmailNotifyConfig, tvPropertyVisibilityConfig, tvSmsNotifyConfig);
    }
    // getResourceName turns the integer ID into its name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
