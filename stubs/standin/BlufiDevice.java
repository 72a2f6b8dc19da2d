// Stand-in for the controller's BluFi side (its Wi-Fi module; a device, it cannot be had): the GATT service the
// BlufiClient stand-in talks to (0xFFFF: write 0xFF01, notify 0xFF02 with its 0x2902 descriptor) and what the
// module does with it. It sits between a BluetoothGatt and the app's callback: a test adds `service` to the gatt's
// discoverable services and gives the gatt the callback connect(gatt, appCallback) returns (Robolectric:
// ShadowBluetoothDevice's GATT connection interceptor, ShadowBluetoothGatt.addDiscoverableService/setGattCallback).
// It then connects, acknowledges each piece written to 0xFF01 a main-looper turn later and, once a whole configure
// frame (BlufiClient's top comment) is in, keeps the station SSID and password it was sent, joins the network if it
// is the access point in reach with that password, and notifies its station status on 0xFF02: 0 connected, 1 not.
package standin;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class BlufiDevice extends BluetoothGattCallback {

    /** the name it advertises */
    public static final String NAME = "EW_BLUFI";

    public final BluetoothGattService service = new BluetoothGattService(
            UUID.fromString("0000ffff-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final BluetoothGattCharacteristic notifyChar = new BluetoothGattCharacteristic(
            UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb"), BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_READ);

    private final String apSsid;
    private final String apPassword;
    /** the station SSID and password of the last whole frame */
    public String ssid;
    public String password;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ByteArrayOutputStream frame = new ByteArrayOutputStream();
    private BluetoothGattCallback app;

    /** @param apSsid, apPassword the access point in its reach */
    public BlufiDevice(String apSsid, String apPassword) {
        this.apSsid = apSsid;
        this.apPassword = apPassword;
        service.addCharacteristic(new BluetoothGattCharacteristic(
                UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb"), BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        notifyChar.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notifyChar);
    }

    public BluetoothGattCallback connect(BluetoothGatt gatt, BluetoothGattCallback appCallback) {
        app = appCallback;
        frame.reset();
        handler.post(gatt::connect);
        return this;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        app.onConnectionStateChange(gatt, status, newState);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        app.onServicesDiscovered(gatt, status);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        app.onDescriptorWrite(gatt, descriptor, status);
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        app.onMtuChanged(gatt, mtu, status);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        byte[] piece = characteristic.getValue();
        frame.write(piece, 0, piece.length);
        handler.post(() -> app.onCharacteristicWrite(gatt, characteristic, status));
        byte[] bytes = frame.toByteArray();
        if (bytes.length < (bytes[0] & 0xff)) {
            return;
        }
        frame.reset();
        int ssidLength = bytes[2] & 0xff;
        ssid = new String(bytes, 3, ssidLength, StandardCharsets.UTF_8);
        password = new String(bytes, 4 + ssidLength, bytes[3 + ssidLength] & 0xff, StandardCharsets.UTF_8);
        boolean joined = ssid.equals(apSsid) && password.equals(apPassword);
        handler.post(() -> {
            notifyChar.setValue(new byte[]{(byte) (joined ? 0 : 1)});
            app.onCharacteristicChanged(gatt, notifyChar);
        });
    }
}
