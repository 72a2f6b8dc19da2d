/*
 * Lists one level of a device's configuration parameters, passed in through the intent, and lets
 * the user edit a leaf value that is sent to the device over Bluetooth LE. Tapping an item with
 * children opens another copy of this screen for those children. Tapping a leaf opens an edit
 * dialog whose hint and checks come from the item's limit type. Accepted input is encoded into a
 * config command with the device and type ids and sent through BleManager. When the send is
 * confirmed, the item's value and the list are updated.
 */
package com.fentafen.temperaturectrl.ui.device;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fentafen.temperaturectrl.Constants;
import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.adapter.ParamsSettingAdapter;
import com.fentafen.temperaturectrl.base.BaseActivity;
import com.fentafen.temperaturectrl.base.BleManager;
import com.fentafen.temperaturectrl.base.MainApp;
import com.fentafen.temperaturectrl.bean.response.ParamsListResponseBean;
import com.fentafen.temperaturectrl.utils.EwByteUtil;
import com.fentafen.temperaturectrl.widget.dialog.EditDialog;
import com.fentafen.temperaturectrl.widget.dialog.LoadingDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 参数设置--子属性列表
 */
public class BleChildrenParamsSettingActivity extends BaseActivity {

    @BindView(R.id.recycler_params_setting)
    RecyclerView mRecyclerView;

