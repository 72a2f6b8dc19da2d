/*
 * Sends the phone's current Wi-Fi network name and a typed password to a nearby BLE device that
 * advertises the name EW_BLUFI, using the BluFi client. A broadcast receiver refreshes the shown
 * SSID and hint whenever the network or location state changes, and that refresh decides whether
 * confirming is allowed. Confirming passes the location, Bluetooth permission and adapter checks.
 * It then starts a low-latency BLE scan and a once-a-second watchdog on a single background
 * thread. The first matching device is connected and sent the configuration once its GATT service
 * is ready; the device status reply ends the flow in a success or failure dialog, and the
 * 30-second watchdog reports failure if neither comes.
 */
package com.fentafen.temperaturectrl.ui.mine;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import blufi.espressif.BlufiCallback;
import blufi.espressif.BlufiClient;
import blufi.espressif.params.BlufiConfigureParams;
import blufi.espressif.response.BlufiScanResult;
import blufi.espressif.response.BlufiStatusResponse;
import blufi.espressif.response.BlufiVersionResponse;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.core.util.StrUtil;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.base.Constants;
import com.fentafen.temperaturectrl.base.BaseActivity;
import com.fentafen.temperaturectrl.utils.TouchNetUtilExt;
import com.fentafen.temperaturectrl.widget.dialog.LoadingDialog;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 配置WIFI扩展
 */
public class WifiConfigActivity extends BaseActivity {

    private static final String TAG = "WifiConfigActivity";

    /** wifi名字 */
    @BindView(R.id.tv_wifi_name)
    TextView wifiNameTv;
    /** wifi密码 */
    @BindView(R.id.et_wifi_psw)
    EditText wifiPswEt;
    /** 提示信息 */
    @BindView(R.id.tv_hint_msg)
    TextView hintMsgTv;

    /** 是否确认设置 */
    private boolean confirmEnable = false;

    private WifiManager mWifiManager;
    private String mSsid;
    /**
     * Raw SSID bytes filled in by checkWifi. If WifiInfo gives none, they fall back to the SSID
     * string's bytes in the platform default charset.
     */
    private byte[] mSsidBytes;
    private String mBssid;
    /**
     * permissionDenied clears this when a location request is refused. From then on confirmWifi
     * only shows the permission message, and onDestroy skips unregistering the receiver.
     */
    private boolean permissionOpen = true;
    /** 是否有5Ghz */
    private boolean is5G = false;
    /** 是否连接了DM */
    private boolean isConnect = false;

    private static final String BLUFI_DEVICE_NAME = "EW_BLUFI";

    /**
     * Watchdog limit in milliseconds, counted from mScanStartTime.
     */
    private static final long TIMEOUT_SCAN = 30000L;

    private ScanCallback mScanCallback;
    /**
     * Single-thread pool, so watchdog tasks from repeated scans run one after another. onDestroy
     * shuts it down.
     */
    private ExecutorService mThreadPool;

    /**
     * scan writes this on the main thread and the watchdog task reads it on the pool thread, hence
     * volatile.
     */
    private volatile long mScanStartTime;

    /**
     * Handle of the current watchdog task. stopScan cancels it with interruption, which makes the
     * task exit without reporting failure.
     */
    private Future<Boolean> mUpdateFuture;

    /**
     * At most one client exists at a time. connect, connectSuccess, connectFailure and onDestroy
     * close the old one before replacing or clearing it, and onLeScan ignores matches while it is
     * non-null.
     */
    private BlufiClient mBlufiClient;

    /**
     * ViewBinding wires this to the confirm button. It goes through the dispatcher, so confirmWifi
     * runs only once fine location access is held or has just been granted.
     */
    @OnClick(R.id.btn_confirm)
    public void confirmWifiBtnClick(){
        // 权限过滤
        WifiConfigActivityPermissionsDispatcher.confirmWifiWithPermissionCheck(this);
    }

