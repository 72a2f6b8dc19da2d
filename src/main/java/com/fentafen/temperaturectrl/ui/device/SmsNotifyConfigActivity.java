/*
 * Shows a device's SMS notification settings as two switch lists, one global and one per property.
 * The device id comes from the launching intent. The whole configuration is fetched once, and
 * toggling any switch calls the open or close endpoint for that item's property id. On success,
 * each of these three requests replaces both lists with the configuration returned by the server.
 * On failure, the toggle requests flip the switch back. The response callbacks write to both
 * adapters, so initView must have created them before any request completes.
 */
package com.fentafen.temperaturectrl.ui.device;

import android.app.Dialog;
import android.content.Intent;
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

public class SmsNotifyConfigActivity extends BaseActivity {

  /**
   * These hold the most recent server copy of each list and are replaced as a whole on every
   * successful response, never edited in place.
   */
  private List<SmsNotifyConfigRespItemBean> global;
  private List<SmsNotifyConfigRespItemBean> property;
  private SmsNotifyConfigAdapter globalAdapter;
  private SmsNotifyConfigAdapter propertyAdapter;

  @BindView(R.id.rcv_global)
  RecyclerView globalRecycleView;

  @BindView(R.id.rcv_property)
  RecyclerView propertyRecycleView;

  private String mDeviceID;

  @Override
  protected void initData() {
    super.initData();
    Intent intent = getIntent();
    // If the extra is missing this is null, and it is passed unchanged to every API call on this
    // screen.
    mDeviceID = intent.getStringExtra("device_id");
    getSmsNotifyConfigData();
  }

  @Override
  protected void initView() {
    super.initView();
    globalRecycleView.setLayoutManager(new LinearLayoutManager(this));
    globalRecycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    // The handler casts the view it receives to Switch, so the adapter must pass the switch
    // itself; its checked state at that moment chooses between the open and close requests.
    globalAdapter = new SmsNotifyConfigAdapter(R.layout.item_sms_notify_config, (view, bean) -> {
      Switch switchButton = (Switch) view;
      boolean isChecked = switchButton.isChecked();
      if (isChecked) {
        switchOpen(switchButton, bean.getPropertyId());
      } else {
        switchClose(switchButton, bean.getPropertyId());
      }
    });
    globalRecycleView.setAdapter(globalAdapter);
    propertyRecycleView.setLayoutManager(new LinearLayoutManager(this));
    propertyRecycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    // Per-property rows share the same open and close logic as the global rows; only the bean's
    // property id tells the requests apart.
    propertyAdapter = new SmsNotifyConfigAdapter(R.layout.item_sms_notify_config, (view, bean) -> {
      Switch switchButton = (Switch) view;
      boolean isChecked = switchButton.isChecked();
      if (isChecked) {
        switchOpen(switchButton, bean.getPropertyId());
      } else {
        switchClose(switchButton, bean.getPropertyId());
      }
    });
    propertyRecycleView.setAdapter(propertyAdapter);
  }

  /**
   * The server reply carries both lists, so one toggle can refresh rows in either list. If the
   * request fails, the switch is unchecked again so that it matches the state the server kept.
   */
  private void switchOpen(Switch switchButton, String propertyId) {
    Dialog loadingDialog = LoadingDialog.createLoadingDialogAndShow(this, getString(R.string.is_setting), true);
    Api.getInstance().openSmsNotifyConfig(this, mDeviceID, propertyId).subscribe(data -> {
          LoadingDialog.closeDialog(loadingDialog);
          global = data.getGlobal();
          property = data.getProperty();
          globalAdapter.setNewData(global);
          propertyAdapter.setNewData(property);
        }
        , e -> {
          LoadingDialog.closeDialog(loadingDialog);
          switchButton.setChecked(false);
          showToast(e.getMessage());
        });
  }

  /**
   * Mirror of switchOpen: on failure the switch is re-checked, because the close request did not
   * take effect.
   */
  private void switchClose(Switch switchButton, String propertyId) {
    Dialog loadingDialog = LoadingDialog.createLoadingDialogAndShow(this, getString(R.string.is_setting), true);
    Api.getInstance().closeSmsNotifyConfig(this, mDeviceID, propertyId).subscribe(data -> {
          LoadingDialog.closeDialog(loadingDialog);
          global = data.getGlobal();
          property = data.getProperty();
          globalAdapter.setNewData(global);
          propertyAdapter.setNewData(property);
        }
        , e -> {
          LoadingDialog.closeDialog(loadingDialog);
          switchButton.setChecked(true);
          showToast(e.getMessage());
        });
  }

  private void getSmsNotifyConfigData() {
    // The initial load reports errors with a plain Toast instead of showToast, and it leaves both
    // lists empty when it fails.
    Dialog loadingDialog = LoadingDialog.createLoadingDialogAndShow(this, "正在加载数据", false);
    Api.getInstance().getSmsNotifyConfig(this, mDeviceID).subscribe(data -> {
          LoadingDialog.closeDialog(loadingDialog);
          global = data.getGlobal();
          property = data.getProperty();
          globalAdapter.setNewData(global);
          propertyAdapter.setNewData(property);
        }
        , e -> {
          LoadingDialog.closeDialog(loadingDialog);
          Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        });
  }

  @Override
  protected int getLayoutID() {
    return R.layout.activity_sms_notify_config;
  }

  @Override
  protected int getTitleRes() {
    return R.string.sms_notify_config_label;
  }
}