    private ArrayList<ParamsListResponseBean> mParamsList;
    private ParamsSettingAdapter mAdapter;
    private String deviceId;
    private String deviceTypeId;
    /**
     * One dialog is reused for every item edit.
     */
    private EditDialog mEditDialog;
    /**
     * Bounds and allowed values of the item being edited; they are reset on each edit and read by
     * the dialog callback.
     */
    private Float mAreaMin;
    private Float mAreaMax;
    private String[] mParamsArray;
    private String parentPropertyName;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_params_setting;
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setVisibility(View.VISIBLE);
        mAdapter = new ParamsSettingAdapter(R.layout.item_detector);
        // A null children list marks a leaf that can be edited directly.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<ParamsListResponseBean> data = (List<ParamsListResponseBean>) adapter.getData();
            ParamsListResponseBean responseBean = data.get(position);
            if (responseBean.getChildren() == null) {
                handleModifyParam(responseBean);
            } else {
                intentToChildrenSetting(responseBean.getChildren(), responseBean.getName());
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void intentToChildrenSetting(ArrayList<ParamsListResponseBean> children, String parentPropertyName) {
        Intent intent = new Intent(this, BleChildrenParamsSettingActivity.class);
        // These extras keys match the ones read in initData.
        intent.putExtra("params", children);
        intent.putExtra("device_id", deviceId);
        intent.putExtra("device_type_id", deviceTypeId);
        intent.putExtra("parent_property_name", parentPropertyName);
        startActivity(intent);
    }

    private void handleModifyParam(ParamsListResponseBean responseBean) {
        if (mEditDialog == null) {
            mEditDialog = new EditDialog();
        }
        String value = String.valueOf(responseBean.getValue());
        // The type chooses both the hint shown and the check applied when the dialog returns.
        int type = responseBean.getConfigLimitType();
        String paramsDescription = "";
        mAreaMin = 0f;
        mAreaMax = 0f;
        mParamsArray = null;
        StringBuilder stringBuilder;
        String unit = responseBean.getUnit();
        switch (type) {
            // The limit string is "min,max", e.g. "0,50" gives 0 and 50.
            case Constants.LIMIT_AREA:
                String defaultConfigLimit = responseBean.getDefaultConfigLimit();
                String[] split = defaultConfigLimit.split(",");
                mAreaMin = Float.parseFloat(split[0]);
                mAreaMax = Float.parseFloat(split[1]);
                paramsDescription = getString(R.string.params_area, split[0], split[1], unit);
                break;
            // The limit string is the comma list of allowed values; with units, each value is
            // paired with the unit at the same index, e.g. "1,2" and "a,b" give "1(a)，2(b)" after
            // the trailing full-width comma is dropped.
            case Constants.LIMIT_ARRAY:
                String[] unitArr;
                String allowedValues = responseBean.getDefaultConfigLimit();
                mParamsArray = allowedValues.split(",");
                stringBuilder = new StringBuilder(allowedValues);
                if (!TextUtils.isEmpty(unit)) {
                    // 显示 参数+单位
                    StringBuilder unitBuilder = new StringBuilder();
                    unitArr = unit.split(",");
                    for (int i = 0; i < unitArr.length; i++) {
                        unitBuilder.append(mParamsArray[i]).append("(").append(unitArr[i]).append(")，");
                    }
                    stringBuilder = new StringBuilder(unitBuilder.substring(0, unitBuilder.length() - 1));
                }
                paramsDescription = getString(R.string.params_array, stringBuilder.toString());
                break;
            default:
                break;
        }
        // The callback runs with the entered text; returning early keeps the value unchanged and
        // sends nothing.
        mEditDialog.show(this, value, paramsDescription, (s) -> {
            try {
                // The range check is inclusive; the array check needs an exact string match, so
                // "3.0" fails against "3"; other limit types pass unchecked.
                switch (responseBean.getConfigLimitType()) {
                    case Constants.LIMIT_AREA:
                        Float inputValue = Float.valueOf(s);
                        if (mAreaMin > inputValue || inputValue > mAreaMax) {
                            showToast(R.string.params_setting_failed);
                            return;
                        }
                        break;
                    case Constants.LIMIT_ARRAY:
                        boolean isAllowed = false;
                        for (String allowedValue : mParamsArray) {
                            if (s.equals(allowedValue)) {
                                isAllowed = true;
                                break;
                            }
                        }
                        if (!isAllowed) {
                            showToast(R.string.params_setting_failed);
                            return;
                        }
                        break;
                }
                // The value is truncated to int; range values are scaled by ten first, e.g.
                // "25.56" becomes 255, and the array value "3" stays 3.
                AtomicInteger deviceValue = new AtomicInteger(new BigDecimal(s).intValue());
                if (responseBean.getConfigLimitType() == Constants.LIMIT_AREA) {
                    BigDecimal bigDecimal = new BigDecimal(s).multiply(new BigDecimal(10));
                    deviceValue.set(bigDecimal.intValue());
                }
                // The loading dialog is dismissed on both outcomes of the send check.
                Dialog dialog = LoadingDialog.createLoadingDialogAndShow(this, getString(R.string.please_wait), true);
                byte[] bytes = EwByteUtil.toByteArray(EwByteUtil.encodeDeviceConfigCommand(deviceTypeId, responseBean.getWriteCode(), deviceId, deviceValue.get()));
                BleManager.getInstance().init(MainApp.getContext()).sendData(bytes);
                // Only a send that BleManager confirms updates the item's value and the list.
                if (BleManager.getInstance().isSendDataSuccess(bytes)) {
                    dialog.dismiss();
                    responseBean.setValue(s);
                    mAdapter.notifyDataSetChanged();
                    showToast("设置成功");
                } else {
                    dialog.dismiss();
                    showToast("设置失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
                showToast(R.string.please_input_the_right_num);
            }
        }, true);
    }

    /**
     * Depends on mAdapter built in initView; a missing params extra leaves the list empty, and the
     * title is the parent item's name.
     */
    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        deviceId = intent.getStringExtra("device_id");
        deviceTypeId = intent.getStringExtra("device_type_id");
        parentPropertyName = intent.getStringExtra("parent_property_name");
        mParamsList = (ArrayList<ParamsListResponseBean>) intent.getSerializableExtra("params");
        if (mParamsList != null) {
            mAdapter.setNewData(mParamsList);
        }
        setBaseTitle(parentPropertyName);
    }
}
