/*
 * Receives Firebase Cloud Messaging pushes and shows each one as a system notification that opens
 * MainActivity. A message with a non-empty data map takes its title and text from the "title" and
 * "message" keys and also sends a local "new_notification" broadcast. A message with an empty data
 * map reads its notification payload instead. showNotification builds a one-shot PendingIntent,
 * creates a channel named after the app on Android 8.0 and later, and posts the notification under
 * one fixed id.
 */
package com.britezo.fbdownloader;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.britezo.fbdownloader.activity.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // A non-empty data map decides the path. If the "title" or "message" key is absent,
        // Map.get gives null and that field is shown empty.
        if(data.size() > 0){

            showNotification(data.get("title"), data.get("message"));
            // The broadcast has only the action "new_notification" and no extras, so receivers
            // learn that a message arrived but not what it said. LocalBroadcastManager keeps it
            // inside this app's process.
            Intent intent = new Intent("new_notification");

        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        }else {
            showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
    }

    public final void showNotification(String title, String message){
        Intent intent = new Intent(this, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP reuses a running MainActivity and closes any activities stacked
        // above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The title is passed on to MainActivity under the extra key "Push Notification".
        intent.putExtra("Push Notification", title);
        // Request code 0 with FLAG_ONE_SHOT: the PendingIntent can be used only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,0,intent, PendingIntent.FLAG_ONE_SHOT);

        NotificationManager mNotificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The app name string is used both as the channel id and as its visible name. The
            // builder below must pass the same string, or on Android 8.0 and later the
            // notification has no matching channel.
            NotificationChannel mChannel = new NotificationChannel(getResources().getString(R.string.app_name), getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);

            // Configure the notification channel.
            mChannel.enableLights(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            mNotificationManager.createNotificationChannel(mChannel);
        }

        // The channel id given here is ignored below Android 8.0, where priority and defaults
        // control how the notification is presented.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getResources().getString(R.string.app_name));
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.mipmap.ic_launcher_round);
        builder.setColor(getResources().getColor(R.color.colorAccent));
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round));
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setContentIntent(pendingIntent);
        builder.setSubText(getResources().getString(R.string.app_name));
        // The same PendingIntent also serves as the full-screen intent, so the notification can
        // open MainActivity directly as well as on tap.
        builder.setFullScreenIntent(pendingIntent, true);

        // The fixed id 1 means each new push replaces the notification from the previous push if
        // it is still showing.
        mNotificationManager.notify(1, builder.build());
    }

    /**
     * The refreshed registration token is neither stored nor sent anywhere.
     */
    @Override
    public void onNewToken(String s) {
    }
}
