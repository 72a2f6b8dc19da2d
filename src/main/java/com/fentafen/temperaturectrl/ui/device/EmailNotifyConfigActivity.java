/*
 * Shows and edits a device's email notification switches in two lists, a global one and a
 * per-property one, built on the SMS notify adapter and layout. initData reads the device id from
 * the intent and loads the config, and each response replaces the data of both lists. Tapping a
 * switch in either list calls switchOpen or switchClose with that row's property id. On success
 * the returned config redraws both lists. On failure the switch is set back and the error message
 * is shown.
 */
package com.fentafen.temperaturectrl.ui.device;

import android.app.Dialog;
import android.widget.Switch;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.adapter.SmsNotifyConfigAdapter;
import com.fentafen.temperaturectrl.base.BaseActivity;
import com.fentafen.temperaturectrl.bean.response.SmsNotifyConfigRespItemBean;
import com.fentafen.temperaturectrl.net.Api;
import com.fentafen.temperaturectrl.widget.dialog.LoadingDialog;

import java.util.List;

public class EmailNotifyConfigActivity extends BaseActivity {

    /**
     * 设备Id
     */
    private String mDeviceID;

    @BindView(R.id.rcv_global)
    RecyclerView globalRecycleView;
    private SmsNotifyConfigAdapter globalAdapter;
    /**
     * Latest global rows from the server. Every successful load or toggle response overwrites
     * this, and the property list below in the same way.
     */
    private List<SmsNotifyConfigRespItemBean> global;

    @BindView(R.id.rcv_property)
    RecyclerView propertyRecycleView;
    private SmsNotifyConfigAdapter propertyAdapter;
    private List<SmsNotifyConfigRespItemBean> property;

    @Override
    protected void initData() {
        super.initData();
        // Read once here and sent with every request below. getStringExtra gives null when the
        // caller did not supply the extra.
        mDeviceID = getIntent().getStringExtra("device_id");

        getEmailNotifyConfigData();
    }
    @Override
    protected void initView() {
        super.initView();
        //初始化全局通知配置
        globalRecycleView.setLayoutManager(new LinearLayoutManager(this));
        globalRecycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The clicked view is cast to Switch, so the item layout's clickable view must be a
        // Switch. isChecked() is taken as the state the user just chose, which is why the failure
        // handlers set the opposite value back.
        globalAdapter = new SmsNotifyConfigAdapter(R.layout.item_sms_notify_config, (view, respItemBean) -> {
            Switch switchButton = (Switch) view;
            if (switchButton.isChecked()) {
                //执行开启
                switchOpen(switchButton, respItemBean.getPropertyId());
            } else {
                //执行关闭
                switchClose(switchButton, respItemBean.getPropertyId());
            }
        });
        globalRecycleView.setAdapter(globalAdapter);

        //初始化属性通知配置
        propertyRecycleView.setLayoutManager(new LinearLayoutManager(this));
        propertyRecycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Same handling as the global list. Both lists route to the same open and close calls,
        // keyed only by property id.
        propertyAdapter = new SmsNotifyConfigAdapter(R.layout.item_sms_notify_config, (view, respItemBean) -> {
            Switch switchButton = (Switch) view;
            if (switchButton.isChecked()) {
                //执行开启
                switchOpen(switchButton, respItemBean.getPropertyId());
            } else {
                //执行关闭
                switchClose(switchButton, respItemBean.getPropertyId());
            }
        });
        propertyRecycleView.setAdapter(propertyAdapter);
    }

    @Override
    protected int getLayoutID() {
        // Reuses the SMS notify layout, which must contain rcv_global and rcv_property because
        // both are required bindings.
        return R.layout.activity_sms_notify_config;
    }

    @Override
    protected int getTitleRes() {
        return R.string.email_notify_config_label;
    }


    /**
     * Asks the server to turn on email notification for one property of this device. The response
     * carries the full updated config, so both lists are redrawn from it instead of one row being
     * patched.
     */
    private void switchOpen(Switch switchButton, String propertyId) {
        Dialog loadingDialog = LoadingDialog.createLoadingDialogAndShow(EmailNotifyConfigActivity.this, getString(R.string.is_setting), true);
        Api.getInstance()
                .openEmailNotifyConfig(EmailNotifyConfigActivity.this, mDeviceID, propertyId)
                .subscribe(sendEmailSwitchConfigRespBean -> {
                    LoadingDialog.closeDialog(loadingDialog);
                    global = sendEmailSwitchConfigRespBean.getGlobal();
                    property = sendEmailSwitchConfigRespBean.getProperty();
                    globalAdapter.setNewData(global);
                    propertyAdapter.setNewData(property);
                }, throwable -> {
                    LoadingDialog.closeDialog(loadingDialog);
                    // The tap had checked the switch, so a failed request unchecks it to match the
                    // server again.
                    switchButton.setChecked(false);
                    showToast(throwable.getMessage());
                });
    }

    /**
     * Mirror of switchOpen. The close request is sent, and a failure checks the switch again to
     * restore the on state the user tried to leave.
     */
    private void switchClose(Switch switchButton, String propertyId) {
        Dialog loadingDialog = LoadingDialog.createLoadingDialogAndShow(EmailNotifyConfigActivity.this, getString(R.string.is_setting), true);
        Api.getInstance()
                .closeEmailNotifyConfig(EmailNotifyConfigActivity.this, mDeviceID, propertyId)
                .subscribe(sendEmailSwitchConfigRespBean -> {
                    LoadingDialog.closeDialog(loadingDialog);
                    global = sendEmailSwitchConfigRespBean.getGlobal();
                    property = sendEmailSwitchConfigRespBean.getProperty();
                    globalAdapter.setNewData(global);
                    propertyAdapter.setNewData(property);
                }, throwable -> {
                    LoadingDialog.closeDialog(loadingDialog);
                    switchButton.setChecked(true);
                    showToast(throwable.getMessage());
                });
    }

    /**
     * Initial load of both lists. On failure the lists keep whatever they held, and the message is
     * shown with a plain Toast instead of showToast.
     */
    private void getEmailNotifyConfigData() {
        Dialog loadingDialog = LoadingDialog.createLoadingDialogAndShow(EmailNotifyConfigActivity.this, getString(R.string.loading), false);
        Api.getInstance()
                .getEmailNotifyConfig(EmailNotifyConfigActivity.this, mDeviceID)
                .subscribe(smsNotifyConfigRespBean -> {
                    LoadingDialog.closeDialog(loadingDialog);
                    global = smsNotifyConfigRespBean.getGlobal();
                    property = smsNotifyConfigRespBean.getProperty();
                    globalAdapter.setNewData(global);
                    propertyAdapter.setNewData(property);

                }, throwable -> {
                    LoadingDialog.closeDialog(loadingDialog);
                    Toast.makeText(EmailNotifyConfigActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                });
    }
}
