package com.fentafen.temperaturectrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.CloudServer;

/**
 * Drives the app in Robolectric as a user would: one cloud stand-in per JVM (the app finds it through
 * -Dew.base.url), screens started from the intents the app sends, waits that let the app's own threads
 * and the main looper run, and the visible texts of a screen.
 */
public final class AppDriver {
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "abc123";

    private static CloudServer server;

    private AppDriver() {
    }

    /**
     * Started once per JVM on a free port (0), and the base URL property is set at the same time.
     * Synchronized so that two callers cannot start two servers. Call it before any screen that
     * talks to the server starts.
     */
    public static synchronized CloudServer server() {
        if (server == null) {
            server = CloudServer.start(0);
            System.setProperty("ew.base.url", server.baseUrl());
        }
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (and its clock) until the condition holds, while the app's threads work. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // The limit is 15 s of wall time, not looper time, because the app's own threads run on
        // the real clock.
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            // Each turn moves the main looper's clock 50 ms, so a delayed post of 10 s runs after
            // about 200 turns rather than 10 real seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // A short real pause gives background threads time to work without busy spinning.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(app(), screen));
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // This must happen before every start, including the ones next() makes.
        forgetFileProviderRoots();
        // setup() takes the screen through create, start, resume and visible, so it is on display
        // when returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Each test gets new storage folders, but FileProvider keeps the roots it first resolved in a static
     * cache; a later test's files would then lie outside them.
     */
    private static void forgetFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits for the app to start the given screen, then starts it as Android would: with a copy of the
     * intent that went through a Parcel, so its extras are not the sender's objects.
     */
    public static <T extends Activity> T next(Class<T> screen) {
        Intent[] sent = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call consumes one start.
        // Earlier starts must already be taken, or the class check below fails. The array lets the
        // lambda hand the intent out.
        waitUntil(screen.getSimpleName(), () -> (sent[0] = shadowOf(app()).getNextStartedActivity()) != null);
        Parcel parcel = Parcel.obtain();
        sent[0].writeToParcel(parcel, 0);
        // Rewinds to the start; reading from the write position would find nothing.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Parcelable extras of the app's own classes are read back with this loader.
        copy.setExtrasClassLoader(screen.getClassLoader());
        assertNotNull(copy.getComponent());
        assertEquals(screen.getName(), copy.getComponent().getClassName());
        return start(screen, copy);
    }

    /** Logs in as the given user through the login screen; returns the main screen it opens. */
    public static MainActivity login(String phone, String password) {
        // Sets the base URL before the login screen can use it.
        server();
        Activity login = start(com.fentafen.temperaturectrl.ui.login.LoginActivity.class);
        type(login, R.id.et_mobile_phone, phone);
        type(login, R.id.et_login_pwd, password);
        click(login, R.id.btn_login);
        // Fails unless the login starts MainActivity within the wait.
        return next(MainActivity.class);
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    public static void click(View view) {
        view.performClick();
        // ButterKnife's click guard opens again on the next main-looper turn
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The title and every visible text of the screen, one a line. */
    public static String screenText(Activity screen) {
        List<String> texts = new ArrayList<>();
        // The title comes first, in brackets. Screens without a support action bar have none.
        if (screen instanceof AppCompatActivity && ((AppCompatActivity) screen).getSupportActionBar() != null) {
            texts.add("[" + ((AppCompatActivity) screen).getSupportActionBar().getTitle() + "]");
        }
        collect(screen.getWindow().getDecorView(), texts);
        return String.join("\n", texts);
    }

    public static String dialogText(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return String.join("\n", texts);
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view hides its whole subtree, so nothing below it is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts, such as an unfilled EditText, are left out.
            if (text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
