package com.fentafen.temperaturectrl;

import static android.Manifest.permission.BLUETOOTH_CONNECT;
import static android.Manifest.permission.BLUETOOTH_SCAN;
import static android.Manifest.permission.CAMERA;
import static com.fentafen.temperaturectrl.AppDriver.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;

import com.fentafen.temperaturectrl.ui.device.BleParamsSettingActivity;
import com.fentafen.temperaturectrl.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.CloudServer;
import standin.EwController;

/**
 * The start command (see README): runs the app in Robolectric against the cloud stand-in, from the
 * welcome screen through the agreement and the login to the main screen, and prints what each screen
 * shows. Log in as another user with -Dphone=… -Dpwd=… With -Dble=<device id> a controller with that id is at
 * hand (its stand-in): Mine's Bluetooth row scans its code, connects and prints the parameter list.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static void show(Activity screen) {
        // The condition always holds, so this is only a settle pass before printing.
        waitUntil("the screen to settle", () -> true);
        System.out.println("\n=== " + screen.getClass().getSimpleName() + "\n" + screenText(screen));
        // Only the latest alert dialog is printed, and only while it is showing.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("--- dialog\n" + dialogText(dialog));
        }
    }

    @Test
    public void run() {
        System.out.println("cloud stand-in: " + server().baseUrl());
        WelcomeActivity welcome = start(WelcomeActivity.class);
        show(welcome);
        // Agrees to the service agreement on the welcome screen.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Cleared so later lookups of the latest alert dialog cannot return the agreement.
        ShadowAlertDialog.reset();
        LoginActivity login = next(LoginActivity.class);
        show(login);
        // PHONE and PASSWORD are used unless -Dphone or -Dpwd is given.
        type(login, R.id.et_mobile_phone, System.getProperty("phone", PHONE));
        type(login, R.id.et_login_pwd, System.getProperty("pwd", PASSWORD));
        click(login, R.id.btn_login);
        MainActivity main = next(MainActivity.class);
        waitUntil("the device list", () -> !screenText(main).isEmpty() && main.findViewById(R.id.recycler_main) != null
                && ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.recycler_main)).getChildCount() > 0);
        show(main);
        click(main, R.id.navigation_mine);
        show(main);
        String ble = System.getProperty("ble");
        if (ble != null) {
            // The controller with this id must be running before the scan finds it.
            EwController.start(ble);
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            // Bluetooth on and the scan, connect and camera permissions granted, so the Bluetooth
            // row can scan and connect.
            shadowOf(app()).grantPermissions(BLUETOOTH_CONNECT, BLUETOOTH_SCAN, CAMERA);
            click(main, R.id.layout_bluetooth_config);
            BleParamsSettingActivity screen = next(BleParamsSettingActivity.class);
            // The scanned code is the device id and the device type, joined by a comma.
            Dialog searching = BleSetupTest.scan(screen, ble + "," + CloudServer.DEVICE_TYPE);
            waitUntil("the search and sync", () -> !searching.isShowing());
            show(screen);
        }
    }
}
