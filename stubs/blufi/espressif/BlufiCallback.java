// Stand-in for Espressif's BlufiCallback (not served by any registry): what the BlufiClient reports.
// The stand-in client calls onGattPrepared, onPostConfigureParams, onDeviceStatusResponse and
// onError; the other methods exist for callers that override them (no security negotiation, Wi-Fi
// scan, version query or custom data in the stand-in).
package blufi.espressif;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import blufi.espressif.response.BlufiScanResult;
import blufi.espressif.response.BlufiStatusResponse;
import blufi.espressif.response.BlufiVersionResponse;

import java.util.List;

public abstract class BlufiCallback {

    public static final int STATUS_SUCCESS = 0;
    /** a configure frame could not be written, or its write failed */
    public static final int CODE_WRITE_DATA_FAILED = -4000;
    /** the device did not acknowledge a write within the gatt write timeout */
    public static final int CODE_GATT_WRITE_TIMEOUT = -4001;

    /**
     * Services discovered and notifications on; service and characteristics are null when the
     * device lacks them.
     */
    public void onGattPrepared(BlufiClient client, BluetoothGatt gatt, BluetoothGattService service,
                               BluetoothGattCharacteristic writeChar, BluetoothGattCharacteristic notifyChar) {
    }

    public void onNegotiateSecurityResult(BlufiClient client, int status) {
    }

    public void onPostConfigureParams(BlufiClient client, int status) {
    }

    public void onDeviceStatusResponse(BlufiClient client, int status, BlufiStatusResponse response) {
    }

    public void onDeviceScanResult(BlufiClient client, int status, List<BlufiScanResult> results) {
    }

    public void onDeviceVersionResponse(BlufiClient client, int status, BlufiVersionResponse response) {
    }

    public void onPostCustomDataResult(BlufiClient client, int status, byte[] data) {
    }

    public void onReceiveCustomData(BlufiClient client, int status, byte[] data) {
    }

    public void onError(BlufiClient client, int errCode) {
    }
}
