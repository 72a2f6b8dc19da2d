/*
 * Drives `DeviceListFragment` on `MainActivity` and on a group's `DeviceListActivity` for several
 * users. Rows are read from the laid-out children of `recycler_main`, identified by their name
 * text. `drag` sends stepped touch events to perform the swipe, tap and pull gestures, and each
 * step idles the main looper. `swipeAndTap` reveals a row's buttons and taps one by its position
 * from the right. `pull` finishes a pull-to-refresh by hand. Some tests change the server through
 * `Api` calls and then pull to reload.
 */
package com.fentafen.temperaturectrl.ui.device;

import static com.fentafen.temperaturectrl.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentafen.temperaturectrl.MainActivity;
import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.base.DataManager;
import com.fentafen.temperaturectrl.bean.response.DeviceListResponseBean;
import com.fentafen.temperaturectrl.bean.response.UserDeviceGroupRespBean;
import com.fentafen.temperaturectrl.net.Api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.CloudServer;

/**
 * The device list (DeviceListFragment on the main screen and on a group's page): rows, search, pull to refresh and
 * the swipe buttons of a row.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {

    /**
     * The message the server returns for a user whose buyer has not enabled a function.
     * `assertFunctionRefused` looks for it in the dialog.
     */
    private static final String NO_FUNCTION = "所属采购商未开通此功能";

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recycler_main);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The rows on the screen, top to bottom: a group's or a device's name. */
    private static List<String> rows(Activity screen) {
        // Only laid-out children are read, so the list holds the visible rows only. Group rows
        // have a `tv_group` view, and device rows use `tv_device_name`.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list(screen).getChildCount(); i++) {
            View row = list(screen).getChildAt(i);
            names.add(text(row, row.findViewById(R.id.tv_group) != null ? R.id.tv_group : R.id.tv_device_name));
        }
        return names;
    }

    private static View row(Activity screen, String name) {
        // An absent name gives index -1, and `ViewGroup.getChildAt` returns null for an
        // out-of-range index.
        return list(screen).getChildAt(rows(screen).indexOf(name));
    }

    /** A finger from one point to another, in the view's coordinates. */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Ten moves at 20 ms intervals, each a tenth of the way. The lift comes at +220 ms at the
        // end point.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /**
     * Swipes the row left (ItemTouchHelper), then taps the revealed button, counted from the right. Robolectric
     * draws no frames, so the list is drawn once as the screen would: that places the buttons.
     */
    private static void swipeAndTap(Activity screen, String name, int fromRight) {
        RecyclerView list = list(screen);
        View row = row(screen, name);
        // The middle of the row's visible part. Clamping the bottom to the list height keeps the
        // touch inside the list for a row cut off at the bottom.
        float y = (row.getTop() + Math.min(row.getBottom(), list.getHeight())) / 2f;
        // Swiping from 90% to 10% of the width passes the swipe threshold.
        drag(list, list.getWidth() * 0.9f, y, list.getWidth() * 0.1f, y);
        // Idling one second lets the swipe's settle animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        // Each button is 80 dp wide, and the tap goes to the button's centre. For example, at 1000
        // px width and density 2, `fromRight` 0 gives 920 px and `fromRight` 2 gives 600 px.
        float x = list.getWidth() - (fromRight + 0.5f) * 80 * screen.getResources().getDisplayMetrics().density;
        // A drag that starts and ends at the same point acts as a tap.
        drag(list, x, y, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Pulls the list down. Robolectric runs the spinner's animation without telling its view that it ended, so the
     * refresh listener is called as that end would.
     */
    private static void pull(Activity screen) {
        SwipeRefreshLayout pull = screen.findViewById(R.id.swipe_main);
        drag(pull, pull.getWidth() / 2f, 10, pull.getWidth() / 2f, 400);
        assertTrue(pull.isRefreshing());
        // The private `mListener` is read through `ReflectionHelpers` and called directly, as the
        // end of the animation would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
        waitUntil("the reload", () -> !pull.isRefreshing());
    }

    private static void assertFunctionRefused() {
        // The refusal dialog must carry the message, and no screen may open. Dismissing the dialog
        // lets the next check find a new one.
        assertTrue(dialog().isShowing());
        assertTrue(dialogText(dialog()).contains(NO_FUNCTION));
        assertNull(shadowOf(app()).getNextStartedActivity());
        dialog().dismiss();
    }

    @Test
    public void listShowsGroupsThenDevicesAndSearches() {
        // Emptying the type list shows that the list load fills it again, with the server's device
        // type first.
        DataManager.getInstance().setTypeList(new ArrayList<>());
        MainActivity main = login(PHONE, PASSWORD);
        waitUntil("the device list", () -> rows(main).size() >= 2);
        assertEquals(List.of("冷库", "办公室温控器"), rows(main).subList(0, 2));
        View office = row(main, "办公室温控器");
        assertEquals("330LAN (79286F05)", text(office, R.id.tv_device_type));
        // Two readings joined by " | ", for example "3.5℃ | 4.0℃". The pattern allows no minus
        // sign.
        assertTrue(text(office, R.id.tv_device_id), text(office, R.id.tv_device_id).matches("\\d+\\.\\d℃ \\| \\d+\\.\\d℃"));
        assertEquals(app().getString(R.string.offline), text(office, R.id.tv_state));
        assertFalse(office.findViewById(R.id.iv_warning).isShown());
        assertEquals(CloudServer.DEVICE_TYPE, DataManager.getInstance().getTypeList().get(0).getId());

        type(main, R.id.et_search, "冷冻");
        waitUntil("the search answer", () -> rows(main).equals(List.of("冷库")));
        // The clear icon is shown while the search box has text. Clicking it empties the box,
        // hides the icon and reloads the full list.
        View clear = main.findViewById(R.id.icon_delete);
        assertTrue(clear.isShown());
        click(clear);
        assertEquals("", text(main.getWindow().getDecorView(), R.id.et_search));
        assertFalse(clear.isShown());
        waitUntil("the whole list", () -> rows(main).contains("办公室温控器"));
    }

    @Test
    public void aGroupOpensItsPageAndARefreshThereStaysOnIt() {
        MainActivity main = login(PHONE, PASSWORD);
        waitUntil("the device list", () -> rows(main).contains("冷库"));
        click(row(main, "冷库"));
        DeviceListActivity page = next(DeviceListActivity.class);
        assertEquals("冷库", page.getSupportActionBar().getTitle());
        waitUntil("the group's rows", () -> rows(page).equals(List.of("二号库区", "冷库1号温控器")));
        // A group's page has no search bar.
        assertFalse(page.findViewById(R.id.search_layout).isShown());

        pull(page);
        assertEquals(List.of("二号库区", "冷库1号温控器"), rows(page));

        // a group deleted meanwhile: its page's refresh leaves it empty, with no error
        Object[] added = new Object[1];
        // The group is created through `Api` without the UI, and the pull on the main screen makes
        // its row appear.
        Api.getInstance().addUserDeviceGroup(main, "临时分组", "").subscribe(group -> added[0] = group);
        waitUntil("the new group", () -> added[0] != null);
        pull(main);
        click(row(main, "临时分组"));
        DeviceListActivity gone = next(DeviceListActivity.class);
        boolean[] deleted = new boolean[1];
        Api.getInstance().deleteUserDeviceGroup(main, ((UserDeviceGroupRespBean) added[0]).getGroupId())
                .subscribe(o -> deleted[0] = true);
        waitUntil("the deletion", () -> deleted[0]);
        // The page is refreshed after its group is deleted. It must show the empty view and no
        // error toast.
        pull(gone);
        assertTrue(gone.findViewById(R.id.no_data).isShown());
        assertNull(toast());
    }

    @Test
    public void swipeButtonsOpenTheirScreens() {
        MainActivity main = login(PHONE, PASSWORD);
        waitUntil("the device list", () -> rows(main).contains("办公室温控器"));

        // On a group row, the rightmost button opens group management with `source` set to
        // `manageGroup`.
        swipeAndTap(main, "冷库", 0);
        assertEquals("manageGroup", next(GroupManagementActivity.class).getIntent().getStringExtra("source"));
        // an admin's row: edit, authorise, unbind
        swipeAndTap(main, "办公室温控器", 2);
        SaveOrUpdateDeviceActivity edit = next(SaveOrUpdateDeviceActivity.class);
        assertEquals("79286F05", edit.mTvDeviceID.getText().toString());
        assertEquals("办公室温控器", edit.mTvDeviceName.getText().toString());
        swipeAndTap(main, "办公室温控器", 1);
        assertEquals("79286F05", next(UserManagerActivity.class).getIntent().getStringExtra("device_id"));

        ArrayList<View> add = new ArrayList<>();
        // The add button is found by its content description, not by an id.
        main.getWindow().getDecorView().findViewsWithText(add, app().getString(R.string.add), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        click(add.get(0));
        assertFalse(next(SaveOrUpdateDeviceActivity.class).getIntent().getBooleanExtra("is_edit", false));
    }

    @Test
    public void unbindAsksThenReloadsAndAnEmptyAnswerShowsTheEmptyView() {
        // This user is read-only on "冷库温控" and binds a new device through `Api` to test unbinding.
        MainActivity main = login("13900000000", PASSWORD);
        waitUntil("the device list", () -> rows(main).contains("冷库温控"));
        boolean[] bound = new boolean[1];
        Api.getInstance().saveOrUpdate(main, null, "7928A701", CloudServer.DEVICE_TYPE, "临时温控器", "", "", "")
                .subscribe(o -> bound[0] = true);
        waitUntil("the binding", () -> bound[0]);
        pull(main);
        waitUntil("the new row", () -> rows(main).contains("临时温控器"));

        // a read-only user's row has no authorise button: left of unbind is edit
        swipeAndTap(main, "冷库温控", 1);
        assertEquals("冷库温控", ((DeviceListResponseBean) next(SaveOrUpdateDeviceActivity.class).getIntent()
                .getSerializableExtra("edit_data")).getName());

        // On the new device's row, the rightmost button is unbind. It asks first, and confirming
        // reloads the list without the device.
        swipeAndTap(main, "临时温控器", 0);
        AlertDialog ask = (AlertDialog) dialog();
        assertTrue(dialogText(ask).contains(app().getString(R.string.unbind_tips)));
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil("the reloaded list", () -> !rows(main).contains("临时温控器"));
        assertTrue(rows(main).contains("冷库温控"));

        // A search with no match leaves the list empty and shows the empty view.
        type(main, R.id.et_search, "没有这台");
        waitUntil("the empty view", () -> main.findViewById(R.id.no_data).isShown());
        assertEquals(List.of(), rows(main));
    }

    @Test
    public void aUserWithoutTheCodesIsRefused() {
        // This user's buyer lacks the functions, so search and the swipe buttons are refused with
        // `NO_FUNCTION`. The rows themselves still load and show state, warning and picture.
        MainActivity main = login("13700000000", PASSWORD);
        waitUntil("the device list", () -> rows(main).equals(List.of("仓库", "仓库温控器")));
        View store = row(main, "仓库温控器");
        assertEquals(app().getString(R.string.online), text(store, R.id.tv_state));
        assertTrue(store.findViewById(R.id.iv_warning).isShown());
        ImageView picture = store.findViewById(R.id.iv_device_icon);
        waitUntil("the install picture", () -> picture.getDrawable() != null);

        type(main, R.id.et_search, "仓");
        assertFunctionRefused();
        // A refused search leaves the clear icon hidden.
        assertFalse(main.findViewById(R.id.icon_delete).isShown());
        swipeAndTap(main, "仓库", 0);
        assertFunctionRefused();
        swipeAndTap(main, "仓库温控器", 1);
        assertFunctionRefused();
    }
}
