/*
 * Robolectric tests of the Mine tab and the About screen it opens. They log in either as PHONE or
 * as LIMITED, the account whose purchaser has not enabled Bluetooth and Wi-Fi setup. mine() logs
 * in and switches to the tab, opened() checks the next requested screen without starting it, and
 * edit() fills and confirms the input dialog. Some steps run inside synchronized (server()) so
 * that the server's answer waits until the test leaves the block. A new login afterwards shows
 * that the changed name and e-mail were stored on the server.
 */
package com.fentafen.temperaturectrl.ui.mine;

import static com.fentafen.temperaturectrl.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fentafen.temperaturectrl.MainActivity;
import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.base.Constants;
import com.fentafen.temperaturectrl.ui.device.BleParamsSettingActivity;
import com.fentafen.temperaturectrl.ui.login.LoginActivity;
import com.fentafen.temperaturectrl.ui.webview.WebViewActivity;
import com.fentafen.temperaturectrl.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Mine tab (user name and e-mail, its rows, log out) and the About screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * An account for which the Bluetooth and Wi-Fi rows answer with a "not enabled" dialog instead
     * of opening a screen.
     */
    private static final String LIMITED = "13700000000";

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static MainActivity mine(String phone) {
        MainActivity main = login(phone, PASSWORD);
        click(main, R.id.navigation_mine);
        return main;
    }

    /** The screen the app asked for, without starting it. */
    private static Intent opened(Class<? extends Activity> screen) {
        // Taking the next started intent uses it up, so each later call sees only the screens
        // requested after it.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void edit(String text) {
        AlertDialog dialog = (AlertDialog) dialog();
        ((EditText) dialog.findViewById(R.id.et_dialog)).setText(text);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void mineShowsTheUserAndOpensItsRows() {
        MainActivity main = mine(PHONE);
        assertEquals("演示用户", text(main, R.id.tv_user_name));
        assertEquals("demo@example.com", text(main, R.id.tv_email));
        click(main, R.id.layout_bluetooth_config);
        opened(BleParamsSettingActivity.class);
        click(main, R.id.layout_wifi_config);
        opened(WifiConfigActivity.class);
        click(main, R.id.layout_log_off);
        next(LogoffActivity.class);
    }

    @Test
    public void nameAndEmailAreSavedOnTheServerAndLogOutForgetsThePassword() {
        MainActivity main = mine(LIMITED);
        // 采购商未开通蓝牙、Wi-Fi 配网
        for (int row : new int[]{R.id.layout_bluetooth_config, R.id.layout_wifi_config}) {
            click(main, row);
            assertTrue(dialogText(dialog()).contains("所属采购商未开通此功能"));
            // The row only shows the dialog; no screen is requested.
            assertNull(shadowOf(app()).getNextStartedActivity());
        }

        click(main, R.id.tv_user_name);
        edit("王工程师");
        waitUntil("the new name", () -> text(main, R.id.tv_user_name).equals("王工程师"));
        click(main, R.id.layout_email_config);
        assertTrue(dialogText(dialog()).contains(app().getString(R.string.email_enter_hint)));
        // The spaces around the address are dropped, so both the tab and the next dialog show it
        // trimmed.
        edit(" wang@example.com ");
        waitUntil("the new e-mail", () -> text(main, R.id.tv_email).equals("wang@example.com"));
        assertEquals(app().getString(R.string.setting_success), toast());
        click(main, R.id.layout_email_config);
        // The dialog opens filled with the current address.
        assertEquals("wang@example.com", ((EditText) dialog().findViewById(R.id.et_dialog)).getText().toString());
        edit("wang");
        waitUntil("the refusal", () -> "邮箱格式不正确".equals(toast()));
        // A refused address leaves the earlier one on the tab.
        assertEquals("wang@example.com", text(main, R.id.tv_email));
        synchronized (server()) { // the answer comes after the user has left the tab
            // The server answers only after the tab has been switched away, yet the success toast
            // still appears and the new address is shown once the tab is selected again.
            click(main, R.id.layout_email_config);
            edit("li@example.com");
            click(main, R.id.navigation_device);
        }
        waitUntil("the answer", () -> app().getString(R.string.setting_success).equals(toast()));
        click(main, R.id.navigation_mine);
        assertEquals("li@example.com", text(main, R.id.tv_email));

        Dialog loading;
        synchronized (server()) { // the stand-in answers once the test lets go of it
            click(main, R.id.tv_logout);
            // The loading dialog is captured while the server is still held, before the log-out
            // answer can close it.
            loading = dialog();
            assertTrue(dialogText(loading).contains(app().getString(R.string.logout_ing)));
        }
        next(LoginActivity.class);
        assertFalse(loading.isShowing());
        assertTrue(main.isFinishing());
        // Logging out clears the saved password, so it reads as an empty string.
        assertEquals("", SPUtils.getString(app(), "pwd"));

        MainActivity again = mine(LIMITED);
        // A fresh login shows the values the server kept, not ones cached by the finished
        // activity.
        assertEquals("王工程师", text(again, R.id.tv_user_name));
        assertEquals("li@example.com", text(again, R.id.tv_email));
    }

    @Test
    public void aboutShowsThePurchaserAndOpensItsLinks() {
        click(mine(PHONE), R.id.tv_about);
        AboutActivity about = next(AboutActivity.class);
        ImageView logo = about.findViewById(R.id.iv_company_logo);
        // The bundled drawable is kept so the wait can tell when it has been replaced by the
        // downloaded logo.
        Object bundled = logo.getDrawable();
        waitUntil("the purchaser and its logo", () -> text(about, R.id.service_phone).equals("400-800-1234")
                && logo.getDrawable() != null && logo.getDrawable() != bundled);
        assertEquals("示例温控科技有限公司", text(about, R.id.corporate_name));
        assertEquals(app().getString(R.string.version_ph, "1.0.0"), text(about, R.id.tv_version));

        click(about, R.id.service_phone);
        assertTrue(dialogText(dialog()).contains(app().getString(R.string.is_call_phone)));
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        click(about, R.id.corporate_name);
        WebViewActivity page = next(WebViewActivity.class);
        WebView web = page.findViewById(R.id.webView);
        // The company page URL is the server's base URL plus the company's static page path.
        assertEquals(server().baseUrl() + "static/company/EW001.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "页面标题");
        // The bar keeps the company name even after the page reports its own title.
        assertEquals("示例温控科技有限公司", page.getSupportActionBar().getTitle().toString());

        // The positive button leads to the CN manual and the negative one to the EN manual, paired
        // by index.
        int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE};
        String[] manuals = {Constants.AppUsageInstructionsUrlCN, Constants.AppUsageInstructionsUrlEN};
        for (int i = 0; i < 2; i++) {
            click(about, R.id.service_qq);
            click(((AlertDialog) dialog()).getButton(buttons[i]));
            Intent pdf = shadowOf(app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, pdf.getAction());
            assertTrue(pdf.getDataString().endsWith(manuals[i]));
        }

        click(about, R.id.tv_version);
        waitUntil("the newest-version toast", () -> app().getString(R.string.current_is_newest).equals(toast()));
        // Setting a newer version on the server makes the next check show the update dialog
        // instead of the toast.
        server().setNewestVersion("1.0.1", false);
        try {
            click(about, R.id.tv_version);
            waitUntil("the update dialog", () -> dialogText(dialog()).contains("发现新版本 1.0.1"));
            AlertDialog tip = (AlertDialog) dialog();
            click(tip.getButton(DialogInterface.BUTTON_NEGATIVE));
            assertFalse(tip.isShowing());
            // Declining the update starts no screen.
            assertNull(shadowOf(app()).getNextStartedActivity());
        } finally {
            // Restored in finally, so later tests get the "current is newest" answer again.
            server().setNewestVersion("1.0.0", false);
        }

        TextView term = about.findViewById(R.id.tv_user_term);
        ((Spanned) term.getText()).getSpans(0, term.length(), ClickableSpan.class)[0].onClick(term);
        assertTrue(next(WebViewActivity.class).getIntent().getStringExtra("url").endsWith("/temperature/static/protocal.html"));
    }

    @Test
    public void aboutShowsTheErrorTextWhenThePurchaserCannotBeHad() {
        server();
        AboutActivity about = start(AboutActivity.class); // 未登录：服务器拒绝
        waitUntil("the error text", () -> text(about, R.id.corporate_name).equals(app().getString(R.string.get_data_error)));
        assertEquals(app().getString(R.string.get_data_error), text(about, R.id.service_phone));
        // When loading fails, the error text fills both fields and no dialog is left showing.
        assertFalse(dialog().isShowing());
        click(about, R.id.service_phone);
        // With the error text in place, tapping the phone field does not open the call dialog.
        assertFalse(dialog().isShowing());
    }
}
