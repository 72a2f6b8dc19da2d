/*
 * Robolectric tests that drive the app as a user would: they log in, move through screens, answer
 * dialogs and wait for the server's replies before asserting what each screen shows. The first
 * test adds and then edits a device. The second builds and removes groups in the group tree. The
 * third sets the property rights of one user of a device. Where a test leaves changes on the
 * server (a bound device, emptied group labels, a changed right), a finally block sends the calls
 * that undo them. The private helpers walk view trees to find rows, buttons and menu items, read a
 * row as the joined texts it shows, fill input and list dialogs, and hand scanner and swipe
 * actions back to the screen. Most helpers that act call idle() so queued main-looper work has run
 * before the next check.
 */
package com.fentafen.temperaturectrl.ui.device;

import static com.fentafen.temperaturectrl.AppDriver.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fentafen.temperaturectrl.MainActivity;
import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.bean.request.ModifyUserDevicePropertyAuthReq;
import com.fentafen.temperaturectrl.bean.response.DeviceListResponseBean;
import com.fentafen.temperaturectrl.bean.response.UserListResponseBean;
import com.fentafen.temperaturectrl.net.Api;
import com.fentafen.temperaturectrl.utils.SwipeHelper;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Adding and editing a device, group management, the users of a device and their property rights.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagementJobTest {

    @Test
    public void addADeviceThenEditIt() throws Exception {
        MainActivity main = login(PHONE, PASSWORD);
        // The try starts once login has succeeded, so the finally unbinds the scanned device even
        // when a later assertion fails.
        try {
            // The top-level group row only appears after the device list has loaded, so the menu
            // is not used earlier.
            waitUntil("device list", () -> screenText(main).contains("冷库"));
            menu(main, "添加");
            SaveOrUpdateDeviceActivity add = next(SaveOrUpdateDeviceActivity.class);

            // a typed id and a type from the server's list; a scanned "id,type" replaces them, other codes are refused
            click(add, R.id.view_device_id);
            input("7928AA09");
            click(add, R.id.view_device_type);
            choose("温控器");
            assertEquals("7928AA09 温控器", text(add, R.id.tv_device_id) + " " + text(add, R.id.tv_device_type));
            // The camera permission is granted up front so the scan button starts the scanner for
            // a result, which scan() then reads back.
            shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
            click(add, R.id.view_scan);
            scan(add, "7928AA81");
            // A code without a comma is refused with a toast, and the typed id 7928AA09 stays in
            // place.
            assertEquals(app().getString(R.string.qrcodeo_cant_resolve), toast());
            assertEquals("7928AA09", text(add, R.id.tv_device_id));
            click(add, R.id.view_scan);
            scan(add, "7928AA81,330LAN");
            assertEquals("7928AA81 温控器", text(add, R.id.tv_device_id) + " " + text(add, R.id.tv_device_type));

            click(add, R.id.view_device_name);
            input("测试温控器A");
            click(add, R.id.tv_desc_title);
            input("冷冻间南门");
            // the group is chosen in group management
            click(add, R.id.view_group);
            GroupManagementActivity groups = next(GroupManagementActivity.class);
            // Opened from the add screen, the group tree picks the tapped group, closes itself and
            // returns the choice.
            tap(groups.findViewById(R.id.group_expandable), "二号库区");
            assertTrue(groups.isFinishing());
            assertEquals("二号库区", text(add, R.id.tv_group));
            // the install picture from the album
            click(add, R.id.tv_place);
            choose(app().getString(R.string.choose_from_album));
            // The picker intent is only inspected here; the choice is fed back through
            // receiveResult below.
            IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            Uri photo = Uri.parse("content://media/external/images/media/7");
            byte[] album = "album photo".getBytes(StandardCharsets.UTF_8);
            shadowOf(app().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(album));
            shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));

            menu(add, "确定");
            // Saving goes through the server, so the test polls until the screen closes itself
            // instead of checking at once.
            waitUntil("saved", add::isFinishing);
            // the list reloads; the new device is in its group
            tap(main.findViewById(R.id.recycler_main), "冷库");
            tap(next(DeviceListActivity.class).findViewById(R.id.recycler_main), "二号库区");
            DeviceListActivity page = next(DeviceListActivity.class);
            waitUntil("new device", () -> screenText(page).contains("测试温控器A"));
            DeviceListResponseBean row = device(page, "7928AA81");
            assertArrayEquals(album, fetch(row.getInstallAddrPic()));

            // edit: the same screen filled from the row, a new name and a picture from the camera
            SaveOrUpdateDeviceActivity edit = start(SaveOrUpdateDeviceActivity.class,
                    new Intent(app(), SaveOrUpdateDeviceActivity.class).putExtra("is_edit", true).putExtra("edit_data", row));
            String shown = screenText(edit);
            for (String s : new String[]{"[编辑设备]", "7928AA81", "温控器", "测试温控器A", "二号库区", "冷冻间南门"}) {
                assertTrue(s + " in\n" + shown, shown.contains(s));
            }
            // In edit mode the add-only scan hint is absent from the screen.
            assertFalse(shown.contains("扫描二维码添加设备"));
            click(edit, R.id.view_device_name);
            input("测试温控器B");
            click(edit, R.id.tv_place);
            choose(app().getString(R.string.take_photo));
            IntentForResult shot = shadowOf(edit).getNextStartedActivityForResult();
            byte[] camera = "camera photo".getBytes(StandardCharsets.UTF_8);
            // the camera app writes to the FileProvider uri: pictures/<name> in the app's external pictures
            Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            Files.write(new File(app().getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()).toPath(), camera);
            // The camera result carries no data intent, so the app has to read the picture from
            // the output file written above.
            shadowOf(edit).receiveResult(shot.intent, Activity.RESULT_OK, null);
            menu(edit, "确定");
            waitUntil("saved", edit::isFinishing);
            // Both conditions are needed so that the check passes only when the reloaded list
            // shows the new name and has dropped the old one.
            waitUntil("renamed", () -> screenText(page).contains("测试温控器B") && !screenText(page).contains("测试温控器A"));
            assertArrayEquals(camera, fetch(device(page, "7928AA81").getInstallAddrPic()));
        } finally {
            // await waits for the server's answer whether it succeeds or fails, so the cleanup
            // finishes before the next test starts.
            await(Api.getInstance().unbind(app(), "7928AA81"));
        }
    }

    @Test
    public void manageGroups() {
        MainActivity main = login(PHONE, PASSWORD);
        waitUntil("device list", () -> screenText(main).contains("冷库"));
        // as the group row's swipe button opens it
        Intent manage = new Intent(app(), GroupManagementActivity.class).putExtra("source", "manageGroup");
        GroupManagementActivity groups = start(GroupManagementActivity.class, manage);
        AbsListView tree = groups.findViewById(R.id.group_expandable);
        // The first 添加分组 row adds a top-level group, and the one after 二号库区 closes the children of
        // 冷库.
        waitUntil("tree", () -> rows(tree).equals(List.of("添加分组", "冷库", "二号库区", "添加分组")));

        tap(tree, "添加分组");
        input("测试分组C");
        waitUntil("new group", () -> rows(tree).contains("测试分组C"));
        // The add row right after a new top-level group adds a child to it: rows(...).indexOf
        // gives the child index that tapAt expects, and +1 steps onto that add row.
        tapAt(tree, rows(tree).indexOf("测试分组C") + 1);
        input("测试分组D");
        // The child D sits between C and C's own add row, followed by the top-level add row.
        waitUntil("new child group", () -> rows(tree).equals(List.of("添加分组", "冷库", "二号库区", "添加分组", "测试分组C", "测试分组D", "添加分组")));
        delete(tree, "测试分组D");
        waitUntil("child group gone", () -> rows(tree).equals(List.of("添加分组", "冷库", "二号库区", "添加分组", "测试分组C", "添加分组")));
        // leaving manage mode reloads the device list
        menu(groups, "完成");
        assertTrue(groups.isFinishing());
        waitUntil("list reloaded", () -> screenText(main).contains("测试分组C"));

        // A fresh screen loads the tree from the server again, so it shows only what was really
        // saved.
        GroupManagementActivity again = start(GroupManagementActivity.class, manage);
        AbsListView tree2 = again.findViewById(R.id.group_expandable);
        waitUntil("tree", () -> rows(tree2).equals(List.of("添加分组", "冷库", "二号库区", "添加分组", "测试分组C", "添加分组")));
        delete(tree2, "测试分组C");
        waitUntil("group gone", () -> !rows(tree2).contains("测试分组C"));
        menu(again, "完成");
        waitUntil("list reloaded", () -> !screenText(main).contains("测试分组C"));
    }

    @Test
    public void setTheRightsOfADevicesUser() throws Exception {
        login(PHONE, PASSWORD);
        // as the authorise swipe button opens it
        UserManagerActivity users = start(UserManagerActivity.class,
                new Intent(app(), UserManagerActivity.class).putExtra("device_id", "79286F03"));
        RecyclerView list = users.findViewById(R.id.recycler_user_manager);
        Map<String, String> labels = new HashMap<>();
        // The try begins before any change, so the group labels and the user's right are put back
        // even on failure.
        try {
            waitUntil("users", () -> rows(list).equals(List.of("演示用户", "李工 >")));
            // The first swipe button of a user's row opens a quick-set list of rights for all of
            // that user's properties.
            swipeButton(list, "李工");
            choose("读写");
            waitUntil("quick set", () -> app().getString(R.string.action_success).equals(toast()));

            tap(list, "李工");
            DevicePropertyConfigAuthActivity rights = next(DevicePropertyConfigAuthActivity.class);
            AbsListView grouped = rights.findViewById(R.id.group_auth_setting);
            // With labels set, the server groups the properties; here the groups are collapsed and
            // show only their names.
            waitUntil("groups", () -> rows(grouped).equals(List.of("报警 >", "温度控制 >")));
            tap(grouped, "温度控制");
            tap(grouped, "温度上限");
            choose("只读");
            // Only 温度上限 changes to 只读; the other three keep the 读写 set by the quick set.
            waitUntil("new right", () -> rows(grouped).equals(List.of("报警 >", "温度控制 >",
                    "温度上限 只读 >", "温度下限 读写 >", "工作模式 读写 >", "压缩机延时 读写 >")));

            // where the server does not group the properties they are one list
            for (String id : new String[]{"201", "202", "203", "204", "206", "207"}) {
                // setGroupLabel returns the label it replaces, so the map keeps each old label for
                // the finally block.
                labels.put(id, server().setGroupLabel(id, ""));
            }
            tap(list, "李工");
            DevicePropertyConfigAuthActivity single = next(DevicePropertyConfigAuthActivity.class);
            // With every label empty, the screen uses the single list and hides the grouped
            // container.
            waitUntil("one list", () -> rows(single.findViewById(R.id.single_auth_setting)).size() == 6);
            assertEquals(View.GONE, single.findViewById(R.id.grouped_list_container).getVisibility());
            // The right set through the grouped list is still there when the single list loads, so
            // it was saved on the server.
            assertEquals("温度上限 只读 >", rows(single.findViewById(R.id.single_auth_setting)).get(0));
        } finally {
            // Each stored old label is written back for its property id.
            labels.forEach(server()::setGroupLabel);
            // the seeded read-only right of the second user
            for (Object user : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                if ("李工".equals(((UserListResponseBean) user).getUserName())) {
                    await(Api.getInstance().quickSetPropertyAuth(app(), ModifyUserDevicePropertyAuthReq.builder()
                            .deviceId("79286F03").bindDeviceUserId(((UserListResponseBean) user).getUserId()).authType(3).build()));
                }
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    private static void idle() {
        // Runs every task queued on the main looper, so the screen reflects a click before the
        // next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks the action bar item with this title. */
    private static void menu(Activity screen, String title) {
        // The one-slot array lets the lambda hand out the found view; the wait repeats until the
        // action menu has been inflated.
        View[] item = new View[1];
        waitUntil("menu " + title, () -> (item[0] = find(screen.getWindow().getDecorView(), v ->
                v instanceof ActionMenuItemView && title.contentEquals(((ActionMenuItemView) v).getItemData().getTitle()))) != null);
        click(item[0]);
    }

    /**
     * Depth-first search that tests the view itself before its children and returns the first
     * match, or null when nothing matches.
     */
    private static View find(View view, java.util.function.Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String rowText(View row) {
        List<String> texts = new ArrayList<>();
        // The test always returns false, so the search visits every view and the lambda only
        // collects texts as it passes.
        find(row, v -> {
            // Hidden views and empty labels are skipped, so a row reads, for example, "温度上限 只读 >"
            // without extra blanks.
            if (v instanceof TextView && v.isShown() && ((TextView) v).length() > 0) {
                texts.add(((TextView) v).getText().toString());
            }
            return false;
        });
        return String.join(" ", texts);
    }

    /** The texts of the rows a list shows. */
    private static List<String> rows(ViewGroup list) {
        List<String> rows = new ArrayList<>();
        // Only attached children are read, which for a list means the rows on screen, not the
        // whole adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(rowText(list.getChildAt(i)));
        }
        return rows;
    }

    private static View row(ViewGroup list, String text) {
        View[] row = new View[1];
        // A row must be a direct child of the list and hold a TextView whose whole text equals the
        // given text, so "李工" matches the row read as "李工 >".
        waitUntil("row " + text, () -> (row[0] = find(list, v -> v.getParent() == list
                && find(v, t -> t instanceof TextView && text.contentEquals(((TextView) t).getText())) != null)) != null);
        return row[0];
    }

    /** Taps the first row that shows the text. */
    private static void tap(ViewGroup list, String text) {
        View row = row(list, text);
        // A list view reports clicks through its item listener, so it gets an item click; a
        // RecyclerView row is clicked as a view.
        if (list instanceof AbsListView) {
            tapAt((AbsListView) list, list.indexOfChild(row));
        } else {
            click(row);
        }
    }

    private static void tapAt(AbsListView list, int index) {
        // The child index is shifted by the first visible position to reach the adapter position,
        // e.g. first visible 3 and index 2 give position 5.
        int position = list.getFirstVisiblePosition() + index;
        list.performItemClick(list.getChildAt(index), position, list.getItemIdAtPosition(position));
        idle();
    }

    /** The delete button of a group row, then yes to the question. */
    private static void delete(ViewGroup tree, String group) {
        // Deleting asks first; the dialog must carry the delete hint before yes is pressed.
        click(row(tree, group).findViewById(R.id.delete_group));
        AlertDialog ask = (AlertDialog) dialog();
        assertTrue(dialogText(ask).contains(app().getString(R.string.delete_group_hint)));
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Types into the open input dialog and confirms. */
    private static void input(String text) {
        AlertDialog dialog = (AlertDialog) dialog();
        ((EditText) dialog.findViewById(R.id.et_dialog)).setText(text);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Picks an item of the list dialog that opens. */
    private static void choose(String item) {
        // The wait needs a showing AlertDialog that has a list view, because an input dialog may
        // still be the current one.
        waitUntil("list dialog", () -> dialog() instanceof AlertDialog && dialog().isShowing()
                && ((AlertDialog) dialog()).getListView() != null);
        ListView items = ((AlertDialog) dialog()).getListView();
        for (int i = 0; i < items.getCount(); i++) {
            // Items are matched by their whole toString() text; when none matches, the test fails
            // and names the missing item.
            if (item.equals(items.getItemAtPosition(i).toString())) {
                items.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        fail(item + " not in the list dialog");
    }

    /** The scanner stand-in reads the code; its result goes back to the screen. */
    private static void scan(Activity screen, String code) {
        // The scanner is started with the very intent the screen asked for, so the result it sets
        // can be passed back to that request.
        IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        CaptureActivity scanner = start(CaptureActivity.class, request.intent);
        ((EditText) find(scanner.getWindow().getDecorView(), v -> v instanceof EditText)).setText(code);
        click(find(scanner.getWindow().getDecorView(), v -> v instanceof Button));
        shadowOf(screen).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
    }

    /** Swipes the row open and presses its first underlay button. */
    private static void swipeButton(RecyclerView list, String text) throws ReflectiveOperationException {
        View row = row(list, text);
        RecyclerView.ViewHolder holder = list.getChildViewHolder(row);
        ItemTouchHelper helper = null;
        // If there are several touch helpers, the last one found is used.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                helper = (ItemTouchHelper) list.getItemDecorationAt(i);
            }
        }
        // ItemTouchHelper offers no getter for its callback, so the private mCallback field is
        // read by reflection.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        SwipeHelper swipe = (SwipeHelper) callback.get(helper);
        // A non-zero swipe direction shows that this row can be swiped at all.
        assertTrue(swipe.getSwipeDirs(list, holder) != 0);
        swipe.onSwiped(holder, ItemTouchHelper.LEFT);
        // A dX of minus the row's width draws the row in its fully swiped-left state before the
        // touch is sent.
        swipe.onChildDraw(new Canvas(), list, holder, -row.getWidth(), 0, ItemTouchHelper.ACTION_STATE_SWIPE, false);
        // x is the row's right edge plus half its translation, e.g. right 1080 and translation
        // -300 give 930, the middle of the uncovered strip; y is the row's vertical middle.
        float x = row.getRight() + row.getTranslationX() / 2, y = (row.getTop() + row.getBottom()) / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and place make a single tap.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    /**
     * Searches the adapter's data rather than the rows on screen, so a device that is scrolled out
     * of view is still found.
     */
    private static DeviceListResponseBean device(Activity page, String deviceId) {
        RecyclerView list = page.findViewById(R.id.recycler_main);
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            if (item instanceof DeviceListResponseBean && deviceId.equals(((DeviceListResponseBean) item).getDeviceId())) {
                return (DeviceListResponseBean) item;
            }
        }
        throw new AssertionError(deviceId + " not in the list");
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Calls the server through the app and waits for its answer, whatever it is. */
    private static void await(Observable<?> call) {
        boolean[] done = new boolean[1];
        // Success and error both set the flag, so the wait ends whatever the server answers.
        call.subscribe(r -> done[0] = true, e -> done[0] = true);
        waitUntil("server", () -> done[0]);
    }
}
