/*
 * Device overview screen: loads one device by the "device_id" extra and shows its id, type, power
 * switch, alarm markers and a banner of readings, with entries to the per-device pages. The id
 * read once in initData is kept in mDeviceId and passed as "device_id" to every screen opened from
 * here. Power changes go through switchDevice, which relies on the Switch having already changed
 * state and reverts it when the function check or the request fails. historyWarning, dataChart,
 * dataList and params check a function code first and show the function-check dialog instead of
 * navigating when it is missing; instruction, deviceDetail and operation never check.
 */
package com.fentafen.temperaturectrl.ui.device;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.core.collection.CollUtil;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.adapter.DeviceInfoAdapter;
import com.fentafen.temperaturectrl.base.BaseActivity;
import com.fentafen.temperaturectrl.bean.FunctionCodeConstants;
import com.fentafen.temperaturectrl.net.Api;
import com.fentafen.temperaturectrl.utils.CommonUtils;
import com.fentafen.temperaturectrl.widget.dialog.LoadingDialog;
import com.youth.banner.Banner;

/**
 * 设备概况：读数轮播、开关机、报警标记，以及进入各功能页的入口
 */
public class DeviceInfoActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.no_data_layout)
    View mNoDataLayout;
    @BindView(R.id.tv_device_id)
    TextView mTvDeviceId;
    @BindView(R.id.tv_device_type)
    TextView mTvDeviceType;
    @BindView(R.id.tv_switch_desc)
    TextView mTvSwitchDesc;
    @BindView(R.id.switch_device)
    Switch mSwitchDevice;
    @BindView(R.id.view_alarm_logo)
    View mViewAlarmLogo;
    @BindView(R.id.iv_warning)
    ImageView mIvWarning;

    private String mDeviceId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_device_info;
    }

    @Override
    protected int getTitleRes() {
        return R.string.device_info;
    }

    @Override
    protected void initView() {
        super.initView();
        mBanner.setAdapter(new DeviceInfoAdapter());
        // Registers the banner with this activity's lifecycle so it reacts to the activity's
        // lifecycle events.
        mBanner.addBannerLifecycleObserver(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Stored for reuse by switchDevice and every navigation method; null if the extra was not
        // supplied.
        mDeviceId = getIntent().getStringExtra("device_id");

        Dialog loadingDialog = LoadingDialog.createLoadingDialogAndShow(this, getString(R.string.loading), true);
        Api.getInstance().queryDeviceInfo(this, mDeviceId).subscribe(deviceInfo -> {
            loadingDialog.dismiss();
            mTvDeviceId.setText(getString(R.string.device_id_ph, deviceInfo.getDeviceId()));
            mTvDeviceType.setText(getString(R.string.device_type_ph, deviceInfo.getDeviceTypeName()));
            showSwitchState(deviceInfo.isDeviceOn());
            // INVISIBLE rather than GONE keeps the space of the alarm views, so the layout does
            // not shift between alarm and normal states.
            mViewAlarmLogo.setVisibility(deviceInfo.isAlarm() ? View.VISIBLE : View.INVISIBLE);
            mIvWarning.setVisibility(deviceInfo.isAlarm() ? View.VISIBLE : View.INVISIBLE);
            // 没有读数时显示占位
            if (CollUtil.isEmpty(deviceInfo.getPropertyDetailList())) {
                // CollUtil.isEmpty treats both a null and an empty list as having no readings.
                mBanner.setVisibility(View.GONE);
                mNoDataLayout.setVisibility(View.VISIBLE);
            } else {
                mNoDataLayout.setVisibility(View.GONE);
                mBanner.setVisibility(View.VISIBLE);
                mBanner.setDatas(deviceInfo.getPropertyDetailList());
            }
        }, e -> {
            loadingDialog.dismiss();
            showToast(e.getMessage());
        });
    }

    /**
     * Keeps the switch and its on/off label in step; used for the initial state and after a
     * successful switch request.
     */
    private void showSwitchState(boolean on) {
        mSwitchDevice.setChecked(on);
        mTvSwitchDesc.setText(on ? R.string.device_on : R.string.device_off);
    }

    /**
     * 开关机；the Switch has already toggled when this runs, so isChecked is the wanted state.
     */
    @OnClick(R.id.switch_device)
    public void switchDevice() {
        boolean on = mSwitchDevice.isChecked();
        // Without the powerOnOff function the switch is flipped back first, so it again shows the
        // device's previous state before the dialog explains why.
        if (CommonUtils.noFunction(this, FunctionCodeConstants.powerOnOff)) {
            mSwitchDevice.setChecked(!on);
            CommonUtils.getFunctionCheckAlertDialog(this).show();
            return;
        }
        Dialog loadingDialog = LoadingDialog.createLoadingDialogAndShow(this, getString(R.string.please_wait), false);
        Api.getInstance().switchDevice(this, mDeviceId, on).subscribe(result -> {
            loadingDialog.dismiss();
            // Only the label really changes here, since the switch already shows the new state.
            showSwitchState(on);
        }, e -> {
            loadingDialog.dismiss();
            // 失败时开关回到原来的状态
            mSwitchDevice.setChecked(!on);
            showToast(e.getMessage());
        });
    }

    @OnClick(R.id.ll_warning)
    public void historyWarning() {
        if (CommonUtils.noFunction(this, FunctionCodeConstants.alarmHis)) {
            CommonUtils.getFunctionCheckAlertDialog(this).show();
            return;
        }
        Intent intent = new Intent(this, HistoryWarningActivity.class);
        intent.putExtra("device_id", mDeviceId);
        startActivity(intent);
    }

    /**
     * Opens the instruction page without any function-code check.
     */
    @OnClick(R.id.ll_instruction)
    public void instruction() {
        Intent intent = new Intent(this, InstructionActivity.class);
        intent.putExtra("device_id", mDeviceId);
        startActivity(intent);
    }

    @OnClick(R.id.ll_chart)
    public void dataChart() {
        open(DataChartActivity.class, FunctionCodeConstants.dataChart);
    }

    @OnClick(R.id.ll_data_list)
    public void dataList() {
        open(DataListActivity.class, FunctionCodeConstants.dataList);
    }

    @OnClick(R.id.ll_device_detail)
    public void deviceDetail() {
        // Passing null skips the function check, so device details always open; operation does the
        // same.
        open(DeviceDetailActivity.class, null);
    }

    @OnClick(R.id.ll_params)
    public void params() {
        open(ParamsSettingActivity.class, FunctionCodeConstants.paramConfig);
    }

    @OnClick(R.id.ll_operation)
    public void operation() {
        open(DeviceConfigActivity.class, null);
    }

    /**
     * 打开本设备的一个功能页；functionCode 为 null 时不需要功能码
     */
    private void open(Class<?> screen, String functionCode) {
        // Short-circuit: a null code never reaches noFunction. For example, dataChart passes its
        // code and is blocked when noFunction is true, while deviceDetail passes null and always
        // navigates.
        if (functionCode != null && CommonUtils.noFunction(this, functionCode)) {
            CommonUtils.getFunctionCheckAlertDialog(this).show();
            return;
        }
        Intent intent = new Intent(this, screen);
        intent.putExtra("device_id", mDeviceId);
        startActivity(intent);
    }
}
