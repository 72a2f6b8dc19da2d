/*
 * Runs handleCall on the activity only once the CALL_PHONE permission is held. If the permission
 * is already granted it calls straight through; otherwise it requests it with request code 0.
 * onRequestPermissionsResult then calls handleCall when the results verify as granted, calls
 * onPermissionDenied otherwise, and ignores any other request code.
 */
package com.fentafen.temperaturectrl.ui.mine;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AboutActivityPermissionsDispatcher {
  private static final int REQUEST_HANDLECALL = 0;

  private static final String[] PERMISSION_HANDLECALL = new String[] {"android.permission.CALL_PHONE"};

  private AboutActivityPermissionsDispatcher() {
  }

  static void handleCallWithPermissionCheck(AboutActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_HANDLECALL)) {
      target.handleCall();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_HANDLECALL, REQUEST_HANDLECALL);
    }
  }

  static void onRequestPermissionsResult(AboutActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_HANDLECALL:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.handleCall();
      } else {
        target.onPermissionDenied();
      }
      break;
      default:
        break;
    }
  }
}
