/*
 * Runs DeviceListFragment's QR code scan only with camera permission. The check uses the host
 * activity, but the request goes through the fragment, so the fragment receives the result and
 * must pass it on here.
 */
package com.fentafen.temperaturectrl.ui.device;

import permissions.dispatcher.PermissionUtils;

final class DeviceListFragmentPermissionsDispatcher {
    private static final int REQUEST_STARTQRCODESCAN = 0;
    private static final String[] PERMISSION_STARTQRCODESCAN = new String[]{"android.permission.CAMERA"};
    private DeviceListFragmentPermissionsDispatcher() {
    }
    /**
     * requireActivity throws if the fragment is not attached to an activity.
     */
    static void startQRCodeScanWithPermissionCheck(DeviceListFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_STARTQRCODESCAN)) {
            target.startQRCodeScan();
        } else {
            target.requestPermissions(PERMISSION_STARTQRCODESCAN, REQUEST_STARTQRCODESCAN);
        }
    }
    static void onRequestPermissionsResult(DeviceListFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTQRCODESCAN:
                // A denied result does nothing, as there is no denial callback.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startQRCodeScan();
                }
        }
    }
}
