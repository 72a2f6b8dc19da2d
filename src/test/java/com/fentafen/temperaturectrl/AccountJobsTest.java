/*
 * Robolectric tests of the account flows, starting from WelcomeActivity or LoginActivity. They
 * type into and click views through the AppDriver helpers. They then check toast text, values
 * saved through SPUtils, the DBUtil property store and which activity comes next. Tests that need
 * the login screen get it from loginScreen, which calls server() and waits until the country code
 * shows. Verification codes are read back through server().lastVerifyCode.
 */
package com.fentafen.temperaturectrl;

import static com.fentafen.temperaturectrl.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fentafen.temperaturectrl.bean.DeviceProperty;
import com.fentafen.temperaturectrl.net.Api;
import com.fentafen.temperaturectrl.ui.login.LoginActivity;
import com.fentafen.temperaturectrl.ui.login.RegisterActivity;
import com.fentafen.temperaturectrl.ui.login.SelectPhoneCodeActivity;
import com.fentafen.temperaturectrl.ui.login.SelectPurchaserCodeActivity;
import com.fentafen.temperaturectrl.ui.webview.WebViewActivity;
import com.fentafen.temperaturectrl.utils.DBUtil;
import com.fentafen.temperaturectrl.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/**
 * The account jobs against the cloud stand-in: auto-login, log in, phone country code, register, find password and
 * the agreement and manual links.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private static String sp(String key) {
        return SPUtils.getString(app(), key);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks the list row that shows the given text. */
    private static void clickRow(Activity screen, int listId, String text) {
        RecyclerView list = screen.findViewById(listId);
        // The helper waits for at least one row; only rows currently laid out as children are
        // searched, so an item scrolled off screen is not found.
        waitUntil("rows", () -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_country)).getText().toString().equals(text)) {
                click(list.getChildAt(i));
                return;
            }
        }
        // The failure message includes the screen's text, so it shows which rows were present.
        throw new AssertionError("no row " + text + " in\n" + screenText(screen));
    }

    private static LoginActivity loginScreen() {
        server();
        LoginActivity login = start(LoginActivity.class);
        // the country codes have come from the server; 86 is the default
        waitUntil("country codes", () -> text(login, R.id.phone_code_tv).equals("+86"));
        return login;
    }

    /**
     * Fires the first ClickableSpan in the view's text directly, as a tap on the link would; the
     * text must be Spanned and hold a span, or this throws.
     */
    private static void clickLink(TextView view) {
        ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class)[0].onClick(view);
    }

    /**
     * With a phone and password saved, the welcome screen logs in by itself, opens the main screen
     * and stores a token; with a wrong saved password it ends on the login screen.
     */
    @Test
    public void autoLoginWithTheSavedAccount() {
        server();
        SPUtils.isFirstStart(app()); // the agreement was accepted before
        SPUtils.putString(app(), Constants.PHONE, PHONE);
        SPUtils.putString(app(), Constants.PWD, PASSWORD);
        start(WelcomeActivity.class);
        next(MainActivity.class);
        assertFalse(sp(Constants.TOKEN).isEmpty());

        // Only the password changes, so the second start shows what happens when a saved login is
        // rejected.
        SPUtils.putString(app(), Constants.PWD, "wrong1");
        start(WelcomeActivity.class);
        next(LoginActivity.class);
    }

    @Test
    public void logIn() {
        LoginActivity login = loginScreen();
        // opening the screen synced the device properties into the store
        waitUntil("stored properties", () -> !DBUtil.listDevicePropertyByType("330LAN").isEmpty());
        List<DeviceProperty> stored = DBUtil.listDevicePropertyByType("330LAN");
        // Seven properties of type 330LAN are expected, in an order where the first has the given
        // name.
        assertEquals(7, stored.size());
        assertEquals("温度上限", stored.get(0).getName());

        // An empty phone, and then an empty password, both give the same not-null toast straight
        // away, with no wait.
        type(login, R.id.et_mobile_phone, "");
        click(login, R.id.btn_login);
        assertEquals(app().getString(R.string.phone_or_pwd_not_null), toast());
        type(login, R.id.et_mobile_phone, PHONE);
        click(login, R.id.btn_login);
        assertEquals(app().getString(R.string.phone_or_pwd_not_null), toast());

        type(login, R.id.et_login_pwd, "abc999");
        click(login, R.id.btn_login);
        // The server rejects the wrong password, so its message arrives later and has to be waited
        // for.
        waitUntil("server's message", () -> "账号或密码错误".equals(toast()));

        type(login, R.id.et_login_pwd, PASSWORD);
        click(login, R.id.btn_login);
        // A correct login stores the token and the profile fields the server returned.
        next(MainActivity.class);
        assertFalse(sp(Constants.TOKEN).isEmpty());
        assertEquals("演示用户", sp(Constants.USER_NAME));
        assertEquals("demo@example.com", sp(Constants.EMAIL));
        assertTrue(sp(Constants.FUNCTION_CODES).contains("E101"));
        assertEquals(PHONE, sp(Constants.PHONE));
    }

    /**
     * Choosing a country closes the picker, saves its id and updates the login screen; the
     * register screen opened afterwards shows the same code.
     */
    @Test
    public void chosenPhoneCodeIsKeptAndShown() {
        LoginActivity login = loginScreen();
        click(login, R.id.select_phone_code_layout);
        SelectPhoneCodeActivity select = next(SelectPhoneCodeActivity.class);
        clickRow(select, R.id.rcv_phone_code, "英国");
        assertTrue(select.isFinishing());
        assertEquals("3", SPUtils.getPhoneCodeId(app()));
        assertEquals("+44", text(login, R.id.phone_code_tv));
        assertEquals("英国", text(login, R.id.country_tv));

        click(login, R.id.tv_register);
        RegisterActivity register = next(RegisterActivity.class);
        assertEquals("+44", text(register, R.id.phone_code_tv));
    }

    /**
     * Walks registration through its checks in turn: phone format, mismatched passwords, password
     * format and the unticked agreement, then picks a purchaser code and signs up.
     */
    @Test
    public void register() {
        String phone = "13700000001";
        login(PHONE, PASSWORD); // another account was logged in before
        click(loginScreen(), R.id.tv_register);
        RegisterActivity register = next(RegisterActivity.class);

        // Letters in the number fail the phone format check before any code is requested.
        type(register, R.id.et_register_phone, "12ab");
        click(register, R.id.btn_send_verify_code);
        assertEquals(app().getString(R.string.phone_not_fit), toast());
        type(register, R.id.et_register_phone, phone);
        click(register, R.id.btn_send_verify_code);
        Button send = register.findViewById(R.id.btn_send_verify_code);
        // After a send, the button counts down in seconds and stays disabled.
        waitUntil("countdown", () -> send.getText().toString().matches("\\d+秒后重发"));
        assertFalse(send.isEnabled());
        assertEquals(app().getString(R.string.verify_code_send_success), toast());

        type(register, R.id.et_register_code, server().lastVerifyCode(phone));
        type(register, R.id.et_send_pwd, "abc1234");
        // The passwords differ only in the last character, so only the mismatch check can fail.
        type(register, R.id.et_confirm_pwd, "abc1235");
        click(register, R.id.btn_register);
        assertEquals(app().getString(R.string.pwd_input_diff), toast());
        // Three characters is too short for the password rule.
        type(register, R.id.et_send_pwd, "abc");
        type(register, R.id.et_confirm_pwd, "abc");
        click(register, R.id.btn_register);
        assertEquals(app().getString(R.string.pwd_input_not_fit), toast());
        type(register, R.id.et_send_pwd, "abc1234");
        type(register, R.id.et_confirm_pwd, "abc1234");
        click(register, R.id.btn_register);
        assertEquals("请勾选同意用户服务协议", toast());

        click(register, R.id.select_purchaser_code_layout);
        SelectPurchaserCodeActivity purchasers = next(SelectPurchaserCodeActivity.class);
        // The purchaser screen first shows an alert whose positive button has to be pressed before
        // its list is used.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        clickRow(purchasers, R.id.rcv_purchaser_code, "EW002");
        assertEquals("EW002", text(register, R.id.purchaser_code_tv));

        click(register, R.id.cb_confirm_agreement);
        click(register, R.id.btn_register);
        MainActivity main = next(MainActivity.class);
        assertEquals(phone, sp(Constants.PHONE));
        assertFalse(sp(Constants.TOKEN).isEmpty());
        click(main, R.id.navigation_mine);
        // The account was registered without an email, and the mine tab shows none.
        assertEquals("", text(main, R.id.tv_email));
    }

    @Test
    public void findPasswordResetsItAndLogsIn() {
        // a user of this test's own
        String phone = "13700000002";
        // a code for a number not registered yet is refused; the screen opened again can still send one
        click(loginScreen(), R.id.tv_find_pwd);
        RegisterActivity refused = next(RegisterActivity.class);
        type(refused, R.id.et_register_phone, phone);
        click(refused, R.id.btn_send_verify_code);
        waitUntil("the refusal", () -> "该手机号未注册".equals(toast()));
        refused.finish();

        // The subscribe lambdas store the emitted result in this slot, and the test waits until a
        // value appears.
        Object[] done = new Object[1];
        // The number is registered directly through the Api, since the find-password screen
        // refuses codes for unknown numbers.
        Api.getInstance().getVerifyCode(phone, "register", "").subscribe(o -> done[0] = o);
        waitUntil("verify code", () -> done[0] != null);
        // Reset so that the next wait sees the register result, not the code response.
        done[0] = null;
        Api.getInstance().register("abc123", phone, server().lastVerifyCode(phone), "", "").subscribe(o -> done[0] = o);
        waitUntil("registered", () -> done[0] != null);

        click(loginScreen(), R.id.tv_find_pwd);
        RegisterActivity find = next(RegisterActivity.class);
        // The same RegisterActivity opens in find-password mode, with the find_pwd string in
        // brackets in its screen text.
        assertTrue(screenText(find).contains("[" + app().getString(R.string.find_pwd) + "]"));
        // The send button is enabled, so no countdown carries over from the refused screen.
        assertTrue(find.findViewById(R.id.btn_send_verify_code).isEnabled());
        type(find, R.id.et_register_phone, phone);
        click(find, R.id.btn_send_verify_code);
        waitUntil("verify code", () -> app().getString(R.string.verify_code_send_success).equals(toast()));
        type(find, R.id.et_register_code, server().lastVerifyCode(phone));
        type(find, R.id.et_send_pwd, "xyz789");
        type(find, R.id.et_confirm_pwd, "xyz789");
        click(find, R.id.btn_register);
        next(MainActivity.class);
        // Resetting saves the new password and logs straight in.
        assertEquals("xyz789", sp(Constants.PWD));

        // Logging in with the new password confirms the reset.
        login(phone, "xyz789");
    }

    @Test
    public void agreementLinksOpenTheAgreement() {
        server();
        start(WelcomeActivity.class);
        // On a first start the welcome screen shows the agreement dialog, and its user-terms link
        // opens WebViewActivity with the protocol URL.
        clickLink(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_user_term));
        assertEquals(Constants.USER_PROTOCOL_URL, next(WebViewActivity.class).getIntent().getStringExtra(Constants.URL));

        click(loginScreen(), R.id.tv_register);
        RegisterActivity register = next(RegisterActivity.class);
        clickLink(register.findViewById(R.id.tv_account_agreement));
        assertEquals(Constants.USER_PROTOCOL_URL, next(WebViewActivity.class).getIntent().getStringExtra(Constants.URL));
    }

    @Test
    public void manualOpensThePdfOrSaysNoViewer() {
        LoginActivity login = loginScreen();
        // no app opens a PDF: startActivity throws ActivityNotFoundException
        shadowOf(app()).checkActivities(true);
        click(login, R.id.tv_bluetooth_config);
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(app().getString(R.string.no_pdf_now), toast());

        // with a viewer it opens the English manual
        ComponentName viewer = new ComponentName("pdf.viewer", "pdf.viewer.View");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        // The filter matches http VIEW intents, so the manual link resolves to the added activity.
        pdf.addDataScheme("http");
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(viewer, pdf);
        click(login, R.id.tv_bluetooth_config);
        // The negative button picks the English manual, which is checked through the URL suffix.
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        Intent view = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("/upload/App_EN.pdf"));
    }
}
