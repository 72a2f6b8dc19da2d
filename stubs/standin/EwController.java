// Stand-in for an EWIOT temperature controller at hand (a device; base/BleManager reaches it over Bluetooth LE),
// answering through Robolectric's Bluetooth shadows. Start: EwController.start(deviceId) (8 hex digits, as in the
// device's QR code "id,type"); stop() switches it off.
//
// While on it advertises every 100 ms (main looper) the name EWIOT and the service of base/Constants.java to each
// running LE scan whose filters match. A GATT connection to it finds that service with its write characteristic and
// its notify characteristic with the client configuration descriptor. Once notifications are enabled it notifies,
// on its own radio thread:
//   - each frame written to it that carries its type and id, as an echo;
//   - after the connect code (1001) or the sync code (1003), one frame per property with a read code;
//   - each reading given to measure(), as one frame.
// Frames are utils/EwByteUtil's 20 bytes ('E', type padded to 10, id, 2-byte code, sign-magnitude value, xor).
// A frame with a property's write code sets that property's value. Its properties are the cloud stand-in's
// (CloudServer.deviceProperties(), type CloudServer.DEVICE_TYPE), values kept raw (value × divideValue), starting
// at their default value (readings at 0).
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.fentafen.temperaturectrl.base.Constants;
import com.fentafen.temperaturectrl.bean.DeviceProperty;
import com.fentafen.temperaturectrl.utils.EwByteUtil;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import cn.hutool.core.util.StrUtil;

public class EwController {
    private static final String CONNECT_CODE = "1001", SYNC_CODE = "1003";
    // flags; complete list of 16-bit service UUIDs (0x1000, little endian); complete local name
    private static final byte[] ADVERTISEMENT = {2, 0x01, 0x06, 3, 0x03, 0x00, 0x10,
            6, 0x09, 'E', 'W', 'I', 'O', 'T'};

