/*
 * Drives the main screen through `login()`, with everything running on Robolectric's main looper
 * and polled with `waitUntil`. The tab test checks that each bottom tab sets the action bar title
 * and shows its own view, with no dialog left open. The update test sets the server's newest
 * version to a forced 1.0.1 and accepts the prompt. It then checks the progress dialog and
 * notification, the install intent, and the saved file byte for byte. It also covers a second
 * download after the file is deleted, and a save path that cannot be written.
 */
package com.fentafen.temperaturectrl;

import static com.fentafen.temperaturectrl.AppDriver.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.fentafen.temperaturectrl.net.download.DownloadManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * The main screen: its two tabs, and the update check on start (download with progress, then the install prompt).
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void tabsSetTheTitleAndTheSameVersionAsksNothing() {
        // `login` returns the `MainActivity` it reached, so the tabs can be clicked on that same
        // instance.
        MainActivity main = login(PHONE, PASSWORD);
        waitUntil("the device list", () -> ((RecyclerView) main.findViewById(R.id.recycler_main)).getChildCount() > 0);
        assertEquals(app().getString(R.string.title_device), main.getSupportActionBar().getTitle().toString());
        assertFalse(dialog().isShowing()); // the login's loading dialog, closed

        click(main, R.id.navigation_mine);
        assertEquals(app().getString(R.string.title_mine), main.getSupportActionBar().getTitle().toString());
        assertTrue(main.findViewById(R.id.tv_logout).isShown());
        click(main, R.id.navigation_device);
        assertEquals(app().getString(R.string.title_device), main.getSupportActionBar().getTitle().toString());
        assertTrue(main.findViewById(R.id.recycler_main).isShown());
    }

    /**
     * Needs the server to still offer 1.0.1. It logs in again and confirms the prompt, which
     * starts a fresh download into the same save path.
     */
    private static void acceptUpdate() {
        login(PHONE, PASSWORD);
        waitUntil("the update dialog", () -> dialog() instanceof AlertDialog);
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void aNewerForcedVersionIsDownloadedThenOfferedToInstall() throws IOException {
        // A forced 1.0.1 is newer than the installed version, so the prompt appears on login. The
        // `finally` block puts back 1.0.0, unforced, so other tests log in without a prompt.
        server().setNewestVersion("1.0.1", true);
        try {
            login(PHONE, PASSWORD);
            waitUntil("the update dialog", () -> dialog() instanceof AlertDialog);
            AlertDialog tip = (AlertDialog) dialog();
            assertTrue(dialogText(tip).contains("发现新版本 1.0.1"));
            assertTrue(dialogText(tip).contains("必须更新"));
            // A forced update hides the negative button, leaving no way to skip it.
            assertFalse(tip.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());

            NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
            Dialog downloading;
            // the stand-in answers the download only once the test lets go of it
            synchronized (server()) {
                // Holding the server's monitor keeps the download from finishing, so the progress
                // dialog and the single notification can be seen while it is still running.
                click(tip.getButton(DialogInterface.BUTTON_POSITIVE));
                downloading = dialog();
                assertTrue(downloading.isShowing());
                assertTrue(dialogText(downloading).contains(app().getString(R.string.app_updating)));
                assertEquals(1, shadowOf(notifications).size());
                // `FLAG_ONLY_ALERT_ONCE` lets the progress updates replace the notification
                // without sounding again each time.
                assertTrue((shadowOf(notifications).getAllNotifications().get(0).flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
            }
            Intent[] install = new Intent[1];
            // The one-element array lets the lambda hand out the intent it polled, because a
            // lambda can only capture effectively final locals.
            waitUntil("the install prompt", () -> (install[0] = shadowOf(app()).getNextStartedActivity()) != null);
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            assertEquals("com.fentafen.temperaturectrl.provider", install[0].getData().getAuthority());
            assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            File apk = new File(DownloadManager.getInstance().getInfo().getSavePath());
            // The intent's content URI must end in the name of the file `DownloadManager` wrote.
            assertEquals(apk.getName(), install[0].getData().getLastPathSegment());
            byte[] served;
            // Fetches the APK straight from the server, so the saved copy can be compared byte for
            // byte.
            try (InputStream in = new URL(server().baseUrl() + "static/app-1.0.1.apk").openStream()) {
                served = in.readAllBytes();
            }
            assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
            // When the download finishes, the bar is at 100, the dialog is closed and the
            // notification is removed.
            assertEquals(100, ((ProgressBar) downloading.findViewById(R.id.pb)).getProgress());
            assertFalse(downloading.isShowing());
            assertEquals(0, shadowOf(notifications).size());

            // the same update again in this process is downloaded from its first byte
            assertTrue(apk.delete());
            acceptUpdate();
            waitUntil("the install prompt again", () -> shadowOf(app()).getNextStartedActivity() != null);
            assertArrayEquals(served, Files.readAllBytes(apk.toPath()));

            // a download that cannot be written is reported, and nothing is offered to install
            assertTrue(apk.delete() && apk.mkdir());
            acceptUpdate();
            // The toast must name the file. `assertNull` then shows that no install activity was
            // started.
            waitUntil("the write error", () -> toast() != null && toast().contains(apk.getName()));
            assertNull(shadowOf(app()).getNextStartedActivity());
        } finally {
            server().setNewestVersion("1.0.0", false);
        }
    }
}
