// Stand-in for Espressif's BluFi client (not served by any registry; BluFi talks to a device): a
// plain GATT client, without BluFi's security negotiation or its own packet format.
//
// connect() opens GATT to the given device with the client's own callback, which also passes every
// event on to the BluetoothGattCallback set with setGattCallback. Once services are discovered it
// turns on notifications of the notify characteristic and reports onGattPrepared with the BluFi
// service (0xFFFF), write characteristic (0xFF01) and notify characteristic (0xFF02), null where the
// device lacks them.
//
// configure(params) writes this frame to the write characteristic:
//   byte 0          frame length N, this byte included
//   byte 1          op mode
//   byte 2          SSID length L, then L SSID bytes
//   byte 3 + L      password length P, then P password bytes (UTF-8)
// in pieces of at most the post package length limit (default 20 bytes), each piece after the
// device acknowledged the last (onCharacteristicWrite). When all are acknowledged it reports
// onPostConfigureParams(STATUS_SUCCESS), on a failed write CODE_WRITE_DATA_FAILED; a piece not
// acknowledged within the gatt write timeout reports onError(CODE_GATT_WRITE_TIMEOUT).
// The device answers on the notify characteristic with one byte, the station's connection status:
// 0 (connected) is reported as onDeviceStatusResponse(STATUS_SUCCESS), any other value as that status.
package blufi.espressif;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import blufi.espressif.params.BlufiConfigureParams;
import blufi.espressif.response.BlufiStatusResponse;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class BlufiClient {

    private static final UUID SERVICE_UUID = UUID.fromString("0000ffff-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE_UUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY_UUID = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context context;
    private final BluetoothDevice device;
    private BluetoothGattCallback userGattCallback;
    private BlufiCallback blufiCallback;
    private long gattWriteTimeout;
    private int postPackageLengthLimit = 20;

    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writeChar;
    private final List<byte[]> pendingPieces = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable writeTimeout = () -> {
        pendingPieces.clear();
        blufiCallback.onError(this, BlufiCallback.CODE_GATT_WRITE_TIMEOUT);
    };

    public BlufiClient(Context context, BluetoothDevice device) {
        this.context = context;
        this.device = device;
    }

    public void setGattCallback(BluetoothGattCallback callback) {
        userGattCallback = callback;
    }

    public void setBlufiCallback(BlufiCallback callback) {
        blufiCallback = callback;
    }

    /**
     * @param timeout milliseconds; 0 waits without end
     */
    public void setGattWriteTimeout(long timeout) {
        gattWriteTimeout = timeout;
    }

    public void setPostPackageLengthLimit(int lengthLimit) {
        postPackageLengthLimit = lengthLimit;
    }

    public void connect() {
        gatt = device.connectGatt(context, false, new InnerGattCallback());
    }

    public void close() {
        handler.removeCallbacks(writeTimeout);
        pendingPieces.clear();
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }

    public void configure(BlufiConfigureParams params) {
        byte[] ssid = params.getStaSSIDBytes();
        byte[] password = params.getStaPassword().getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(4 + ssid.length + password.length);
        frame.write(params.getOpMode());
        frame.write(ssid.length);
        frame.write(ssid, 0, ssid.length);
        frame.write(password.length);
        frame.write(password, 0, password.length);
        byte[] bytes = frame.toByteArray();

        pendingPieces.clear();
        for (int from = 0; from < bytes.length; from += postPackageLengthLimit) {
            pendingPieces.add(Arrays.copyOfRange(bytes, from, Math.min(bytes.length, from + postPackageLengthLimit)));
        }
        writeNextPiece();
    }

    private void writeNextPiece() {
        if (gatt == null || writeChar == null) {
            pendingPieces.clear();
            blufiCallback.onPostConfigureParams(this, BlufiCallback.CODE_WRITE_DATA_FAILED);
            return;
        }
        writeChar.setValue(pendingPieces.remove(0));
        writeChar.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        if (!gatt.writeCharacteristic(writeChar)) {
            pendingPieces.clear();
            blufiCallback.onPostConfigureParams(this, BlufiCallback.CODE_WRITE_DATA_FAILED);
            return;
        }
        if (gattWriteTimeout > 0) {
            handler.postDelayed(writeTimeout, gattWriteTimeout);
        }
    }

    private class InnerGattCallback extends BluetoothGattCallback {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices();
            }
            if (userGattCallback != null) {
                userGattCallback.onConnectionStateChange(gatt, status, newState);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (userGattCallback != null) {
                userGattCallback.onServicesDiscovered(gatt, status);
            }
            BluetoothGattService service = gatt.getService(SERVICE_UUID);
            BluetoothGattCharacteristic notifyChar = null;
            if (service != null) {
                writeChar = service.getCharacteristic(WRITE_UUID);
                notifyChar = service.getCharacteristic(NOTIFY_UUID);
            }
            if (notifyChar != null) {
                gatt.setCharacteristicNotification(notifyChar, true);
                BluetoothGattDescriptor descriptor = notifyChar.getDescriptor(CLIENT_CONFIG_UUID);
                if (descriptor != null) {
                    // onGattPrepared follows once the device took the descriptor
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    if (gatt.writeDescriptor(descriptor)) {
                        return;
                    }
                }
            }
            blufiCallback.onGattPrepared(BlufiClient.this, gatt, service, writeChar, notifyChar);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (userGattCallback != null) {
                userGattCallback.onDescriptorWrite(gatt, descriptor, status);
            }
            if (CLIENT_CONFIG_UUID.equals(descriptor.getUuid())) {
                BluetoothGattCharacteristic notifyChar = descriptor.getCharacteristic();
                blufiCallback.onGattPrepared(BlufiClient.this, gatt, notifyChar.getService(), writeChar, notifyChar);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (userGattCallback != null) {
                userGattCallback.onCharacteristicWrite(gatt, characteristic, status);
            }
            if (!WRITE_UUID.equals(characteristic.getUuid())) {
                return;
            }
            handler.removeCallbacks(writeTimeout);
            if (status != BluetoothGatt.GATT_SUCCESS) {
                pendingPieces.clear();
                blufiCallback.onPostConfigureParams(BlufiClient.this, BlufiCallback.CODE_WRITE_DATA_FAILED);
            } else if (!pendingPieces.isEmpty()) {
                writeNextPiece();
            } else {
                blufiCallback.onPostConfigureParams(BlufiClient.this, BlufiCallback.STATUS_SUCCESS);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (userGattCallback != null) {
                userGattCallback.onCharacteristicChanged(gatt, characteristic);
            }
            byte[] value = characteristic.getValue();
            // Passes the device's byte as the status, with an empty response. Espressif's client
            // reports a parsed status as STATUS_SUCCESS and carries the station state in the
            // response.
            if (NOTIFY_UUID.equals(characteristic.getUuid()) && value != null && value.length > 0) {
                // 0 = connected = STATUS_SUCCESS
                blufiCallback.onDeviceStatusResponse(BlufiClient.this, value[0], new BlufiStatusResponse());
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            if (userGattCallback != null) {
                userGattCallback.onMtuChanged(gatt, mtu, status);
            }
        }
    }
}