    private final String deviceId;
    /** hex of the frame head every frame to and from it starts with: 'E', type, id */
    private final String head;
    private final List<DeviceProperty> properties = CloudServer.deviceProperties();
    private final Map<String, Integer> values = new ConcurrentHashMap<>();
    private final BluetoothGattService service = new BluetoothGattService(Constants.BLE_SERVICE_UUID,
            BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final BluetoothGattCharacteristic notifyCharacteristic = new BluetoothGattCharacteristic(
            Constants.BLE_READ_NOTIFY_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
    private final BluetoothDevice device;
    private final ScanResult advertisement;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final HandlerThread radio = new HandlerThread("EWIOT radio");
    private final Handler radioHandler;
    private volatile boolean on = true, connected, notifying;
    private volatile BluetoothGatt gatt;
    private volatile BluetoothGattCallback app;

    private EwController(String deviceId) {
        this.deviceId = deviceId.toUpperCase();
        head = EwByteUtil.bytes2HexString(String.format("E%-10s", CloudServer.DEVICE_TYPE)
                .getBytes(StandardCharsets.US_ASCII)) + this.deviceId;
        for (DeviceProperty p : properties) {
            values.put(p.getId(), StrUtil.isBlank(p.getDefaultValue()) ? 0
                    : (int) Math.round(Double.parseDouble(p.getDefaultValue()) * p.getDivideValue()));
        }
        service.addCharacteristic(new BluetoothGattCharacteristic(Constants.BLE_WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        notifyCharacteristic.addDescriptor(new BluetoothGattDescriptor(
                UUID.fromString(Constants.BLE_CLIENT_CHARACTERISTIC_CONFIG),
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notifyCharacteristic);
        radio.start();
        radioHandler = new Handler(radio.getLooper());
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(
                ("C847" + this.deviceId).replaceAll("(..)(?!$)", "$1:"));
        shadowOf(device).setGattConnectionInterceptor(this::connected);
        // The signal strength is fixed at -60 here, while a scan of a real device reports the
        // strength the phone measures, which changes with distance and surroundings.
        advertisement = new ScanResult(device, ScanRecord.parseFromBytes(ADVERTISEMENT), -60,
                SystemClock.elapsedRealtimeNanos());
        main.post(this::advertise);
    }

    public static EwController start(String deviceId) {
        return new EwController(deviceId);
    }

    /** Switched off: no more advertising; a link still up drops. */
    public void stop() {
        on = false;
        if (connected) {
            radioHandler.post(() -> shadowOf(gatt).notifyDisconnection(device.getAddress()));
        }
        radio.quitSafely();
    }

    public boolean isConnected() {
        return connected;
    }

    /** The property's value as it keeps it, in the property's unit. */
    public double value(String propertyId) {
        return values.get(propertyId) / (double) property(propertyId).getDivideValue();
    }

    /** A new reading of a real-time property, notified at once. */
    public void measure(String propertyId, double value) {
        DeviceProperty p = property(propertyId);
        values.put(propertyId, (int) Math.round(value * p.getDivideValue()));
        radioHandler.post(() -> send(frame(p)));
    }

    private DeviceProperty property(String id) {
        return properties.stream().filter(p -> p.getId().equals(id)).findFirst().orElseThrow();
    }

    private void advertise() {
        if (!on) {
            return;
        }
        ShadowBluetoothLeScanner scanner = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        for (ShadowBluetoothLeScanner.ScanParams scan : new ArrayList<>(scanner.getActiveScans())) {
            if (scan.scanCallback() != null && (scan.scanFilters().isEmpty()
                    || scan.scanFilters().stream().anyMatch(filter -> filter.matches(advertisement)))) {
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertisement);
            }
        }
        main.postDelayed(this::advertise, 100);
    }

    /** A phone opened GATT to it: it takes the phone's callback and comes up on its radio thread. */
    private void connected(BluetoothGatt gatt) {
        ShadowBluetoothGatt link = shadowOf(gatt);
        this.gatt = gatt;
        app = link.getGattCallback();
        link.setGattCallback(new Link());
        link.addDiscoverableService(service);
        radioHandler.post(() -> link.notifyConnection(device.getAddress()));
    }

    /** Sees what the phone does on the link and passes each event on to the phone's callback. */
    private class Link extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            connected = newState == BluetoothProfile.STATE_CONNECTED;
            notifying &= connected;
            app.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            app.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            notifying = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            app.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] frame = characteristic.getValue().clone();
            app.onCharacteristicWrite(gatt, characteristic, status);
            radioHandler.post(() -> receive(frame));
        }
    }

    private void receive(byte[] frame) {
        String hex = EwByteUtil.bytes2HexString(frame);
        if (frame.length != 20 || !hex.startsWith(head)) {
            return;
        }
        String code = hex.substring(30, 34);
        int value = Integer.parseInt(hex.substring(34, 38), 16);
        int raw = (value & 0x8000) == 0 ? value : -(value & 0x7FFF);
        for (DeviceProperty p : properties) {
            if (code.equals(p.getWriteCode())) {
                values.put(p.getId(), raw);
            }
        }
        send(frame);
        if (CONNECT_CODE.equals(code) || SYNC_CODE.equals(code)) {
            for (DeviceProperty p : properties) {
                if (StrUtil.isNotBlank(p.getReadCode())) {
                    send(frame(p));
                }
            }
        }
    }

    private byte[] frame(DeviceProperty p) {
        return EwByteUtil.toByteArray(EwByteUtil.encodeDeviceConfigCommand(CloudServer.DEVICE_TYPE,
                p.getReadCode(), deviceId, values.get(p.getId())));
    }

    private void send(byte[] frame) {
        if (connected && notifying) {
            notifyCharacteristic.setValue(frame);
            app.onCharacteristicChanged(gatt, notifyCharacteristic, frame);
        }
    }
}
