/*
 * Shows an app-update download as a progress notification. The constructor sets up one shared
 * builder, and the other methods all post or remove under the fixed id 1. Callers construct it,
 * call show, call updateProgress as progress arrives, and call cancel when done; each post under
 * id 1 replaces the previous notification rather than adding another.
 */
package com.fentafen.temperaturectrl.widget.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.fentafen.temperaturectrl.MainActivity;
import com.fentafen.temperaturectrl.R;

/**
 * 文件下载进度通知
 */
public class DownloadNotification {

    private final NotificationManager notificationManager;
    private NotificationCompat.Builder builder = null;
    private Context context;

    public DownloadNotification(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.context = context;
        // From Android O a notification needs a channel, so the app name serves as both channel id
        // and channel name, and the builder must be given that same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(context.getString(R.string.app_name), context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);

            builder = new NotificationCompat.Builder(context, context.getString(R.string.app_name));
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        builder.setTicker(context.getString(R.string.app_updating));
        builder.setContentText(context.getString(R.string.app_updating));
        builder.setAutoCancel(false);
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.drawable.ic_logo);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logo));
        // A maximum of 100 makes progress a percentage, so a progress of 45 fills 45% of the bar;
        // it starts empty until updateProgress is called.
        builder.setProgress(100, 0, false);
        Intent notificationIntent = new Intent(context, MainActivity.class);
        // Tapping the notification opens MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, notificationIntent, 0);
        builder.setContentIntent(pendingIntent);
        builder.setDefaults(Notification.DEFAULT_ALL);
        // Sound and vibration only for the first post, not for each progress update.
        builder.setOnlyAlertOnce(true);
    }

    public void show() {
        Notification notification = builder.build();
        notificationManager.notify(1, notification);
    }

    public void updateProgress(int progress) {
        if (builder == null) return;

        builder.setContentTitle(context.getString(R.string.app_updating));
        // 当设置了进度的最大值之后, 也就是`setProgress`方法的第一个参数设置为非0
        // 系统会根据这两个参数来绘制进度条的长度
        builder.setProgress(100, progress, false);
        builder.setTicker("");
        // Rebuilding from the same builder keeps the icons, intent and defaults set in the
        // constructor and changes only the title, progress and ticker.
        notificationManager.notify(1, builder.build());
    }

    public void cancel() {
        if (notificationManager != null) {
            // Removes whatever show or updateProgress last posted under id 1.
            notificationManager.cancel(1);
        }
    }
}
