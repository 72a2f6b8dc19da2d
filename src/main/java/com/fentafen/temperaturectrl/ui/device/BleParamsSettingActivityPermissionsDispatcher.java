/*
 * Runs startQRCodeScan only when camera permission is held, and otherwise requests it with code 0.
 * On the result, it starts the scan if every requested permission was granted. The activity
 * forwards every permission result here, so its Bluetooth codes reach the default branch.
 */
package com.fentafen.temperaturectrl.ui.device;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class BleParamsSettingActivityPermissionsDispatcher {
    /**
     * Must differ from the activity's Bluetooth request codes 100 and 10.
     */
    private static final int REQUEST_STARTQRCODESCAN = 0;

    private static final String[] PERMISSION_STARTQRCODESCAN = {"android.permission.CAMERA"};

    private BleParamsSettingActivityPermissionsDispatcher() {
    }

    static void startQRCodeScanWithPermissionCheck(BleParamsSettingActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTQRCODESCAN)) {
            target.startQRCodeScan();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_STARTQRCODESCAN, REQUEST_STARTQRCODESCAN);
        }
    }

    static void onRequestPermissionsResult(BleParamsSettingActivity target, int requestCode,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTQRCODESCAN:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startQRCodeScan();
                }
                break;
            default:
                break;
        }
    }
}
