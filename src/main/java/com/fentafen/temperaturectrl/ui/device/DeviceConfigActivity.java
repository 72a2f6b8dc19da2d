/*
 * Menu of a device's operation settings with three entries: SMS notification, email notification
 * and property visibility. Each entry goes through open. open checks the matching function code
 * with CommonUtils.noFunction and shows the function-check alert instead when that returns true.
 * Otherwise it starts the screen, passing on this activity's device_id.
 */
package com.fentafen.temperaturectrl.ui.device;

import android.content.Intent;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.base.BaseActivity;
import com.fentafen.temperaturectrl.bean.FunctionCodeConstants;
import com.fentafen.temperaturectrl.databinding.ActivityDeviceConfigBinding;
import com.fentafen.temperaturectrl.utils.CommonUtils;

/**
 * 操作设置：短信通知、邮件通知、属性显示设置三个入口
 */
public class DeviceConfigActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_device_config;
    }

    @Override
    protected int getTitleRes() {
        return R.string.device_config;
    }

    @Override
    protected void initView() {
        super.initView();
        ActivityDeviceConfigBinding binding = ActivityDeviceConfigBinding.bind(getLayoutRoot());
        binding.layoutSmsNotifyConfig.setOnClickListener(v -> open(SmsNotifyConfigActivity.class, FunctionCodeConstants.smsNotification));
        binding.layoutEmailNotifyConfig.setOnClickListener(v -> open(EmailNotifyConfigActivity.class, FunctionCodeConstants.emailNotification));
        binding.layoutPropertyVisibilityConfig.setOnClickListener(v -> open(PropertyConfigActivity.class, FunctionCodeConstants.propertyVisibility));
    }

    private void open(Class<?> screen, String functionCode) {
        if (CommonUtils.noFunction(this, functionCode)) {
            CommonUtils.getFunctionCheckAlertDialog(this).show();
            return;
        }
        Intent intent = new Intent(this, screen);
        // The target screen receives the device id under the same device_id key this screen was
        // given it by.
        intent.putExtra("device_id", getIntent().getStringExtra("device_id"));
        startActivity(intent);
    }
}
