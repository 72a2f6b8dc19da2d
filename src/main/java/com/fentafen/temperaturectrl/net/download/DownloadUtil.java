/*
 * Drives the app-upgrade flow. A prompt dialog comes first, then an APK download through the
 * shared DownloadManager with a notification and, for forced updates, a progress dialog. Once the
 * download is done, the file goes to the system installer.
 */
package com.fentafen.temperaturectrl.net.download;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.base.BaseActivity;
import com.fentafen.temperaturectrl.bean.response.NewestVersionResponseBean;
import com.fentafen.temperaturectrl.widget.dialog.DownloadingDialog;
import com.fentafen.temperaturectrl.widget.notification.DownloadNotification;

import java.io.File;

/**
 * 下载帮助类，主要用于APP升级
 */
public class DownloadUtil {
    /**
     * isEnforce 0 makes the prompt cancellable with a cancel button; any other value leaves only
     * the update button and blocks dismissal. Content is rendered as HTML.
     */
    public static void showDownloadTipDialog(Context context, NewestVersionResponseBean responseBean, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(responseBean.getTitle())
                .setCancelable(responseBean.getIsEnforce() == 0)
                .setMessage(Html.fromHtml(responseBean.getContent()))
                .setPositiveButton(R.string.update, listener);
        if (responseBean.getIsEnforce() == 0) {
            builder.setNegativeButton(R.string.cancel, null);
        }
        builder.show();
    }

    public static void downloadApk(BaseActivity activity, String url, boolean enforce) {
        DownloadingDialog downloadingDialog = new DownloadingDialog(activity);
        if (enforce) {
            downloadingDialog.show();
        }
        DownloadNotification notification = new DownloadNotification(activity);
        notification.show();
        DownloadManager downloadManager = DownloadManager.getInstance();
        // Replaces any listener set earlier on the shared manager.
        downloadManager.setProgressListener(new DownloadManager.ProgressListener() {
            @Override
            public void onProgressChanged(long readLength, long contentLength, boolean done) {
                if (enforce) {
                    downloadingDialog.update(readLength, contentLength, done);
                }
                // Float division, e.g. 250 of 1000 gives 25; with contentLength 0 the result casts
                // to Integer.MAX_VALUE, or to 0 when nothing is read.
                int progress = (int) ((readLength * 100.0f) / contentLength);
                notification.updateProgress(progress);
                // On completion the notification goes away and the installer opens the path
                // recorded in the manager's info.
                if (done) {
                    notification.cancel();
                    installApp(activity, new File(downloadManager.getInfo().getSavePath()));
                }
            }

            @Override
            public void onError(String msg) {
                activity.showToast(msg);
            }
        });
        // The application context only supplies the save directory; the activity is kept for the
        // UI callbacks.
        downloadManager.start(activity.getApplicationContext(), url);
    }

    public static void installApp(Context context, File file) {
        // A null or missing file returns without notice.
        if (file == null) {
            return;
        }
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri;
        // From N on, the file is shared as a content URI through the FileProvider authority of the
        // package name plus ".provider", with read permission granted; older releases pass a file
        // URI with a new-task flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } else {
            uri = Uri.fromFile(file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);

    }
}
