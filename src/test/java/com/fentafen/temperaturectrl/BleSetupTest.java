/*
 * Drives the Bluetooth parameter screen end to end, through login, Mine's Bluetooth row,
 * permission prompts, the code scanner, the search for an EwController and the synced parameter
 * list. The helpers share the fields main, screen and controller. openFromMine or connect has to
 * run first, since allow, scan and edit work on the screen it opened, and leave() closes whatever
 * a test left open. Edits are checked three ways: on the controller's stored value, in the app's
 * toast, and in the row text that is redrawn afterwards.
 */
package com.fentafen.temperaturectrl;

import static android.Manifest.permission.BLUETOOTH_CONNECT;
import static android.Manifest.permission.BLUETOOTH_SCAN;
import static android.Manifest.permission.CAMERA;
import static com.fentafen.temperaturectrl.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fentafen.temperaturectrl.ui.device.BleChildrenParamsSettingActivity;
import com.fentafen.temperaturectrl.ui.device.BleDataChartActivity;
import com.fentafen.temperaturectrl.ui.device.BleParamsSettingActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import standin.CloudServer;
import standin.EwController;

/**
 * Bluetooth set-up of a controller at hand (Mine's Bluetooth row) against the controller stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BleSetupTest {
    /**
     * A bare ID is refused with qrcodeo_cant_resolve in connectReadAndLeave, so the search needs
     * the ID, a comma and the device type.
     */
    private static final String ID = "7928BE01", CODE = ID + "," + CloudServer.DEVICE_TYPE;

    /**
     * These fields are set inside the helpers rather than returned only, so that leave() can still
     * finish the screen and stop the controller after a failed assertion.
     */
    private MainActivity main;
    private BleParamsSettingActivity screen;
    private EwController controller;

    /** Logs in with the phone's Bluetooth on and opens Mine's Bluetooth row. */
    private BleParamsSettingActivity openFromMine() {
        // Bluetooth is switched on before the screen opens, so the screen starts from the
        // permission requests rather than a disabled adapter.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        main = login(PHONE, PASSWORD);
        click(main, R.id.navigation_mine);
        click(main, R.id.layout_bluetooth_config);
        return screen = next(BleParamsSettingActivity.class);
    }

    /** The user allows what the screen asked for last; returns what that was. */
    private static String allow(Activity screen) {
        // Only the latest request is granted, so each call answers one prompt; connectReadAndLeave
        // expects CONNECT and SCAN as two separate prompts.
        ShadowActivity.PermissionsRequest ask = shadowOf(screen).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(ask.requestedPermissions);
        // A new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so every
        // permission in the request reads as granted here and in the shadow grant above.
        screen.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[ask.requestedPermissions.length]);
        // Idling lets the screen act on the result, for example by asking for the next permission,
        // before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
        return String.join(",", ask.requestedPermissions);
    }

    /** The scanner the screen opened reads the code and hands it back. */
    private static void capture(Activity screen, String code) {
        CaptureActivity capture = next(CaptureActivity.class);
        // The scanner's form is taken by child position: first an EditText for the code, then the
        // button that returns it.
        ViewGroup form = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(code);
        click(form.getChildAt(1));
        // Robolectric does not hand a finished activity's result back to its caller, so the result
        // code and intent are passed to the screen by hand.
        shadowOf(screen).receiveResult(capture.getIntent(), shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The scan menu with the permissions granted: scans the code; returns the search dialog. */
    static Dialog scan(BleParamsSettingActivity screen, String code) {
        shadowOf(screen).clickMenuItem(R.string.scan);
        capture(screen, code);
        // The latest dialog is the one the screen opened after reading the code, which is the
        // search dialog.
        return dialog();
    }

    private void searchFindsNothing() {
        Dialog searching = scan(screen, CODE);
        assertTrue(dialogText(searching).contains(app().getString(R.string.searching_device)));
        // waitUntil gives up after 15 seconds, so the app's search has to time out sooner for this
        // to pass.
        waitUntil("the search to time out", () -> !searching.isShowing());
        assertEquals(app().getString(R.string.device_not_found), toast());
    }

    /** With the permissions granted and the controller on: scanned, connected and synced. */
    private BleParamsSettingActivity connect() {
        // With all three permissions already granted, none of the prompts in connectReadAndLeave
        // appear.
        shadowOf(app()).grantPermissions(BLUETOOTH_CONNECT, BLUETOOTH_SCAN, CAMERA);
        // The controller runs before the scan, so the search can find it.
        controller = EwController.start(ID);
        scan(openFromMine(), CODE);
        // The sync runs off the main thread, so the test waits for a parameter row to appear
        // rather than for the dialog to close.
        waitUntil("the parameter list", () -> screenText(screen).contains("温度上限"));
        return screen;
    }

    private static View row(Activity screen, String name) {
        // getChildCount counts only the rows currently laid out, so the named row must be on
        // screen.
        RecyclerView list = screen.findViewById(R.id.recycler_params_setting);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_detector_name)).getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Taps the row and confirms the value in its dialog; returns the dialog's texts. */
    private static String edit(Activity screen, String name, String value) {
        click(row(screen, name));
        AlertDialog dialog = (AlertDialog) dialog();
        // The texts are read before typing, while they still show the prompt with the allowed
        // range or values.
        String text = dialogText(dialog);
        ((EditText) dialog.findViewById(R.id.et_dialog)).setText(value);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        return text;
    }

    @After
    public void leave() {
        if (screen != null) {
            screen.finish();
        }
        if (controller != null) {
            controller.stop();
        }
    }

    @Test
    public void connectReadAndLeave() {
        openFromMine();
        // a first start asks for the two Bluetooth permissions, one after the other
        assertEquals(BLUETOOTH_CONNECT, allow(screen));
        assertEquals(BLUETOOTH_SCAN, allow(screen));
        // the scan menu explains the camera and asks for it
        shadowOf(screen).clickMenuItem(R.string.scan);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(CAMERA, allow(screen));
        capture(screen, ID);
        assertEquals(app().getString(R.string.qrcodeo_cant_resolve), toast());

        searchFindsNothing();

        controller = EwController.start(ID);
        scan(screen, CODE);
        waitUntil("the parameter list", () -> screenText(screen).contains("温度上限"));
        // The first line is the action bar title in brackets, added by screenText; the values here
        // are those the controller reports on connect.
        assertEquals("[EWIOT]\n温度上限\n26.0℃\n>\n温度下限\n18.0℃\n>\n工作模式\n0\n>\n压缩机延时\n3.0min\n>\n报警设置\n>\nEWIOT",
                screenText(screen));
        assertTrue(controller.isConnected());

        // the title bar's back arrow
        shadowOf(screen).clickMenuItem(android.R.id.home);
        // The back arrow both finishes the screen and drops the Bluetooth connection.
        assertTrue(screen.isFinishing());
        assertFalse(controller.isConnected());

        // later, with the controller off
        controller.stop();
        click(main, R.id.layout_bluetooth_config);
        screen = next(BleParamsSettingActivity.class);
        searchFindsNothing();
    }

    @Test
    public void changeAParameter() {
        connect();
        // 130 is above the stated upper bound of 120, so a failure toast appears and 30.5 then
        // goes through.
        assertTrue(edit(screen, "温度上限", "130").contains("设置范围：-40 ～ 120 ℃"));
        assertEquals(app().getString(R.string.params_setting_failed), toast());
        edit(screen, "温度上限", "30.5");
        assertEquals(app().getString(R.string.setting_success), toast());
        // The controller keeps values by property id; this checks the new value actually reached
        // the device.
        assertEquals(30.5, controller.value("201"), 0);
        waitUntil("the new value", () -> screenText(screen).contains("温度上限\n30.5℃"));

        // 3 is not among the listed options 0 to 2, so it is refused like the out-of-range
        // temperature.
        assertTrue(edit(screen, "工作模式", "3").contains("可选值：0(制冷)，1(制热)，2(自动)"));
        assertEquals(app().getString(R.string.params_setting_failed), toast());
        edit(screen, "工作模式", "2");
        assertEquals(2, controller.value("203"), 0);
        waitUntil("the new value", () -> screenText(screen).contains("工作模式\n2\n"));
    }

    @Test
    public void changeAChildParameter() {
        connect();
        click(row(screen, "报警设置"));
        BleChildrenParamsSettingActivity alarms = next(BleChildrenParamsSettingActivity.class);
        waitUntil("the child list", () -> screenText(alarms).contains("高温报警值"));
        assertEquals("[报警设置]\n高温报警值\n35.0℃\n>\n低温报警值\n5.0℃\n>\n报警设置", screenText(alarms));
        assertTrue(edit(alarms, "高温报警值", "40").contains("设置范围：-40 ～ 120 ℃"));
        assertEquals(app().getString(R.string.setting_success), toast());
        assertEquals(40, controller.value("206"), 0);
        // A value set here shows as 40℃, while values read on sync show one decimal, as in 35.0℃.
        waitUntil("the new value", () -> screenText(alarms).contains("高温报警值\n40℃"));
    }

    @Test
    public void aSecondEmptySyncEndsToo() {
        shadowOf(app()).grantPermissions(BLUETOOTH_CONNECT, BLUETOOTH_SCAN, CAMERA);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        controller = EwController.start(ID);
        server();
        // no log-in screen has stored the property table yet, so no value is understood
        screen = start(BleParamsSettingActivity.class);
        // Two rounds check that a sync with nothing to understand also closes its dialog the
        // second time.
        for (int sync = 0; sync < 2; sync++) {
            Dialog syncing = scan(screen, CODE);
            waitUntil("the empty sync", () -> !syncing.isShowing());
            assertTrue(screenText(screen).contains(app().getString(R.string.no_property_to_set)));
        }
    }

    private static String lines(BleDataChartActivity chart) {
        List<String> lines = new ArrayList<>();
        // One line per data set, in chart order: the label followed by each point's y value.
        for (ILineDataSet set : ((LineChart) chart.findViewById(R.id.chart)).getLineData().getDataSets()) {
            StringBuilder line = new StringBuilder(set.getLabel());
            for (int i = 0; i < set.getEntryCount(); i++) {
                line.append(' ').append(set.getEntryForIndex(i).getY());
            }
            lines.add(line.toString());
        }
        return String.join("\n", lines);
    }

    @Test
    public void liveChart() throws InterruptedException {
        connect();
        // Once connected, the same scan menu opens the live chart instead of the scanner.
        shadowOf(screen).clickMenuItem(R.string.scan);
        BleDataChartActivity chart = next(BleDataChartActivity.class);
        controller.measure("101", 4.5);
        controller.measure("102", 5.5);
        controller.measure("103", 61);
        waitUntil("three lines", () -> lines(chart).contains("湿度"));
        assertEquals("温度1 4.5\n温度2 5.5\n湿度 61.0", lines(chart));
        ViewGroup tags = chart.findViewById(R.id.flow_layout);
        assertEquals("温度1 温度2 湿度", ((TextView) tags.getChildAt(0)).getText() + " "
                + ((TextView) tags.getChildAt(1)).getText() + " " + ((TextView) tags.getChildAt(2)).getText());

        // Tapping the first tag removes that line; tapping it again adds it back at the end, while
        // the tags keep their order.
        click(tags.getChildAt(0));
        assertEquals("温度2 5.5\n湿度 61.0", lines(chart));
        click(tags.getChildAt(0));
        assertEquals("温度2 5.5\n湿度 61.0\n温度1 4.5", lines(chart));
        // The sleep keeps the next humidity point at least 200 ms after the first, which the
        // x-distance check relies on.
        Thread.sleep(200);
        controller.measure("101", 6);
        controller.measure("103", 62);
        waitUntil("the next points", () -> lines(chart).contains("62.0"));
        // Channel 102 gets no new measurement, so its line keeps a single point.
        assertEquals("温度2 5.5\n湿度 61.0 62.0\n温度1 4.5 6.0", lines(chart));
        // points keep the milliseconds between them
        ILineDataSet humidity = ((LineChart) chart.findViewById(R.id.chart)).getLineData().getDataSetByIndex(1);
        float apart = humidity.getEntryForIndex(1).getX() - humidity.getEntryForIndex(0).getX();
        // The x values are in milliseconds, so after the 200 ms sleep the gap is at least 200; the
        // 10000 bound rules out raw timestamps or seconds.
        assertTrue(String.valueOf(apart), apart >= 200 && apart < 10000);
        chart.finish();
    }
}
