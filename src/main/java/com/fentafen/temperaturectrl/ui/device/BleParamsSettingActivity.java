/*
 * Shows and edits the configurable properties of a Bluetooth temperature controller. From the scan
 * menu item, Bluetooth is enabled if needed and a QR code is read that gives a device id and type
 * id. scanDevice then finds, connects to and confirms the device, and asks it to sync its
 * properties. normalValue collects each reported property into propertyMap while a countdown that
 * every report resets runs; when it expires, trans2AdapterData merges the reports with the stored
 * property definitions into a parent/child list. Tapping an item either edits and writes its value
 * over Bluetooth or opens a screen for its children.
 */
package com.fentafen.temperaturectrl.ui.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.lang.Pair;
import cn.hutool.core.util.StrUtil;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.adapter.ParamsSettingAdapter;
import com.fentafen.temperaturectrl.base.BaseActivity;
import com.fentafen.temperaturectrl.base.BleManager;
import com.fentafen.temperaturectrl.base.Constants;
import com.fentafen.temperaturectrl.base.MainApp;
import com.fentafen.temperaturectrl.bean.DeviceProperty;
import com.fentafen.temperaturectrl.bean.EwProtocolResult;
import com.fentafen.temperaturectrl.bean.response.ParamsListResponseBean;
import com.fentafen.temperaturectrl.interfaces.IBleConnectedCallback;
import com.fentafen.temperaturectrl.interfaces.IBleDisconnectedCallback;
import com.fentafen.temperaturectrl.interfaces.IBleNormalValueReceivedCallback;
import com.fentafen.temperaturectrl.utils.DBUtil;
import com.fentafen.temperaturectrl.utils.EwByteUtil;
import com.fentafen.temperaturectrl.utils.LimitValueUtil;
import com.fentafen.temperaturectrl.widget.dialog.EditDialog;
import com.fentafen.temperaturectrl.widget.dialog.LoadingDialog;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import permissions.dispatcher.PermissionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static com.fentafen.temperaturectrl.Constants.LIMIT_AREA;
import static com.fentafen.temperaturectrl.Constants.LIMIT_ARRAY;

/**
 * Registers itself as a listener with BleManager: for disconnects in scanDevice and for property
 * reports in initData. The connected callback does nothing.
 */
