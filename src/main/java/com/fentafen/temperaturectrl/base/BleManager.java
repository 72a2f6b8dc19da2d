/*
 * Singleton that finds, connects to and exchanges frames with one BLE device. init fetches the
 * adapter and scanner and must succeed before any scan. A scan, filtered by service UUID and name,
 * stops on its first hit while a one-second Timer counts down to a timeout. connectDevice runs
 * GATT callbacks on a background HandlerThread, turns on notifications, stores the GATT objects
 * that sendData needs and reports readiness. Each sent frame's hex waits in sendDataQueue until an
 * identical incoming frame removes it; isSendDataSuccess polls that queue, and decoded frames
 * reach listeners on the main looper.
 */
package com.fentafen.temperaturectrl.base;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ParcelUuid;
import android.widget.Toast;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.lang.Pair;
import cn.hutool.core.util.StrUtil;

import com.fentafen.temperaturectrl.bean.DeviceProperty;
import com.fentafen.temperaturectrl.bean.EwProtocolResult;
import com.fentafen.temperaturectrl.interfaces.IBleConnectedCallback;
import com.fentafen.temperaturectrl.interfaces.IBleDisconnectedCallback;
import com.fentafen.temperaturectrl.interfaces.IBleNormalValueReceivedCallback;
import com.fentafen.temperaturectrl.interfaces.IBleRealTimeDataReceivedCallback;
import com.fentafen.temperaturectrl.interfaces.IBleScanResultCallback;
import com.fentafen.temperaturectrl.interfaces.IBleScanTimeoutCallback;
import com.fentafen.temperaturectrl.interfaces.IDeviceStatusCallback;
import com.fentafen.temperaturectrl.utils.EwByteUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public class BleManager {
    private static final BleManager ourInstance = new BleManager();
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeScanner bluetoothLeScanner;
    private BluetoothGattService bluetoothGattService;
    private BluetoothGatt bluetoothGatt;
    private BluetoothManager bluetoothManager;

    /**
     * Null or empty means nothing found yet; the timeout countdown keeps running only while this
     * stays empty.
     */
    private List<ScanResult> scanResults;

    /**
     * Only the first non-null context passed to init is kept, but every init call repeats the
     * adapter and scanner lookup.
     */
    private Context context;

    /***
     * 蓝牙是否可用
     */
    protected boolean bleEnable = true;

    private boolean isScanning = false;
    private IBleScanResultCallback bleScanResultCallback;

    private int timeSeconds = 0;

    public static BleManager getInstance() {
        return ourInstance;
    }

    private BleManager() {
    }

    /**
     * Returns the singleton so calls can be chained, e.g. getInstance().init(ctx).
     */
    public BleManager init(Context context) {
        if (this.context == null) {
            this.context = context;
        }
        this.bleEnable = initBluetooth();
        return ourInstance;
    }

    private boolean initBluetooth() {
        bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            Toast.makeText(this.context, "设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!bluetoothAdapter.isEnabled()) {
            if (!bluetoothAdapter.enable()) {
                Toast.makeText(this.context, "打开蓝牙失败", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // An adapter still switching on has no scanner yet; the manager then stays disabled until
        // the next init, as scanning would hit a null scanner.
        bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
        return bluetoothLeScanner != null;
    }

    /**
     * 根据设备名称搜索设备
     */
    public void scanWithDeviceName(String deviceName) {
        // Unlike scanWithDeviceNameStopDelay, this neither checks bleEnable nor starts a timer. It
        // requires a successful init, since it calls the scanner directly.
        isScanning = true;
        // A new search starts without results, so its timeout countdown runs.
        scanResults = null;
        ScanSettings scanSettings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .setMatchMode(ScanSettings.MATCH_MODE_STICKY)
                .build();
        // A device must both advertise the service UUID and carry exactly this name to be
        // reported.
        bluetoothLeScanner.startScan(CollUtil.toList(new ScanFilter.Builder()
                .setServiceUuid(ParcelUuid.fromString(Constants.BLE_SERVICE))
                .setDeviceName(deviceName)
                .build()), scanSettings, callback);
    }

    /**
     * Kept in one field so stopScan can pass the same instance that startScan registered.
     */
    private final ScanCallback callback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            // Storing the hit makes the list non-empty, which makes the next countdown tick cancel
            // the timer without a timeout.
            scanResults = CollUtil.toList(result);
            BluetoothDevice bluetoothDevice = result.getDevice();
            stopScan();
            if (bleScanResultCallback != null) {
                bleScanResultCallback.scanResult(bluetoothDevice);
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
            // Only the first device of the batch is reported to the listener.
            CollUtil.addAll(scanResults, results);
            stopScan();
            if (bleScanResultCallback != null) {
                bleScanResultCallback.scanResult(CollUtil.getFirst(results).getDevice());
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            // scanResults stays empty after a failure, so a running countdown still ends in the
            // timeout callback.
            stopScan();
            Toast.makeText(context, "搜索设备失败，请稍后重试(" + errorCode + ")", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Holds hex strings of frames awaiting a matching reply. It is synchronized because sendData
     * adds on the caller's thread while handleReceiveData removes on the GATT thread.
     */
    private List<String> sendDataQueue = Collections.synchronizedList(new ArrayList<>());
    private IBleConnectedCallback bleConnectedCallback;
    private boolean notifyDisconnect = true;

    /**
     * 连接设备
     *
     * @param device 设备
     */
    public void connectDevice(BluetoothDevice device, IBleConnectedCallback connectedCallback) {
        // A new thread for each connection. The Handler built on its looper, passed last to
        // connectGatt, makes every callback below run on it.
        HandlerThread handlerThread = new HandlerThread("---connect device thread---");
        handlerThread.start();
        device.connectGatt(context, false, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                super.onConnectionStateChange(gatt, status, newState);
                if (newState == BluetoothGatt.STATE_CONNECTED) {//已经连接
                    if (!isConnected) {
                        gatt.discoverServices();
                    }
                } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                    isConnected = false;
                    // The client is closed here on every disconnect, which is why disconnect(true)
                    // leaves closing to this path.
                    gatt.close();
                    Toast.makeText(context, "设备已断开连接", Toast.LENGTH_SHORT).show();
                    if (notifyDisconnect && bleDisconnectedCallback != null) {
                        new Handler(BleManager.this.context.getMainLooper()).post(bleDisconnectedCallback::disconnected);
                    }
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                super.onServicesDiscovered(gatt, status);
                BluetoothGattService service;
                // If the device lacks the service, nothing further happens and connectedCallback
                // is never called.
                if ((service = gatt.getService(Constants.BLE_SERVICE_UUID)) != null) {
                    bluetoothGattService = service;
                    bluetoothGatt = gatt;
                    BluetoothGattCharacteristic characteristic = service.getCharacteristic(Constants.BLE_READ_NOTIFY_UUID);
                    // Notifications need both the local switch and a write of
                    // ENABLE_NOTIFICATION_VALUE to the configuration descriptor on the device;
                    // readiness is reported from onDescriptorWrite.
                    gatt.setCharacteristicNotification(characteristic, true);
                    BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(Constants.BLE_CLIENT_CHARACTERISTIC_CONFIG));
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    gatt.writeDescriptor(descriptor);

                }
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                System.out.println("收到数据");
                byte[] bytes = characteristic.getValue();
                handleReceiveData(bytes);
                super.onCharacteristicChanged(gatt, characteristic);
            }


            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicWrite(gatt, characteristic, status);
                System.out.println("thread-----" + Thread.currentThread().getName());
                byte[] bytes = characteristic.getValue();
                String hex = EwByteUtil.bytes2HexString(bytes);
                System.out.println("发送数据成功--->" + hex);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                // Only a successful descriptor write reports the connection; any other status
                // leaves the caller waiting.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    //连接成功
                    new Handler(BleManager.this.context.getMainLooper()).post(connectedCallback::connected);
                }
                super.onDescriptorWrite(gatt, descriptor, status);
            }
        }, BluetoothDevice.TRANSPORT_AUTO, BluetoothDevice.PHY_LE_1M_MASK, new Handler(handlerThread.getLooper()));
    }

    private boolean isConnected = false;

    private void handleReceiveData(byte[] bytes) {
        String hex = EwByteUtil.bytes2HexString(bytes);
        System.out.println("====>" + hex);
        //按40个十六进制字符拆分指令

        List<String> instructionsList = new ArrayList<>();
        // Frames are 40 hex characters (20 bytes). An 80-character notification yields two frames,
        // while a 60-character one is dropped whole.
        if (hex.length() % 40 == 0) {
            CollUtil.addAll(instructionsList, StrUtil.split(hex, 40));
        }
        for (String instruction : instructionsList) {
            System.out.println("指令队列" + sendDataQueue);

            byte[] frameBytes = EwByteUtil.toByteArray(instruction);
            // A received frame identical to a sent one counts as its acknowledgement. Both sides
            // use bytes2HexString, so the strings compare in the same form. Removal happens before
            // decoding, so even undecodable frames acknowledge.
            CollUtil.removeAny(sendDataQueue, instruction);
            Pair<EwProtocolResult, DeviceProperty> pair = EwByteUtil.decodeBytes2Dto(frameBytes);
            if (pair != null) {
                // realTime 1 goes to the real-time listener, 0 to the constant-value listener, and
                // any other value is ignored. Each listener is read inside the posted task, so
                // unregistering before it runs stops delivery.
                if (pair.getValue().getRealTime() == 1) {//实时数据
                    new Handler(context.getMainLooper()).post(() -> {
                        if (realTimeDataReceivedCallback != null) {
                            realTimeDataReceivedCallback.realTimeValue(pair);
                        }
                    });
                } else if (pair.getValue().getRealTime() == 0) {//常数数据
                    new Handler(context.getMainLooper()).post(() -> {
                        if (normalValueReceivedCallback != null) {
                            normalValueReceivedCallback.normalValue(pair);
                        }
                    });
                }
            }
        }
    }

    /**
     * 断开连接
     */
    public void disconnect(boolean notifyDisconnect) {
        // Stored for the later STATE_DISCONNECTED event, which posts bleDisconnectedCallback only
        // when this is true.
        this.notifyDisconnect = notifyDisconnect;
        if (this.bluetoothGatt != null) {
            this.bluetoothGatt.disconnect();
            // With a callback wanted, the client is closed when the disconnect event arrives.
            if (!notifyDisconnect) {
                this.bluetoothGatt.close();
            }
        }
    }

    public void sendData(byte[] bytes) {
        System.out.println("thread-----" + Thread.currentThread().getName());
        // Identical frames share one queue entry, so one reply acknowledges them all.
        CollUtil.addAllIfNotContains(sendDataQueue, CollUtil.toList(EwByteUtil.bytes2HexString(bytes)));
        // Requires onServicesDiscovered to have found the service; before that,
        // bluetoothGattService and bluetoothGatt are null.
        BluetoothGattCharacteristic characteristic = bluetoothGattService.getCharacteristic(Constants.BLE_WRITE_UUID);
        characteristic.setValue(bytes);
        characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        // A false result means the write was not queued; it is only logged, and the hex stays in
        // sendDataQueue.
        boolean result = bluetoothGatt.writeCharacteristic(characteristic);
        System.out.println("发送数据-->" + EwByteUtil.bytes2HexString(bytes) + "----" + result);
    }

    /**
     * Poll spacing and total limit: at most 10 checks of 200 ms, about 2 s in all.
     */
    private static final int WAIT_RESPONSE_INTERVAL_MS = 200;
    private static final int MAX_WAIT_RESPONSE_MS = 2000;

    /**
     * 发送数据判断是否成功
     */
    public boolean isSendDataSuccess(byte[] bytes) {
        System.out.println("thread-----" + Thread.currentThread().getName());
        int currRespMs = 0;
        AtomicBoolean isSuccess = new AtomicBoolean(false);
        String hex = EwByteUtil.bytes2HexString(bytes);
        while (currRespMs < MAX_WAIT_RESPONSE_MS) {
            //在等待响应时间内，方法'返回'之前阻塞当前线程。
            //如果队列中不存在说明成功了
            System.out.println("thread-----" + Thread.currentThread().getName());
            System.out.println("开始等待数据返回..." + sendDataQueue);
            if (CollUtil.contains(sendDataQueue, hex)) {
                currRespMs += WAIT_RESPONSE_INTERVAL_MS;
            } else {
                isSuccess.set(true);
                currRespMs = MAX_WAIT_RESPONSE_MS;
            }
            try {
                Thread.sleep(WAIT_RESPONSE_INTERVAL_MS);
            } catch (InterruptedException exception) {
                Thread.currentThread().interrupt();
                break;
            }
            System.out.println("等待时间=>" + currRespMs);
        }


        System.out.println("等待结束");
        return isSuccess.get();
    }


    /**
     * Shared with the Timer thread, which decrements it once per second; each new scan overwrites
     * it.
     */
    private long timeoutSeconds = 5;

    /**
     * 搜索设备
     */
    public void scanWithDeviceNameStopDelay(String deviceName, long timeoutSeconds, IBleScanResultCallback scanDeviceCallback, IBleScanTimeoutCallback scanTimeoutCallback) {
        // While a scan is running or Bluetooth is unavailable, the call is ignored and neither
        // callback fires.
        if (!isScanning && bleEnable) {
            scanWithDeviceName(deviceName);
            this.bleScanResultCallback = scanDeviceCallback;
            isScanning = true;
            if (timeoutSeconds > 0) {
                this.timeoutSeconds = timeoutSeconds;
                Timer timer = new Timer();
                // First tick after 1 s, then every second. With timeoutSeconds 3, ticks leave 2,
                // 1, 0, and the third tick at about 3 s reports the timeout if nothing was found.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        updateTimeoutSeconds(timer, scanTimeoutCallback);
                    }
                }, 1000, 1000);
            } else {
                // A zero or negative timeout reports the timeout at once on the caller's thread
                // and stops the scan that has just started.
                scanTimeoutCallback.timeout();
                stopScan();
            }
        }
    }

    private void updateTimeoutSeconds(Timer timer, IBleScanTimeoutCallback scanTimeoutCallback) {
        timeoutSeconds -= 1;
        System.out.println("倒计时：" + timeoutSeconds);
        if (CollUtil.isEmpty(scanResults)) {//没有扫描到
            if (timeoutSeconds <= 0) {//超时
                // This runs on the Timer thread; like the other UI callbacks it goes to the main looper.
                new Handler(context.getMainLooper()).post(scanTimeoutCallback::timeout);
                stopScan();
                timer.cancel();
            }
        } else {
            // A device was found, so the countdown ends without reporting a timeout.
            timer.cancel();
        }
    }

    private IBleDisconnectedCallback bleDisconnectedCallback;

    public void addDeviceStatusListener(IDeviceStatusCallback deviceStatusCallback) {

    }

    public void addDisconnectListener(IBleDisconnectedCallback disconnectedCallback) {
        // Holds one listener; a later call replaces the earlier one.
        this.bleDisconnectedCallback = disconnectedCallback;
    }

    private IBleRealTimeDataReceivedCallback realTimeDataReceivedCallback;
    private IBleNormalValueReceivedCallback normalValueReceivedCallback;

    public void addRealTimeMsgReceivedListener(IBleRealTimeDataReceivedCallback realTimeDataReceivedCallback) {
        this.realTimeDataReceivedCallback = realTimeDataReceivedCallback;
    }

    /**
     * 注册常数数据回调
     *
     * @param normalValueReceivedCallback 监听
     */
    public void registerNormalValueListener(IBleNormalValueReceivedCallback normalValueReceivedCallback) {
        this.normalValueReceivedCallback = normalValueReceivedCallback;
    }

    /**
     * 取消监听常数数据
     */
    public void unregisterNormalValueListener() {
        this.normalValueReceivedCallback = null;
    }

    /**
     * Sets the same field as addRealTimeMsgReceivedListener.
     */
    public void registerRealTimeValueListener(IBleRealTimeDataReceivedCallback realTimeDataReceivedCallback) {
        this.realTimeDataReceivedCallback = realTimeDataReceivedCallback;
    }

    public void unregisterRealTimeValueListener() {
        this.realTimeDataReceivedCallback = null;
    }

    private void stopScan() {
        // Clearing the flag lets the next scanWithDeviceNameStopDelay call start.
        isScanning = false;
        bluetoothLeScanner.stopScan(callback);
    }
}