    public void confirmWifi(){
        if (permissionOpen) {
            // confirmEnable is set only by onWifiChanged while Wi-Fi is connected, so confirming
            // before any network state arrives shows the Wi-Fi connection message.
            if (confirmEnable) {
                if (StrUtil.isBlank(wifiPswEt.getText())){
                    showToast(getString(R.string.input_wifi_psw_hint));
                    return ;
                }

                // From Android 12 the runtime BLUETOOTH_CONNECT and BLUETOOTH_SCAN permissions are
                // requested one at a time. Each request returns without scanning, and
                // onRequestPermissionsResult does not rerun this method, so the user taps confirm
                // again after granting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.BLUETOOTH_CONNECT},
                                100);
                        return;
                    }

                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.BLUETOOTH_SCAN},
                                100);
                        return;
                    }
                } else {
                    // Before Android 12 the legacy BLUETOOTH and BLUETOOTH_ADMIN permissions are
                    // checked and requested together.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH)
                            != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADMIN)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{
                                        Manifest.permission.BLUETOOTH,
                                        Manifest.permission.BLUETOOTH_ADMIN,},
                                10);
                        return;
                    }
                }
                BluetoothAdapter bleAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bleAdapter != null && bleAdapter.isEnabled()) {
                    // 扫描设备
                    scan();

                } else {
                    // The enable prompt's result comes back through onActivityResult, which calls
                    // scan.
                    requestBleOpen();
                }

            } else {
                showToast(R.string.esptouch_message_wifi_connection);
            }
        }else {
            showToast(R.string.esptouch_message_permission);
        }
    }

    /** 创建数据 */
    @Override
    protected void initData() {
        super.initData();
        // Created once and reused: stopScan must pass the same callback object that startScan
        // received to stop the scan.
        mScanCallback = new ScanCallback();
        mThreadPool = Executors.newSingleThreadExecutor();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wifi_config;
    }

    @Override
    protected int getTitleRes() {
        return R.string.wifi_config;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When location access is missing, its purpose is explained before asking for it.
        // Cancelling leaves the receiver unregistered, so no SSID is ever shown and confirming
        // stays disabled.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.tip)
                    .setMessage(R.string.esptouch_message_permission)
                    .setPositiveButton(R.string.confirm, (dialog, which) -> {
                        WifiConfigActivityPermissionsDispatcher.initWifiManagerAndReceiverWithPermissionCheck(WifiConfigActivity.this);
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .create()
                    .show();
        } else {
            WifiConfigActivityPermissionsDispatcher.initWifiManagerAndReceiverWithPermissionCheck(WifiConfigActivity.this);
        }

    }

    private boolean mReceiverIsRegister = false;
    /**
     * Reached only through the dispatcher once fine location access is granted.
     */
    public void initWifiManagerAndReceiver(){
        mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // 动态注册广播
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // checkLocation requires location to be on from Android 9, so provider changes must
        // refresh the state as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        }
        // onDestroy reads this flag, because unregisterReceiver throws for a receiver that was
        // never registered.
        mReceiverIsRegister = true;
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReceiver != null) {
            if (mReceiverIsRegister && permissionOpen){
                unregisterReceiver(mReceiver);
            }
        }

        if (mBlufiClient != null) {
            mBlufiClient.close();
            mBlufiClient = null;
        }
        // Stops the BLE scan and cancels the watchdog, so it exits without showing a failure
        // dialog after teardown.
        stopScan();
        // shutdownNow also interrupts a watchdog task that is still sleeping.
        mThreadPool.shutdownNow();
    }

    /** 广播监听wifi网络变化 */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                case LocationManager.PROVIDERS_CHANGED_ACTION:
                    onWifiChanged();
                    break;
            }
        }
    };

    /**
     * Snapshot built by checkState. enable stays true until the location or Wi-Fi check fails, and
     * message carries the hint to show, empty when there is none.
     */
    protected static class StateResult {

        public CharSequence message = null;
        public boolean enable = true;

        public boolean permissionGranted = false;
        public boolean wifiConnected = false;
        public boolean is5G = false;
        public InetAddress address = null;
        /**  wifi名字 */
        public String ssid = null;
        public byte[] ssidBytes = null;
        /** wifi BSSID */
        public String bssid = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher handles its own location request codes, 5 and 6, and ignores the others.
        WifiConfigActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);

        // Code 100 comes from the Android 12 Bluetooth requests in confirmWifi. Any denial shows
        // the BLE hint; a grant only waits for the next tap on confirm.
        if (requestCode == 100) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    hintMsgTv.setText(R.string.esptouch_message_ble);
                }
            }
        }
    }

    /**  权限申请被拒绝之后 */
    public void permissionDenied(){
        // Besides the hint, this blocks later confirms and makes onDestroy skip unregistering the
        // receiver.
        permissionOpen = false;
        hintMsgTv.setText(R.string.esptouch_message_permission);
    }

    /** wifi网络发生变化时 */
    private void onWifiChanged() {
        // Runs on the main thread from the receiver. When location is off, checkState returns
        // before the Wi-Fi check, so the SSID is null and confirming is disabled, just as when
        // Wi-Fi is down.
        StateResult result = checkState();
        mSsid = result.ssid;
        mSsidBytes = result.ssidBytes;
        mBssid = result.bssid;
        is5G = result.is5G;
        CharSequence message = result.message;
        // Losing Wi-Fi also stops any running scan. A 5 GHz network still allows confirming, but
        // the hint becomes the frequency warning.
        if (!result.wifiConnected) {
            confirmEnable = false;
            stopScan();
        }else {
            confirmEnable = true;
            if (result.is5G) {
                message = getString(R.string.esptouch_message_wifi_frequency);
            }
        }
        wifiNameTv.setText(mSsid);
        hintMsgTv.setText(message);
    }

    /**
     * Location is checked first because a failure there skips the Wi-Fi check, leaving
     * wifiConnected false and ssid null.
     */
    protected StateResult checkState() {
        StateResult result = new StateResult();
        checkLocation(result);
        if (!result.enable) {
            return result;
        }
        checkWifi(result);
        return result;
    }

    private void checkLocation(@NonNull StateResult result) {
        // Before Android 9 this check is skipped and location counts as on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager locationManager = getSystemService(
                    LocationManager.class);
            if (locationManager == null || !LocationManagerCompat.isLocationEnabled(locationManager)) {
                result.message = getString(R.string.esptouch_message_location);
                result.enable = false;
            }
        }
    }

    private void checkWifi(@NonNull StateResult result) {
        result.wifiConnected = false;
        String ssid = null;
        WifiInfo info = mWifiManager.getConnectionInfo();
        // Connection status, SSID, address and frequency all come from TouchNetUtilExt helpers
        // reading this one WifiInfo snapshot.
        if (TouchNetUtilExt.isWifiConnected(mWifiManager)) {
            ssid = TouchNetUtilExt.getSsidString(info);
            int ipValue = info.getIpAddress();
            // An int IP of 0 means WifiInfo reports no IPv4 value. The address is then looked up
            // through TouchNetUtilExt, trying IPv4 first and then IPv6, and may end up null.
            if (ipValue != 0) {
                result.address = TouchNetUtilExt.getAddress(info.getIpAddress());
            } else {
                result.address = TouchNetUtilExt.getIPv4Address();
                if (result.address == null) {
                    result.address = TouchNetUtilExt.getIPv6Address();
                }
            }
            result.wifiConnected = true;
            // The empty message clears any earlier hint when the network is fine.
            result.message = "";
        } else {
            result.message = getString(R.string.esptouch_message_wifi_connection);
            return;
        }

        // At this point the condition is always true, since the not-connected branch returned
        // above.
        if (result.wifiConnected) {
            result.is5G = TouchNetUtilExt.is5G(info.getFrequency());
            if (result.is5G) {
                result.message = getString(R.string.esptouch_message_wifi_frequency);
            }
            result.ssid = ssid;
            result.ssidBytes = TouchNetUtilExt.getRawSsidBytesOrElse(info, ssid.getBytes());
            result.bssid = info.getBSSID();
        }
        // Wi-Fi being connected is what enables confirming; a 5 GHz result does not clear it.
        result.enable = result.wifiConnected;
    }

    /** 请求打开蓝牙 */
    private void requestBleOpen() {
        // Does nothing when there is no adapter or when it is already on.
        BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
        if (ba != null && !ba.isEnabled()) {
            Intent enable = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enable, Constants.REQUEST_ENABLE_BT);
        }
    }

    /**  蓝牙扫描 */
    private void scan() {
        // Reset so the watchdog of this attempt does not see a success left from an earlier one.
        isConnect = false;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        // getBluetoothLeScanner can give null while Bluetooth is off, so both cases get the same
        // message.
        if (!adapter.isEnabled() || scanner == null) {
            Toast.makeText(this, R.string.main_bt_disable_msg, Toast.LENGTH_SHORT).show();
            return;
        }

        // Checked again here because onActivityResult reaches scan without going through
        // checkState.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean locationEnable = locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
        if (!locationEnable){
            Toast.makeText(this, R.string.main_location_disable_msg, Toast.LENGTH_SHORT).show();
            return;
        }

        // Recorded before the scan starts, so the watchdog measures the timeout from this point.
        mScanStartTime = SystemClock.elapsedRealtime();
        System.out.println("Start scan ble");
        loadingDialog = LoadingDialog.createLoadingDialogAndShow(this,getString(R.string.searching_device),true);
        // No filters are given, so every advertisement reaches ScanCallback, which picks the
        // device by name.
        scanner.startScan(null, new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build(), mScanCallback);

        // 超时未配置成功则判定失败
        mUpdateFuture = mThreadPool.submit(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Restores the interrupt flag that sleep cleared, so the check after the loop
                    // sees the cancellation and skips connectFailure.
                    Thread.currentThread().interrupt();
                    break;
                }

                long nowTime = SystemClock.elapsedRealtime();
                if (nowTime - mScanStartTime > TIMEOUT_SCAN) {
                    break;
                }
            }
            // Stopped by stopScan: whoever stopped it has reported the result.
            if (!isConnect && !Thread.currentThread().isInterrupted()) {
                connectFailure();
            }

            return true;
        });
    }

    /**
     * Loading dialog opened by scan. Its text changes as the device is found and configured, and
     * connectSuccess or connectFailure closes it.
     */
    private Dialog loadingDialog;

    /**
     * 连接失败
     */
    private void connectFailure() {
        // Reached from the watchdog thread, from BLE callbacks and from onGattPrepared. It
        // releases the client, stops the scan and watchdog, and posts the dialog to the main
        // thread.
        isConnect = false;
        if (mBlufiClient != null) {
            mBlufiClient.close();
            mBlufiClient = null;
        }
        LoadingDialog.closeDialog(loadingDialog);
        stopScan();
        runOnUiThread(() -> {
            // Showing a dialog can throw once the activity's window is gone; the error is only
            // logged.
            try{
                new androidx.appcompat.app.AlertDialog.Builder(this)
                        .setMessage(R.string.esptouch1_configure_result_failed)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                        .setCanceledOnTouchOutside(false);
            } catch (Exception e) {
                logE("显示对话框异常");
            }
        });
    }

    /**
     * 连接成功
     */
    private void connectSuccess() {
        // Set before stopScan, so a watchdog that wakes before its interrupt lands still skips
        // connectFailure.
        isConnect = true;
        if (mBlufiClient != null) {
            mBlufiClient.close();
            mBlufiClient = null;
        }
        LoadingDialog.closeDialog(loadingDialog);
        stopScan();
        runOnUiThread(() -> {
            try{
                new androidx.appcompat.app.AlertDialog.Builder(this)
                        .setMessage(R.string.esptouch1_configure_result_success)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                        .setCanceledOnTouchOutside(false);
            } catch (Exception e) {
                logE("显示对话框异常");
            }
        });
    }

    /**
     * Works without an adapter and without a running scan or watchdog. cancel(true) interrupts the
     * watchdog thread so it exits without reporting.
     */
    private void stopScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner != null) {
            scanner.stopScan(mScanCallback);
        }

        if (mUpdateFuture != null) {
            mUpdateFuture.cancel(true);
        }

    }

    private class ScanCallback extends android.bluetooth.le.ScanCallback {
        @Override
        public void onScanFailed(int errorCode) {
            // Scan failures are not reported here; the watchdog reports failure once the timeout
            // passes.
            super.onScanFailed(errorCode);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            // Batched results go through the same per-result check as single ones.
            for (ScanResult result : results) {
                onLeScan(result);
            }
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onLeScan(result);
        }

        private void onLeScan(ScanResult result) {
            String deviceName = result.getDevice().getName();
            // Only the first match is used: once connect sets mBlufiClient, later advertisements
            // are ignored. StrUtil.equals treats a null device name as no match.
            if (StrUtil.equals(deviceName,BLUFI_DEVICE_NAME) && mBlufiClient == null) {
                System.out.println("扫描到设备 = "+ deviceName + "---" + result.getDevice().getAddress());
                LoadingDialog.changeText(loadingDialog,getString(R.string.connect_device_start));
                connect(result.getDevice());
            }

        }
    }

    private void connect(BluetoothDevice device) {
        // Any previous client is closed first, so only one GATT connection is kept open.
        if (mBlufiClient != null) {
            mBlufiClient.close();
            mBlufiClient = null;
        }

        mBlufiClient = new BlufiClient(getApplicationContext(), device);
        mBlufiClient.setGattCallback(new GattCallback());
        mBlufiClient.setBlufiCallback(new BlufiCallbackMain());
        // GATT writes give up after 5000 ms.
        mBlufiClient.setGattWriteTimeout(5000);
        mBlufiClient.connect();
    }

    private class GattCallback extends BluetoothGattCallback {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // The GATT is closed on a clean disconnect and on any failed status.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    gatt.close();
                }
            } else {
                gatt.close();
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            // If the 512-byte MTU request fails, packets are limited to 20 bytes, the payload that
            // fits the default 23-byte ATT MTU.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                mBlufiClient.setPostPackageLengthLimit(20);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        }
    }

    private class BlufiCallbackMain extends BlufiCallback {
        @Override
        public void onGattPrepared(BlufiClient client, BluetoothGatt gatt, BluetoothGattService service,
                                   BluetoothGattCharacteristic writeChar, BluetoothGattCharacteristic notifyChar) {
            // If the service or either characteristic is missing, the client disconnects; the GATT
            // callback then closes the connection, and the watchdog later reports failure.
            if (service == null) {
                gatt.disconnect();
                return;
            }

            if (writeChar == null) {
                gatt.disconnect();
                return;
            }

            if (notifyChar == null) {
                gatt.disconnect();
                return;
            }

            // requestMtu returns false when the request could not be sent, which ends the attempt
            // at once.
            if (!gatt.requestMtu(512)) {
                connectFailure();
                return;
            }
            System.out.println("准备发送WIFI");
            BlufiConfigureParams params = new BlufiConfigureParams();
            params.setOpMode(1);
            // The SSID is taken from the label that onWifiChanged filled, encoded in the platform
            // default charset. The password comes from the field that confirmWifi checked as
            // non-blank.
            params.setStaSSIDBytes(wifiNameTv.getText().toString().getBytes());
            params.setStaPassword(wifiPswEt.getText().toString());

            if (mBlufiClient != null) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    connectFailure();
                }
                LoadingDialog.changeText(loadingDialog,getString(R.string.is_setting));
                // Pauses one second, then sends the SSID and password. The device's answer comes
                // back through onDeviceStatusResponse.
                mBlufiClient.configure(params);
            }else {
                connectFailure();
            }
        }

        @Override
        public void onNegotiateSecurityResult(BlufiClient client, int status) {

        }

        @Override
        public void onPostConfigureParams(BlufiClient client, int status) {
            // Only logged; the outcome is decided by onDeviceStatusResponse.
            if (status == STATUS_SUCCESS) {
                System.out.println("Post configure params complete");
            } else {
                System.out.println("Post configure params failed, code=" + status);
            }
        }

        @Override
        public void onDeviceStatusResponse(BlufiClient client, int status, BlufiStatusResponse response) {
            System.out.println("======>" + status);
            // The device status reply decides the result: success shows the success dialog, and
            // any other status shows the failure dialog.
            if (status == STATUS_SUCCESS) {
                System.out.println("配置成功");
                isConnect = true;
                connectSuccess();
            }else {
                connectFailure();
            }
        }

        @Override
        public void onDeviceScanResult(BlufiClient client, int status, List<BlufiScanResult> results) {
            
        }

        @Override
        public void onDeviceVersionResponse(BlufiClient client, int status, BlufiVersionResponse response) {

        }

        @Override
        public void onPostCustomDataResult(BlufiClient client, int status, byte[] data) {

        }

        @Override
        public void onReceiveCustomData(BlufiClient client, int status, byte[] data) {

        }

        @Override
        public void onError(BlufiClient client, int errCode) {
            // Any client error ends the attempt with the failure dialog.
            connectFailure();
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scans after the Bluetooth-enable prompt whatever the user chose. scan itself shows a
        // message and returns if Bluetooth is still off.
        if (requestCode == Constants.REQUEST_ENABLE_BT) {
            scan();
        }
    }
}