public class BleParamsSettingActivity extends BaseActivity implements IBleDisconnectedCallback,
        IBleConnectedCallback, IBleNormalValueReceivedCallback {
    /**
     * Request code for the QR capture screen, checked in onActivityResult.
     */
    private static final int QR_CODE_REQUEST = 1000;
    @BindView(R.id.recycler_params_setting)
    RecyclerView mRecyclerView;
    private ParamsSettingAdapter mAdapter;
    private EditDialog mEditDialog;
    /**
     * Range bounds and allowed values of the property being edited. They are reset and refilled on
     * each call to handleModifyParam and read by the dialog callback.
     */
    private Float mAreaMin;
    private Float mAreaMax;
    private String[] mParamsArray;
    /**
     * Reported properties keyed by property id. Only the first report for each id is kept.
     */
    private Map<String, DeviceProperty> propertyMap;
    /**
     * Both ids come from the scanned QR code and are used to build every command sent to the
     * device.
     */
    private String deviceId;
    private String deviceTypeId;
    /**
     * Loading dialog shown by scanDevice and dismissed in trans2AdapterData or when the scan or
     * connect fails.
     */
    private Dialog dialog;
    /**
     * Set to "scan" only from the menu, so that a Bluetooth-enable result continues on to the QR
     * scan.
     */
    private String flag;
    @BindView(R.id.tv_no_data)
    TextView noDataTv;
    /**
     * Ticks left before the list is built. normalValue sets it back to 3.
     */
    private int waitCount = 3;
    private Disposable countDispose;
    /**
     * True once a non-empty property list is shown. It turns the menu item from "scan" into a link
     * to the data chart.
     */
    private boolean needSwitch = false;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_params_setting_ble;
    }

    @Override
    protected int getTitleRes() {
        return R.string.params_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        // The empty-state text stays visible until a sync produces properties.
        noDataTv.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mAdapter = new ParamsSettingAdapter(R.layout.item_detector);
        // An item without children is edited in place. An item with children opens the child
        // settings screen instead.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ParamsListResponseBean rBean = (ParamsListResponseBean) adapter.getData().get(position);
            if (rBean.getChildren() == null) {
                handleModifyParam(rBean);
            } else {
                intentToChildrenSetting(rBean.getChildren(), rBean.getName());
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Passes the child beans together with both device ids, so the child screen can address the
     * same connected device.
     */
    private void intentToChildrenSetting(ArrayList<ParamsListResponseBean> children, String parentName) {
        Intent intent = new Intent(this, BleChildrenParamsSettingActivity.class);
        intent.putExtra("params", children);
        intent.putExtra("device_id", deviceId);
        intent.putExtra("device_type_id", deviceTypeId);
        intent.putExtra("parent_property_name", parentName);
        startActivity(intent);
    }

    private void handleModifyParam(final ParamsListResponseBean bean) {
        if (mEditDialog == null) {
            mEditDialog = new EditDialog();
        }
        final String currentValue = String.valueOf(bean.getValue());
        // Clears the previous property's limits, so values from an earlier edit are never applied
        // to this one.
        this.mAreaMin = 0f;
        this.mAreaMax = 0f;
        this.mParamsArray = null;
        String areaAndToast = "";
        String unit = bean.getUnit();
        int limitType = bean.getConfigLimitType();
        switch (limitType) {
            case LIMIT_AREA:
                String defaultConfigLimit = bean.getDefaultConfigLimit();
                // Expects the limit as "min,max". LimitValueUtil adjusts it with the bean's start
                // and end diffs, and the adjusted pair becomes both the inclusive bounds and the
                // hint text.
                String[] split = defaultConfigLimit.split(",");
                String realLimit = LimitValueUtil.getRealLimitValue(LimitValueUtil.toLimitValue(split[0], split[1]),
                        bean.getRangeStartDiff(), bean.getRangeEndDiff());
                Pair<String, String> limitValue = LimitValueUtil.getPairValueByLimitValue(realLimit);
                this.mAreaMin = Float.parseFloat(limitValue.getKey());
                this.mAreaMax = Float.parseFloat(limitValue.getValue());
                areaAndToast = getString(R.string.params_area, limitValue.getKey(), limitValue.getValue(), unit);
                break;
            case LIMIT_ARRAY:
                String allowedValues = bean.getDefaultConfigLimit();
                // Allowed values are comma-separated. If units are given, each unit is paired with
                // the value at the same index. For example, values "0,1" with units "a,b" give the
                // hint "0(a)，1(b)".
                mParamsArray = allowedValues.split(",");
                StringBuilder paramsBuilder = new StringBuilder(allowedValues);
                if (!TextUtils.isEmpty(unit)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    String[] unitArr = unit.split(",");
                    for (int j = 0; j < unitArr.length; j++) {
                        stringBuilder.append(mParamsArray[j]).append("(").append(unitArr[j]).append(")，");
                    }
                    // Drops the last character, which is the full-width comma added after the
                    // final pair.
                    String substring = stringBuilder.substring(0, stringBuilder.length() - 1);
                    paramsBuilder = new StringBuilder(substring);
                }
                areaAndToast = getString(R.string.params_array, paramsBuilder.toString());
                break;
        }
        final String toast = areaAndToast;
        // The callback runs with the entered text. It rejects out-of-limit values with a toast,
        // and only otherwise encodes and sends the write command.
        mEditDialog.show(this, currentValue, toast, value -> {
            try {
                switch (bean.getConfigLimitType()) {
                    case LIMIT_AREA:
                        // Float.valueOf throws on non-numeric text, which the catch below reports
                        // as a bad number.
                        float currentToBeSetValue = Float.valueOf(value);
                        // Bounds are inclusive: with bounds 10 and 30, both 10 and 30 are accepted
                        // and 30.1 is rejected.
                        if (mAreaMin > currentToBeSetValue || mAreaMax < currentToBeSetValue) {
                            showToast(R.string.params_setting_failed);
                            return;
                        }
                        break;
                    case LIMIT_ARRAY:
                        boolean isAllowed = false;
                        // The match is on exact text, so "1.0" is rejected when only "1" is
                        // allowed.
                        for (String param : mParamsArray) {
                            if (value.equals(param)) {
                                isAllowed = true;
                                break;
                            }
                        }
                        if (!isAllowed) {
                            showToast(R.string.params_setting_failed);
                            return;
                        }
                        break;
                    default:
                        break;
                }
                // The device takes an integer. Range values are scaled by ten, so "25.5" becomes
                // 255, while other values are truncated, so "3" stays 3. BigDecimal throws on text
                // such as "abc", which also ends in the catch.
                AtomicInteger deviceValue = new AtomicInteger(new BigDecimal(value).intValue());
                if (bean.getConfigLimitType() == LIMIT_AREA) {
                    deviceValue.set(new BigDecimal(value).multiply(new BigDecimal(10)).intValue());
                }
                Dialog dialog = LoadingDialog.createLoadingDialogAndShow(this, getString(R.string.please_wait), true);
                byte[] code = EwByteUtil.toByteArray(EwByteUtil.encodeDeviceConfigCommand(deviceTypeId,
                        bean.getWriteCode(), deviceId, deviceValue.get()));
                // The write is checked right after sending. Only a confirmed write updates the
                // bean's value and refreshes the list.
                BleManager.getInstance().init(MainApp.getContext()).sendData(code);
                boolean sendDataSuccess = BleManager.getInstance().isSendDataSuccess(code);
                if (sendDataSuccess) {
                    dialog.dismiss();
                    bean.setValue(value);
                    mAdapter.notifyDataSetChanged();
                    showToast(R.string.setting_success);
                } else {
                    dialog.dismiss();
                    showToast(R.string.setting_failure);
                }
            } catch (Exception e) {
                e.printStackTrace();
                showToast(R.string.please_input_the_right_num);
            }
        }, true);
    }

    @Override
    protected void initData() {
        super.initData();
        // On Android 12 and later the two runtime Bluetooth permissions are requested one at a
        // time. Each early return skips registering the value listener; onRequestPermissionsResult
        // runs this again once a request is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 100);
                return;
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_SCAN}, 100);
                return;
            }
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADMIN) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN}, 10);
            return;
        }
        // Reached only when every Bluetooth permission for this Android version is granted. Both
        // normalValue and trans2AdapterData depend on the listener and map set up here.
        BleManager.getInstance().registerNormalValueListener(this);
        propertyMap = new HashMap<>();
    }


    /**
     * The first tick fires at once and later ticks every second on the main thread. Each tick
     * decrements waitCount, and each report in normalValue puts it back to 3. With no further
     * reports the counter goes 2, 1, 0 over about two seconds, and then the list is built.
     */
    private void initCountTimer() {
        waitCount = 3;
        countDispose = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    waitCount--;
                    if (waitCount == 0) {
                        // Disposes before building, so trans2AdapterData runs once per countdown.
                        if (countDispose != null && !countDispose.isDisposed()) countDispose.dispose();
                        trans2AdapterData();
                    }
                }).subscribe();
    }

    /**
     * Without camera permission, an explanation dialog is shown first and the request starts only
     * after the user confirms. With permission, the scan opens directly.
     */
    private void handleStartQRCodeScan() {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //没有权限，显示一段文字, 再次请求授权
            new AlertDialog.Builder(this)
                    .setTitle(R.string.tip)
                    .setMessage(R.string.camera_storage_permission)
                    .setPositiveButton(R.string.confirm, (dialog, which) ->
                            BleParamsSettingActivityPermissionsDispatcher.startQRCodeScanWithPermissionCheck(BleParamsSettingActivity.this))
                    .setNegativeButton(R.string.cancel, null)
                    .create().show();
        } else {
            BleParamsSettingActivityPermissionsDispatcher.startQRCodeScanWithPermissionCheck(BleParamsSettingActivity.this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher handles the camera request code 0. Codes 100 and 10 are the Bluetooth
        // requests made in initData.
        BleParamsSettingActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        if (requestCode == 100) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED)
                    showToast(R.string.esptouch_message_ble);
            }
        }
        // A full grant re-runs initData. That either asks for the next Bluetooth permission or,
        // once all are held, registers the listener.
        if ((requestCode == 100 || requestCode == 10) && PermissionUtils.verifyPermissions(grantResults)) {
            initData();
        }
    }

    /**
     * Package-private so the dispatcher can start the scan after checking the camera permission.
     */
    void startQRCodeScan() {
        Intent intent = new Intent(this, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(true);//是否播放扫描声音
        config.setShake(true);//是否震动
        config.setDecodeBarCode(false);//是否扫描条形码
        config.setReactColor(R.color.colorPrimary);//设置扫描框四个角的颜色
        config.setFrameLineColor(R.color.colorPrimary);//设置扫描框边框颜色
        config.setScanLineColor(R.color.colorPrimary);//设置扫描线的颜色
        config.setFullScreenScan(false);//是否全屏扫描
        intent.putExtra(com.yzq.zxinglibrary.common.Constant.INTENT_ZXING_CONFIG, config);
        startActivityForResult(intent, QR_CODE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == QR_CODE_REQUEST && resultCode == RESULT_OK) {
            if (data != null) {
                String codedContent = data.getStringExtra(com.yzq.zxinglibrary.common.Constant.CODED_CONTENT);
                // The content must split into exactly two parts, "deviceId,deviceTypeId". For
                // example, "A1,T7" gives device id A1 and type id T7.
                String[] split = codedContent.split(",");
                if (TextUtils.isEmpty(codedContent) || split.length != 2) {
                    showToast(R.string.qrcodeo_cant_resolve);
                    return;
                }
                deviceId = split[0];
                deviceTypeId = split[1];
                // The parsed ids are stored in the fields before scanning, so later commands and
                // the child screen use them.
                scanDevice(deviceTypeId, deviceId);
            }
        } else if (requestCode == Constants.REQUEST_ENABLE_BT && resultCode == RESULT_OK) {
            // 蓝牙打开
            if ("scan".equals(flag)) handleStartQRCodeScan();
        }
    }

    /**
     * Scans for devices named "EWIOT", with a stop delay of 10 passed to BleManager. The first
     * callback receives the found device and the second runs when none is found.
     */
    @SuppressLint("CheckResult")
    public void scanDevice(String deviceTypeId, String deviceId) {
        dialog = LoadingDialog.createLoadingDialogAndShow(BleParamsSettingActivity.this,
                getString(R.string.searching_device), false);
        BleManager bleManager = BleManager.getInstance().init(MainApp.getContext());
        bleManager.addDisconnectListener(this);
        System.out.println("fragment thread->" + Thread.currentThread().getName());
        bleManager.scanWithDeviceNameStopDelay("EWIOT", 10, result -> {
            LoadingDialog.changeText(dialog, getString(R.string.connect_device_start));
            // After connecting, the connect code is sent up to four times (i from 0 to 3),
            // stopping at the first confirmed send.
            bleManager.connectDevice(result, () -> {
                byte[] connectCode = EwByteUtil.getConnectCode(deviceTypeId, deviceId);
                boolean connectCodeConfirmed = false;
                for (int i = 0; i <= 3; i++) {
                    bleManager.sendData(connectCode);
                    if (bleManager.isSendDataSuccess(connectCode)) {
                        connectCodeConfirmed = true;
                        break;
                    }
                }
                if (connectCodeConfirmed) {
                    LoadingDialog.changeText(dialog, getString(R.string.sync_property_start));
                    // Property reports then arrive through normalValue, and the countdown decides
                    // when they are complete.
                    bleManager.sendData(EwByteUtil.getSyncPropertyCode(deviceTypeId, deviceId));
                    setBaseTitle("EWIOT");
                    initCountTimer();
                } else {
                    showToast(R.string.device_not_found);
                    dialog.dismiss();
                    // An unconfirmed connect code closes the link and is reported as a missing
                    // device.
                    bleManager.disconnect(false);
                }
            });
        }, () -> {
            dialog.dismiss();
            showToast(R.string.device_not_found);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item id is the string resource id, which onPrepareOptionsMenu and
        // onOptionsItemSelected use to find it again.
        MenuItem item = menu.add(Menu.NONE, R.string.scan, 1, R.string.scan);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setIcon(R.drawable.ic_scan);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.string.scan);
        // After a sync the same item opens the data chart instead of scanning.
        if (needSwitch) {
            item.setIcon(R.drawable.ic_chart_white);
            item.setTitle(getString(R.string.data_chart));
        } else {
            item.setIcon(R.drawable.ic_scan);
            item.setTitle(R.string.scan);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.string.scan) {
            if (needSwitch) {
                Intent intent = new Intent(this, BleDataChartActivity.class);
                startActivity(intent);
            } else {
                flag = "scan";
                requestBleOpen();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A disabled adapter triggers the system enable prompt, and the scan then continues in
     * onActivityResult. An enabled adapter goes straight to the QR scan.
     */
    private void requestBleOpen() {
        // Nothing to scan with on devices with no Bluetooth adapter.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) return;
        if (!adapter.isEnabled()) {
            Intent mIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(mIntent, Constants.REQUEST_ENABLE_BT);
        } else if (flag != null) {
            handleStartQRCodeScan();
        }
    }

    /**
     * Stops the countdown and drops the Bluetooth link when the screen closes.
     */
    @Override
    public void finish() {
        super.finish();
        if (countDispose != null) countDispose.dispose();
        BleManager.getInstance().disconnect(false);
    }

    @Override
    public void disconnected() {
        showToast(R.string.ble_disconnect);
    }

    @Override
    public void connected() {
    }

    @Override
    public void normalValue(Pair<EwProtocolResult, DeviceProperty> pair) {
        // Each report, including a duplicate, restarts the countdown, so the list is built only
        // after reports stop.
        waitCount = 3;
        DeviceProperty property = pair.getValue();
        // A later report for an id already in the map is ignored, so its first value stays.
        if (propertyMap.containsKey(property.getId())) {
            return;
        }
        // Copies the value reported by the device into the property before storing it.
        property.setValue(pair.getKey().getValue());
        propertyMap.put(property.getId(), property);
    }

    private void trans2AdapterData() {
        // Refreshes the menu so it reflects needSwitch.
        invalidateOptionsMenu();
        dialog.dismiss();
        // With no reports the list is hidden and the chart link stays off.
        if (propertyMap.isEmpty()) {
            noDataTv.setText(R.string.no_property_to_set);
            noDataTv.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            needSwitch = false;
            return;
        }
        // Stored definitions for this device type supply names, units, limits and codes. Reported
        // values are merged into them.
        List<DeviceProperty> propertyList = DBUtil.listDevicePropertyByType(deviceTypeId);
        ArrayList<ParamsListResponseBean> allProperties = new ArrayList<>();
        Map<String, ArrayList<ParamsListResponseBean>> parentProperties = new HashMap<>(16);
        for (int i = 0; i < propertyList.size(); i++) {
            DeviceProperty property = propertyList.get(i);
            ParamsListResponseBean tempBean = new ParamsListResponseBean();
            tempBean.setId(property.getId());
            tempBean.setUnit(property.getUnit());
            tempBean.setName(property.getName());
            tempBean.setConfigLimitType(property.getConfigLimitType());
            tempBean.setDefaultConfigLimit(property.getDefaultConfigLimit());
            tempBean.setWriteCode(property.getWriteCode());
            tempBean.setRangeStartDiff(property.getRangeStartDiff());
            tempBean.setRangeEndDiff(property.getRangeEndDiff());
            // A definition with a report takes its value. Without a report, it is skipped if it
            // has both a read and a write code, and kept without a value otherwise, for example a
            // write-only property.
            if (propertyMap.containsKey(property.getId())) {
                tempBean.setValue(propertyMap.get(property.getId()).getValue());
            } else {
                // 没有返回且同时配置了读码和写码的属性跳过
                if(StrUtil.isAllNotBlank(property.getReadCode(), property.getWriteCode())) {
                    continue;
                }
            }
            // Beans without a parent id form the top level. The others are grouped by parent id,
            // keeping the order of the stored list.
            String parentId = property.getParentId();
            if(StrUtil.isBlank(parentId)) {
                allProperties.add(tempBean);
            } else {
                if(!parentProperties.containsKey(parentId)) {
                    ArrayList<ParamsListResponseBean> children = new ArrayList<>();
                    children.add(tempBean);
                    parentProperties.put(parentId, children);
                } else {
                    parentProperties.get(parentId).add(tempBean);
                }
            }
        }
        // Attaches each group to the top-level bean whose id matches. Groups whose parent id
        // matches no top-level bean are not shown.
        for(ParamsListResponseBean bean : allProperties) {
            String id = bean.getId();
            if(parentProperties.containsKey(id)) {
                bean.setChildren(parentProperties.get(id));
            }
        }
        List<ParamsListResponseBean> finalList = new ArrayList<>();
        // Only parents with children, or beans that have a write code, are listed. For example, a
        // read-only top-level property is left out.
        for (ParamsListResponseBean bean : allProperties) {
            if(CollUtil.isNotEmpty(bean.getChildren()) || StrUtil.isNotBlank(bean.getWriteCode())) {
                finalList.add(bean);
            }
        }
        showToast(R.string.sync_property_finish);
        noDataTv.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mAdapter.setNewData(finalList);
        needSwitch = true;
    }

}
