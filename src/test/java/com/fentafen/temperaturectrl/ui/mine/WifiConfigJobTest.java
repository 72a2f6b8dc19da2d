/*
 * Robolectric tests drive WifiConfigActivity against shadowed Wi-Fi, location and Bluetooth
 * services, using the AppDriver helpers to log in, click, type and wait. Each helper here changes
 * a shadow's state and then idles the main looper. That lets the screen's receivers and callbacks
 * run before the test reads the screen. inReach puts a fake controller into the BLE scan and
 * routes the GATT connection the app opens to a BlufiDevice, whose ssid and password fields then
 * show what the screen sent. Result dialogs are counted from ShadowDialog's list of shown dialogs,
 * which only grows during a test, so counts are compared against a baseline.
 */
package com.fentafen.temperaturectrl.ui.mine;

import static com.fentafen.temperaturectrl.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import com.fentafen.temperaturectrl.MainActivity;
import com.fentafen.temperaturectrl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;

import standin.BlufiDevice;

/**
 * Wi-Fi provisioning: the phone's network on the screen, and the network sent to a controller over BluFi.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiConfigJobTest {

    /**
     * The SSID goes into the phone's connection info and is expected both on the screen and at the
     * controller; WIFI_PASSWORD is the one each BlufiDevice here is built to accept.
     */
    private static final String SSID = "EW-Office";
    private static final String WIFI_PASSWORD = "office-2024";

    /** The phone joins the network on the given frequency (MHz); the system tells the apps. */
    private static void joinWifi(int frequency) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(SSID);
        // A network id of 1 rather than -1 makes the connection info read as joined to a network.
        shadowOf(info).setNetworkId(1);
        shadowOf(info).setFrequency(frequency);
        WifiManager wifi = app().getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        shadowOf(wifi).setConnectionInfo(info);
        // A sticky broadcast also reaches a receiver that registers later, such as a screen
        // started after this call. Idling the main looper delivers it before the helper returns.
        app().sendStickyBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user granted what the screen asks; the phone is on a 2.4 GHz network with Bluetooth on. */
    private static void phoneReady() {
        // Granting at the application level makes permission checks pass without any dialog, so
        // tests that call phoneReady skip the permission tip.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        joinWifi(2437);
        BluetoothAdapter.getDefaultAdapter().enable();
    }

    /**
     * This is a plain, non-sticky broadcast, used after a shadow's state was changed so the open
     * screen reads that state again.
     */
    private static void systemTells(String action) {
        app().sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The controller advertises itself and answers BluFi when connected. */
    private static void inReach(BlufiDevice controller) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice("24:0A:C4:00:00:01");
        shadowOf(device).setName(BlufiDevice.NAME);
        // This runs when the app calls connectGatt. It makes the controller's service discoverable
        // and swaps in the callback that controller.connect builds around the app's own callback,
        // so GATT events pass through the controller.
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt shadow = shadowOf(gatt);
            shadow.addDiscoverableService(controller.service);
            shadow.setGattCallback(controller.connect(gatt, shadow.getGattCallback()));
        });
        // The shadowed LE scanner reports this result (RSSI -50, no scan record) to the app's
        // scans from now on.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -50, 0));
    }

    private static long failures() {
        String text = app().getString(R.string.esptouch1_configure_result_failed);
        // This counts every failure dialog shown so far in the test, not only the current one, so
        // callers compare it against a count taken earlier.
        return ShadowDialog.getShownDialogs().stream().filter(d -> dialogText(d).contains(text)).count();
    }

    private static void waitForResult(int message) {
        String text = app().getString(message);
        // The result dialog is an androidx AlertDialog, unlike the framework AlertDialog that
        // carries the permission tip.
        waitUntil(text, () -> dialog() instanceof androidx.appcompat.app.AlertDialog && dialog().isShowing()
                && dialogText(dialog()).contains(text));
    }

    @Test
    public void showsTheNetworkAndWhatKeepsItFromProvisioning() {
        joinWifi(2437);
        MainActivity main = login(PHONE, PASSWORD);
        click(main, R.id.navigation_mine);
        click(main, R.id.layout_wifi_config);
        WifiConfigActivity screen = next(WifiConfigActivity.class);

        // no location permission yet: the screen says why it asks, then asks
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialogText(tip).contains(app().getString(R.string.esptouch_message_permission)));
        click(tip.getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // Robolectric only records the permission request, so the test grants and calls back by
        // hand. The grant comes first so a check made inside the callback already sees it.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        // 2.4 GHz: the name and no hint
        assertEquals(SSID, text(screen, R.id.tv_wifi_name));
        assertEquals("", text(screen, R.id.tv_hint_msg));

        // 5180 MHz is a 5 GHz channel, while 2437 MHz is in the 2.4 GHz band, so only this network
        // gets the frequency hint.
        joinWifi(5180);
        assertEquals(app().getString(R.string.esptouch_message_wifi_frequency), text(screen, R.id.tv_hint_msg));

        // The 5 GHz connection info is still set, yet the hint switches to the connection message,
        // so Wi-Fi being off outranks the frequency.
        app().getSystemService(WifiManager.class).setWifiEnabled(false);
        systemTells(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        assertEquals(app().getString(R.string.esptouch_message_wifi_connection), text(screen, R.id.tv_hint_msg));

        // Wi-Fi stays off here, and the location message replaces the connection one, so location
        // off outranks both earlier hints.
        shadowOf(app().getSystemService(LocationManager.class)).setLocationEnabled(false);
        systemTells(LocationManager.PROVIDERS_CHANGED_ACTION);
        assertEquals(app().getString(R.string.esptouch_message_location), text(screen, R.id.tv_hint_msg));
    }

    @Test
    public void confirmSendsTheNetworkToTheControllerOverBlufi() throws InterruptedException {
        phoneReady();
        WifiConfigActivity screen = start(WifiConfigActivity.class);

        // none in reach: the search gives up after 30 s
        type(screen, R.id.et_wifi_psw, WIFI_PASSWORD);
        click(screen, R.id.btn_confirm);
        // Advancing the looper clock 31 s with nothing in the scan passes the 30 s search limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        waitForResult(R.string.esptouch1_configure_result_failed);

        // a wrong password: the controller cannot join and says so
        BlufiDevice controller = new BlufiDevice(SSID, WIFI_PASSWORD);
        inReach(controller);
        type(screen, R.id.et_wifi_psw, "office-2023");
        // This is the baseline, because the first failure dialog from the empty search is still in
        // the shown list.
        long failed = failures();
        click(screen, R.id.btn_confirm);
        waitForResult(R.string.esptouch1_configure_result_failed);
        // The wrong password reaches the controller as typed.
        assertEquals("office-2023", controller.password);
        // The real 300 ms pause lets work from other threads post to the main looper, so a second
        // failure dialog would be counted before the check.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(failed + 1, failures()); // said once

        // The same screen and controller are reused: once the right password is sent, the
        // controller joins and success is shown.
        type(screen, R.id.et_wifi_psw, WIFI_PASSWORD);
        click(screen, R.id.btn_confirm);
        waitForResult(R.string.esptouch1_configure_result_success);
        assertEquals(SSID, controller.ssid);
        assertEquals(WIFI_PASSWORD, controller.password);
    }

    @Test
    public void bluetoothOffAsksToTurnItOnThenGoesOn() {
        phoneReady();
        inReach(new BlufiDevice(SSID, WIFI_PASSWORD));
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // phoneReady turned Bluetooth on, so it is switched off again through the shadow before
        // the screen starts.
        shadowOf(adapter).setEnabled(false);
        WifiConfigActivity screen = start(WifiConfigActivity.class);

        type(screen, R.id.et_wifi_psw, WIFI_PASSWORD);
        click(screen, R.id.btn_confirm);
        // With Bluetooth off, confirm asks the system to enable it through an activity started for
        // a result.
        Intent ask = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());

        // the user turns it on
        adapter.enable();
        // The adapter is enabled before RESULT_OK is delivered, so the screen sees Bluetooth on
        // and completes provisioning without a second click on confirm.
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, null);
        waitForResult(R.string.esptouch1_configure_result_success);
    }
}
