package com.fentafen.temperaturectrl.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentafen.temperaturectrl.R;
import com.youth.banner.Banner;

/**
 * Binds DeviceInfoActivity's annotated fields to the views with matching ids and wires click
 * listeners that call its handler methods. The constructor looks up every view under a source
 * root, which is the window's decor view by default, and fails if any view is missing or of the
 * wrong type. It stores the clickable views so their listeners can be removed later. unbind nulls
 * the activity's fields and detaches every listener, and it may be called only once.
 */
public class DeviceInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DeviceInfoActivity target;

  /**
   * The view fields below hold each clicked view only so that unbind can clear its listener.
   */
  private View viewSwitchDevice;

  private View viewWarning;

  private View viewInstruction;

  private View viewChart;

  private View viewDataList;

  private View viewDeviceDetail;

  private View viewParams;

  private View viewOperation;

  public DeviceInfoActivity_ViewBinding(DeviceInfoActivity target) {
    // Uses the whole window's decor view as the search root, so each id may be found anywhere in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceInfoActivity_ViewBinding(final DeviceInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each description string is used in the exception message if the id is absent or the view has
    // another type.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mNoDataLayout = Utils.findRequiredView(source, R.id.no_data_layout, "field 'mNoDataLayout'");
    target.mTvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'mTvDeviceId'", TextView.class);
    target.mTvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'mTvDeviceType'", TextView.class);
    target.mTvSwitchDesc = Utils.findRequiredViewAsType(source, R.id.tv_switch_desc, "field 'mTvSwitchDesc'", TextView.class);
    // The switch is both a field and a click target, so it is looked up once, then cast for the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.switch_device, "field 'mSwitchDevice' and method 'switchDevice'");
    target.mSwitchDevice = Utils.castView(view, R.id.switch_device, "field 'mSwitchDevice'", Switch.class);
    viewSwitchDevice = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled on the
    // main thread, so quick double taps call switchDevice once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchDevice();
      }
    });
    target.mViewAlarmLogo = Utils.findRequiredView(source, R.id.view_alarm_logo, "field 'mViewAlarmLogo'");
    target.mIvWarning = Utils.findRequiredViewAsType(source, R.id.iv_warning, "field 'mIvWarning'", ImageView.class);
    // Layouts used only for clicks are not stored on the activity; the local field keeps them for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_warning, "method 'historyWarning'");
    viewWarning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.historyWarning();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_instruction, "method 'instruction'");
    viewInstruction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.instruction();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chart, "method 'dataChart'");
    viewChart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dataChart();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_data_list, "method 'dataList'");
    viewDataList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dataList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_device_detail, "method 'deviceDetail'");
    viewDeviceDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_params, "method 'params'");
    viewParams = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.params();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_operation, "method 'operation'");
    viewOperation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operation();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceInfoActivity target = this.target;
    // A second unbind fails fast instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mNoDataLayout = null;
    target.mTvDeviceId = null;
    target.mTvDeviceType = null;
    target.mTvSwitchDesc = null;
    target.mSwitchDevice = null;
    target.mViewAlarmLogo = null;
    target.mIvWarning = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // listener classes.
    viewSwitchDevice.setOnClickListener(null);
    viewSwitchDevice = null;
    viewWarning.setOnClickListener(null);
    viewWarning = null;
    viewInstruction.setOnClickListener(null);
    viewInstruction = null;
    viewChart.setOnClickListener(null);
    viewChart = null;
    viewDataList.setOnClickListener(null);
    viewDataList = null;
    viewDeviceDetail.setOnClickListener(null);
    viewDeviceDetail = null;
    viewParams.setOnClickListener(null);
    viewParams = null;
    viewOperation.setOnClickListener(null);
    viewOperation = null;
  }
}
