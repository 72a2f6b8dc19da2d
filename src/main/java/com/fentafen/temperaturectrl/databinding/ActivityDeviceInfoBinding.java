/*
 * Holds typed references to the views of the activity_device_info layout, so callers reach them
 * without repeated lookups. Both inflate methods build the view tree and end in bind. A caller can
 * also hand an already inflated root straight to bind. bind looks up sixteen child views by id and
 * passes them, with the root, to the private constructor. One child, no_data_layout, is wrapped in
 * its own DeviceInfoBannerLayoutBinding rather than kept as a plain View. Every field is final and
 * set once, so a newly inflated tree needs a new binding.
 */
package com.fentafen.temperaturectrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentafen.temperaturectrl.R;
import com.youth.banner.Banner;

@SuppressWarnings("unused")
public final class ActivityDeviceInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the given view to LinearLayout only
   * after all lookups succeed, so a root of another type fails with a ClassCastException at that
   * last step.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Banner widget from the imported com.youth.banner library, found by the banner id.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final LinearLayout llDataList;

  @NonNull
  public final LinearLayout llDeviceDetail;

  @NonNull
  public final LinearLayout llDeviceInfo;

  @NonNull
  public final LinearLayout llInstruction;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final LinearLayout llParams;

  /**
   * Typed as ConstraintLayout, unlike the other ll fields, which are LinearLayouts. The lookup in
   * bind is typed to match, so the view with id ll_warning must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llWarning;

  /**
   * Binding for the included layout found under no_data_layout. Views inside that layout are
   * reached through this object, not through fields on this class.
   */
  @NonNull
  public final DeviceInfoBannerLayoutBinding noDataLayout;

  /**
   * Platform Switch widget, not the AppCompat or Material variant, so its API is
   * android.widget.Switch.
   */
  @NonNull
  public final Switch switchDevice;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvSwitchDesc;

  /**
   * Kept as a plain View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View viewAlarmLogo;

  private ActivityDeviceInfoBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivWarning, @NonNull LinearLayout llChart, @NonNull LinearLayout llDataList,
      @NonNull LinearLayout llDeviceDetail, @NonNull LinearLayout llDeviceInfo,
      @NonNull LinearLayout llInstruction, @NonNull LinearLayout llOperation,
      @NonNull LinearLayout llParams, @NonNull ConstraintLayout llWarning,
      @NonNull DeviceInfoBannerLayoutBinding noDataLayout, @NonNull Switch switchDevice,
      @NonNull TextView tvDeviceId, @NonNull TextView tvDeviceType, @NonNull TextView tvSwitchDesc,
      @NonNull View viewAlarmLogo) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivWarning = ivWarning;
    this.llChart = llChart;
    this.llDataList = llDataList;
    this.llDeviceDetail = llDeviceDetail;
    this.llDeviceInfo = llDeviceInfo;
    this.llInstruction = llInstruction;
    this.llOperation = llOperation;
    this.llParams = llParams;
    this.llWarning = llWarning;
    this.noDataLayout = noDataLayout;
    this.switchDevice = switchDevice;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceType = tvDeviceType;
    this.tvSwitchDesc = tvSwitchDesc;
    this.viewAlarmLogo = viewAlarmLogo;
  }

  /**
   * Returns the exact view passed to bind. Every other field is a descendant of it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and adds the root afterwards, so parent only supplies
   * layout params during inflation. Passing true with a null parent fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up one by one in a fixed order and returns a binding only if all sixteen are
   * found. Otherwise it throws a NullPointerException naming the first missing id in that order.
   * For example, with both ll_chart and ll_params absent, the message names ll_chart, because its
   * lookup runs third and stops the search.
   */
  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // holding the failed id.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.ll_chart;
      LinearLayout llChart = ViewBindings.findChildViewById(rootView, id);
      if (llChart == null) {
        break missingId;
      }

      id = R.id.ll_data_list;
      LinearLayout llDataList = ViewBindings.findChildViewById(rootView, id);
      if (llDataList == null) {
        break missingId;
      }

      id = R.id.ll_device_detail;
      LinearLayout llDeviceDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceDetail == null) {
        break missingId;
      }

      id = R.id.ll_device_info;
      LinearLayout llDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceInfo == null) {
        break missingId;
      }

      id = R.id.ll_instruction;
      LinearLayout llInstruction = ViewBindings.findChildViewById(rootView, id);
      if (llInstruction == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.ll_params;
      LinearLayout llParams = ViewBindings.findChildViewById(rootView, id);
      if (llParams == null) {
        break missingId;
      }

      id = R.id.ll_warning;
      ConstraintLayout llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      // The view is found as a plain View before being bound, so an absent no_data_layout is
      // reported here before the nested binding is attempted.
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      DeviceInfoBannerLayoutBinding binding_noDataLayout = DeviceInfoBannerLayoutBinding.bind(noDataLayout);

      id = R.id.switch_device;
      Switch switchDevice = ViewBindings.findChildViewById(rootView, id);
      if (switchDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_switch_desc;
      TextView tvSwitchDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchDesc == null) {
        break missingId;
      }

      id = R.id.view_alarm_logo;
      View viewAlarmLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewAlarmLogo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast to LinearLayout happens here.
      return new ActivityDeviceInfoBinding((LinearLayout) rootView, banner, ivWarning, llChart,
          llDataList, llDeviceDetail, llDeviceInfo, llInstruction, llOperation, llParams, llWarning,
          binding_noDataLayout, switchDevice, tvDeviceId, tvDeviceType, tvSwitchDesc,
          viewAlarmLogo);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
