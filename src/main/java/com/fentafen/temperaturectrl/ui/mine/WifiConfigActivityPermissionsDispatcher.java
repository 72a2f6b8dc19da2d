/*
 * Runs confirmWifi or initWifiManagerAndReceiver on WifiConfigActivity only once fine location
 * access is held, and requests it otherwise. Each method has its own request code, 5 for
 * confirming and 6 for setup. That lets onRequestPermissionsResult resume the right one when the
 * grant results check out, or call permissionDenied instead.
 */
package com.fentafen.temperaturectrl.ui.mine;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class WifiConfigActivityPermissionsDispatcher {
  private static final int REQUEST_CONFIRMWIFI = 5;

  private static final int REQUEST_INITWIFIMANAGERANDRECEIVER = 6;

  private static final String[] PERMISSION_CONFIRMWIFI = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private static final String[] PERMISSION_INITWIFIMANAGERANDRECEIVER = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private WifiConfigActivityPermissionsDispatcher() {
  }

  static void initWifiManagerAndReceiverWithPermissionCheck(WifiConfigActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITWIFIMANAGERANDRECEIVER)) {
      target.initWifiManagerAndReceiver();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_INITWIFIMANAGERANDRECEIVER, REQUEST_INITWIFIMANAGERANDRECEIVER);
    }
  }

  static void confirmWifiWithPermissionCheck(WifiConfigActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CONFIRMWIFI)) {
      target.confirmWifi();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CONFIRMWIFI, REQUEST_CONFIRMWIFI);
    }
  }

  /**
   * The activity's onRequestPermissionsResult calls this for every request code. Codes other than
   * 5 and 6, such as the activity's Bluetooth requests, reach default and are left to the
   * activity.
   */
  static void onRequestPermissionsResult(WifiConfigActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CONFIRMWIFI:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.confirmWifi();
      } else {
          target.permissionDenied();
      }
      break;
      case REQUEST_INITWIFIMANAGERANDRECEIVER:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.initWifiManagerAndReceiver();
      } else {
        target.permissionDenied();
      }
      break;
      default:
      break;
    }
  }
}
