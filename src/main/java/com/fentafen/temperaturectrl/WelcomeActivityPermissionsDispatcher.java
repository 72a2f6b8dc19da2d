/*
 * Runs WelcomeActivity's autoLogin only once storage read permission is held: it starts
 * immediately if already granted, otherwise the system is asked. The activity must forward its
 * permission result here so that autoLogin resumes or onPermissionDenied is called.
 */
package com.fentafen.temperaturectrl;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class WelcomeActivityPermissionsDispatcher {
    private static final String[] PERMISSION_AUTOLOGIN = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};

    private static final int REQUEST_AUTOLOGIN = 1;

    private WelcomeActivityPermissionsDispatcher() {
    }

    static void autoLoginWithPermissionCheck(WelcomeActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_AUTOLOGIN)) {
            target.autoLogin();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_AUTOLOGIN, REQUEST_AUTOLOGIN);
        }
    }

    static void onRequestPermissionsResult(WelcomeActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            // Only code 1, the one sent above, is handled; results for any other request code are
            // ignored.
            case REQUEST_AUTOLOGIN:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.autoLogin();
                } else {
                    target.onPermissionDenied();
                }
        }
    }
}
