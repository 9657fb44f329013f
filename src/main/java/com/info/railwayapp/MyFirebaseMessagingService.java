package com.info.railwayapp;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.info.commonFunction.CommonFunction;

import java.util.Map;

/**
 * Receives the push token and the pushed messages. The token is stored as "Token_id", which the
 * home screen registers with the IMEI, and is announced by the "push_notification_token_id"
 * broadcast. Each message is posted as a notification that opens its screen: a reply to a report
 * ("revertMsg") opens Gcm_demo_clientActivity, a message with an image ("tit", "msg", "img")
 * opens PuseDialogeActivity, and any other ("title", "type", "message") opens
 * NotificationDetailsActivity.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        Log.d("android_token_id", token);
        CommonFunction.setPreferences(this, "Token_id", token);
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(new Intent("push_notification_token_id").putExtra("tokenId", token));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        Intent intent;
        String title, message;
        if (data.containsKey("revertMsg")) {
            title = getString(R.string.app_name);
            message = data.get("revertMsg");
            intent = new Intent(this, Gcm_demo_clientActivity.class).putExtra("revertMsg", message);
        } else if (data.containsKey("img")) {
            title = data.get("tit");
            message = data.get("msg");
            intent = new Intent(this, PuseDialogeActivity.class)
                    .putExtra("tit", title).putExtra("msg", message).putExtra("img", data.get("img"));
        } else {
            title = data.get("title");
            message = data.get("message");
            intent = new Intent(this, NotificationDetailsActivity.class)
                    .putExtra("notificatioin_title", title)
                    .putExtra("notificatioin_type", data.get("type"))
                    .putExtra("notificatioin_message", message);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int id = (int) System.currentTimeMillis();
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_ONE_SHOT));
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification.build());
    }
}
