/*
 * Exercises `DeviceInfoActivity` and the screens its rows open, against seeded devices on the
 * server. Each test logs in, opens the overview for a device id, and polls with `waitUntil`,
 * because the data arrives asynchronously. `setParam` writes through the app's own `Api`, both to
 * set up a state and to put it back. `drag` feeds raw touch events to views whose gestures
 * Robolectric would not otherwise perform.
 */
package com.fentafen.temperaturectrl.ui.device;

import static com.fentafen.temperaturectrl.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.date.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.bean.response.ParamsListResponseBean;
import com.fentafen.temperaturectrl.bean.response.SmsNotifyConfigRespItemBean;
import com.fentafen.temperaturectrl.net.Api;
import com.fentafen.temperaturectrl.ui.login.LoginActivity;
import com.fentafen.temperaturectrl.utils.SPUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.Date;

import io.reactivex.Observable;

/**
 * The device overview and each screen its rows open, on the stand-in's seeded devices (what a test changes there it
 * puts back).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoJobTest {
    /**
     * The seeded device most tests open. Its overview shows three banner entries and is switched
     * on at the start.
     */
    private static final String DEVICE = "79286F03";
    /**
     * One day in milliseconds: 24 × 3,600,000 = 86,400,000.
     */
    private static final long DAY = 24 * 3600_000L;

    /**
     * Starts the screen with the id in the `device_id` extra. It waits until the id text view is
     * filled, which marks the device data as loaded.
     */
    private static DeviceInfoActivity overview(String deviceId) {
        DeviceInfoActivity info = start(DeviceInfoActivity.class, new Intent(app(), DeviceInfoActivity.class).putExtra("device_id", deviceId));
        waitUntil("device info", () -> info.mTvDeviceId.length() > 0);
        return info;
    }

    private static DeviceInfoActivity loginAndOpen() {
        login(PHONE, PASSWORD);
        return overview(DEVICE);
    }

    /** Sets a parameter as the app does, for set-up and putting back. */
    private static void setParam(String deviceId, String writeCode, String value) {
        boolean[] done = new boolean[1];
        Observable<Object> request = Api.getInstance().configParam(app(), deviceId, writeCode, value);
        // Only a value ends the wait, so an error answer leaves `waitUntil` polling until it gives
        // up.
        request.subscribe(result -> done[0] = true);
        waitUntil("parameter set", () -> done[0]);
    }

    /** A finger down at fromY, moved in two steps to toY and lifted. */
    private static void drag(View view, float fromY, float toY) {
        // All events share one down time `t`. The moves come at +50 and +100 ms, and the lift at
        // +150 ms at `toY`.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    @Test
    public void overviewShowsTheDeviceItsAlarmAndSwitchesIt() {
        login(PHONE, PASSWORD);
        // a high alarm value below every reading puts the device in alarm
        setParam(DEVICE, "0025", "-40");
        // The overview loads while the device is in alarm. The value is put back to 8 right after,
        // and the screen keeps what it loaded.
        DeviceInfoActivity info = overview(DEVICE);
        setParam(DEVICE, "0025", "8");
        assertEquals("设备编号：79286F03", info.mTvDeviceId.getText().toString());
        assertEquals("设备类型：温控器", info.mTvDeviceType.getText().toString());
        assertEquals(3, info.mBanner.getRealCount());
        assertEquals(View.VISIBLE, info.mIvWarning.getVisibility());
        // A second seeded device has no alarm, so its warning icon is `INVISIBLE` rather than
        // `GONE`.
        assertEquals(View.INVISIBLE, overview("79286F04").mIvWarning.getVisibility());

        assertTrue(info.mSwitchDevice.isChecked());
        click(info.mSwitchDevice);
        waitUntil("switched off", () -> "关机".contentEquals(info.mTvSwitchDesc.getText()));
        // Reopening reads the switch state back from the server. The click after it switches the
        // device on again for the other tests.
        DeviceInfoActivity again = overview(DEVICE);
        assertFalse(again.mSwitchDevice.isChecked());
        click(again.mSwitchDevice);
        waitUntil("switched on", () -> "开机".contentEquals(again.mTvSwitchDesc.getText()));
    }

    @Test
    public void alarmHistoryListsAlarmsShowsNoneAndRefreshes() throws Exception {
        click(loginAndOpen(), R.id.ll_warning);
        HistoryWarningActivity history = next(HistoryWarningActivity.class);
        RecyclerView list = history.findViewById(R.id.recycler_history_warning);
        // The adapter is polled, not the child views, because rows exist in the adapter before
        // layout.
        waitUntil("alarms", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, history.findViewById(R.id.no_data).getVisibility());
        assertTrue(screenText(history).contains("报警值"));

        // 79286F04 has no alarm until its high alarm value drops below its readings; a pull shows them
        HistoryWarningActivity none = start(HistoryWarningActivity.class,
                new Intent(app(), HistoryWarningActivity.class).putExtra("device_id", "79286F04"));
        View noData = none.findViewById(R.id.no_data);
        waitUntil("empty view", () -> noData.getVisibility() == View.VISIBLE);
        // This makes the readings exceed the alarm value, so the server reports alarms for the
        // pull to fetch.
        setParam("79286F04", "0025", "-40");
        ViewGroup swipe = none.findViewById(R.id.swipe_warning);
        // The pull starts 10 px down and moves to 600 px, far enough to trigger the refresh.
        drag(swipe, 10, 600);
        // Robolectric runs no view animation: the spinner's settling animation, which tells the screen, is ended here
        View spinner = swipe.getChildAt(1);
        assertTrue(spinner.getAnimation() != null);
        // `View.onAnimationEnd` is not public, so reflection makes it callable. Calling it on the
        // spinner starts the refresh listener.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        animationEnd.invoke(spinner);
        RecyclerView noneList = none.findViewById(R.id.recycler_history_warning);
        // The pull must bring exactly two alarms for this device.
        waitUntil("alarms after a pull", () -> noneList.getAdapter().getItemCount() == 2);
        setParam("79286F04", "0025", "-10");
        // Putting the value back does not reload the list, so the empty view stays hidden.
        assertEquals(View.GONE, noData.getVisibility());
    }

    @Test
    public void instructionsOpen() {
        click(loginAndOpen(), R.id.ll_instruction);
        String text = screenText(next(InstructionActivity.class));
        // Passing the screen text as the message shows the whole text when the check fails.
        assertTrue(text, text.startsWith("[使用说明]") && text.contains("操作设置"));
    }

    @Test
    @Config(qualifiers = "h1000dp") // head and readings on one screen
    public void deviceDetailShowsTheDeviceAndItsReadings() {
        click(loginAndOpen(), R.id.ll_device_detail);
        DeviceDetailActivity detail = next(DeviceDetailActivity.class);
        RecyclerView rows = detail.findViewById(R.id.recycler_detector_info);
        // Four rows: the head, then one row each for the three readings.
        waitUntil("head and readings", () -> rows.getChildCount() == 4);
        String text = screenText(detail);
        assertTrue(text, text.startsWith("[设备详情]"));
        assertTrue(text, text.contains("设备名称\n冷库1号温控器") && text.contains("设备编号\n79286F03")
                && text.contains("设备类型\n温控器") && text.contains("一号冷库门内东侧"));
        // `(?s)` lets `.` cross the newlines. Each reading has one decimal, for example
        // "温度1\n-18.5℃\n温度2\n4.0℃\n湿度\n62.3%". Only the temperatures may be negative.
        assertTrue(text, text.matches("(?s).*温度1\n-?\\d+\\.\\d℃\n温度2\n-?\\d+\\.\\d℃\n湿度\n\\d+\\.\\d%.*"));
    }

    @Test
    public void dataTableShowsTheChosenRangeExportsItAndShowsWhenEmpty() {
        click(loginAndOpen(), R.id.ll_data_list);
        DataListActivity table = next(DataListActivity.class);
        View progress = table.findViewById(R.id.progress_bar);
        // The progress bar going `GONE` marks the end of the load.
        waitUntil("table", () -> progress.getVisibility() == View.GONE);
        // the last day by default: 10-minute readings
        String text = screenText(table);
        assertTrue(text, text.contains("温度1(℃)\n温度2(℃)\n湿度(%)"));
        // A date 29 days back falls outside the default one-day range, so its absence proves the
        // default is in effect.
        String monthAgo = DateUtil.format(new Date(System.currentTimeMillis() - 29 * DAY), "yyyy-MM-dd");
        assertFalse(text.contains(monthAgo));

        // a start one year earlier: drag the year wheel down a row
        click(table, R.id.tv_time_start);
        Dialog picker = dialog();
        View year = picker.findViewById(R.id.year_pv);
        // The drag is one fifth of the wheel's height plus a pixel, which is one row on a five-row
        // wheel. For example, a 250 px wheel is dragged 51 px.
        drag(year, 10, 10 + year.getHeight() / 5f + 1);
        click(picker.findViewById(R.id.tv_select));
        assertFalse(picker.isShowing());
        // A date 29 days back appears only once the range reaches back a year.
        waitUntil("whole history", () -> progress.getVisibility() == View.GONE && screenText(table).contains(monthAgo));

        click(table, R.id.btn_export);
        waitUntil("exported", () -> "导出成功".equals(toast()));

        // 79286F05 has been offline for more than a day
        DataListActivity empty = start(DataListActivity.class, new Intent(app(), DataListActivity.class).putExtra("device_id", "79286F05"));
        // The empty view is visible only when the answer has no readings in the last day.
        waitUntil("empty view", () -> empty.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void dataChartDrawsALineATagForEachReadingAndHidesOne() {
        click(loginAndOpen(), R.id.ll_chart);
        DataChartActivity chart = next(DataChartActivity.class);
        LineChart lines = chart.findViewById(R.id.chart);
        waitUntil("lines", () -> lines.getLineData() != null);
        LineData data = lines.getLineData();
        // Three data sets, one per tag. More than 100 points in the first shows that a whole range
        // was drawn.
        assertEquals(3, data.getDataSetCount());
        assertTrue(data.getDataSetByIndex(0).getEntryCount() > 100);
        assertEquals(View.VISIBLE, chart.findViewById(R.id.ll_date_choose).getVisibility());
        assertEquals(View.GONE, chart.findViewById(R.id.no_data).getVisibility());
        assertTrue(screenText(chart).contains("温度1\n温度2\n湿度"));

        // a tag hides its line and shows it again
        View humidity = ((ViewGroup) chart.findViewById(R.id.flow_layout)).getChildAt(2);
        click(humidity);
        // Hiding removes the set from the `LineData`. Index 1 still being 温度2 shows that the third
        // set was the one removed.
        assertEquals(2, data.getDataSetCount());
        assertEquals("温度2", data.getDataSetByIndex(1).getLabel());
        click(humidity);
        assertEquals(3, data.getDataSetCount());
    }

    @Test
    public void parametersAreGroupedCheckedAgainstTheirLimitsAndWritten() {
        click(loginAndOpen(), R.id.ll_params);
        ParamsSettingActivity params = next(ParamsSettingActivity.class);
        ExpandableListView groups = params.findViewById(R.id.group_params_setting);
        // Two groups, both closed at first.
        waitUntil("groups", () -> groups.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals(View.VISIBLE, params.findViewById(R.id.grouped_list_container).getVisibility());
        // 报警, 温度控制: open the second and tap its first, 温度上限
        groups.performItemClick(null, 1, 1);
        // This is the flat position of group 1's first child, valid only once the group is open.
        int upper = groups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0));
        waitUntil("温度控制 open", () -> screenText(params).contains("温度上限\n8℃"));

        groups.performItemClick(null, upper, 0);
        AlertDialog edit = (AlertDialog) dialog();
        assertTrue(dialogText(edit).contains("设置范围：-40 ～ 120 ℃"));
        ((EditText) edit.findViewById(R.id.et_dialog)).setText("121");
        click(edit.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("输入的值不在允许范围内", toast());

        groups.performItemClick(null, upper, 0);
        edit = (AlertDialog) dialog();
        ((EditText) edit.findViewById(R.id.et_dialog)).setText("9");
        click(edit.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil("set", () -> "设置成功".equals(toast()) && screenText(params).contains("温度上限\n9℃"));

        // the server keeps it
        ParamsSettingActivity again = start(ParamsSettingActivity.class,
                new Intent(app(), ParamsSettingActivity.class).putExtra("device_id", DEVICE));
        ExpandableListView againGroups = again.findViewById(R.id.group_params_setting);
        waitUntil("groups again", () -> againGroups.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals("9", ((ParamsListResponseBean) againGroups.getExpandableListAdapter().getChild(1, 0)).getValue());
        // Writes back the 8 the limit showed before the edit.
        setParam(DEVICE, "0021", "8");
    }

    @Test
    public void operationOpensAndClosesNoticesAndHidesAProperty() {
        click(loginAndOpen(), R.id.ll_operation);
        DeviceConfigActivity config = next(DeviceConfigActivity.class);

        // SMS: open the offline notice, then close it
        click(config, R.id.layout_sms_notify_config);
        SmsNotifyConfigActivity sms = next(SmsNotifyConfigActivity.class);
        RecyclerView global = sms.findViewById(R.id.rcv_global);
        // The cast is unchecked. `BaseQuickAdapter` holds the notice beans, whose open flag is
        // read directly.
        BaseQuickAdapter<SmsNotifyConfigRespItemBean, ?> notices = (BaseQuickAdapter<SmsNotifyConfigRespItemBean, ?>) global.getAdapter();
        waitUntil("sms notices", () -> global.getChildCount() == 2);
        Switch offline = global.getChildAt(0).findViewById(R.id.switch_device);
        assertFalse(offline.isChecked());
        click(offline);
        // Waiting on the adapter's data confirms that the server's answer was applied, not just
        // the switch toggled.
        waitUntil("opened", () -> notices.getData().get(0).getOpen());
        // The row is looked up again for the second click, because the list may have rebound it
        // after the answer.
        click(global.getChildAt(0).findViewById(R.id.switch_device));
        waitUntil("closed", () -> !notices.getData().get(0).getOpen());

        // property visibility: hide 湿度 from the overview, then show it again
        click(config, R.id.layout_property_visibility_config);
        PropertyConfigActivity visibility = next(PropertyConfigActivity.class);
        RecyclerView rows = visibility.findViewById(R.id.rcv_invisible);
        waitUntil("properties", () -> rows.getChildCount() == 3);
        // Tapping the third property row, 湿度, toggles whether the overview hides it.
        click(rows.getChildAt(2));
        waitUntil("hidden", () -> rows.getChildAt(2).findViewById(R.id.iv_check).getVisibility() == View.INVISIBLE);
        // With 湿度 hidden, the overview banner drops from three entries to two.
        assertEquals(2, overview(DEVICE).mBanner.getRealCount());
        click(rows.getChildAt(2));
        waitUntil("shown", () -> rows.getChildAt(2).findViewById(R.id.iv_check).getVisibility() == View.VISIBLE);

        // e-mail: a refused request (the session has expired) puts the switch back
        click(config, R.id.layout_email_notify_config);
        EmailNotifyConfigActivity email = next(EmailNotifyConfigActivity.class);
        RecyclerView emailGlobal = email.findViewById(R.id.rcv_global);
        waitUntil("e-mail notices", () -> emailGlobal.getChildCount() == 2);
        // The saved token is replaced with one the server refuses. The refusal must show the
        // expiry toast, leave the switch unchecked and open `LoginActivity`. The original token is
        // then restored.
        String token = SPUtils.getString(app(), "token");
        SPUtils.putString(app(), "token", "expired");
        Switch emailOffline = emailGlobal.getChildAt(0).findViewById(R.id.switch_device);
        click(emailOffline);
        waitUntil("refused", () -> "登录已过期，请重新登录".equals(toast()));
        assertFalse(emailOffline.isChecked());
        next(LoginActivity.class);
        SPUtils.putString(app(), "token", token);
    }
}
