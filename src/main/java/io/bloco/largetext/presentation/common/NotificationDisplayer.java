/*
 * Posts a notification for a saved image: show turns the file into a content URI through
 * FileProvider and builds pending intents to open or share it. It creates the notification channel
 * on Android O and later, then posts a big-picture notification previewing the bitmap. Every post
 * uses the same ID, so a new one replaces the last.
 */
package io.bloco.largetext.presentation.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import io.bloco.largetext.R;
import io.bloco.largetext.presentation.IntentHelper;

import java.io.File;

import javax.inject.Inject;

public class NotificationDisplayer {
  private static final int NOTIFICATION_ID = 1;
  private static final String NOTIFICATION_CHANNEL = "LargeText";
  private static final String NOTIFICATION_CHANNEL_ID = "LT1";

  private final Context appContext;

  @Inject IntentHelper intentHelper;

  @Inject NotificationDisplayer(Context appContext) {
    this.appContext = appContext;
  }

  public void show(File file, Bitmap bitmap) {
    Uri uri = getFileUri(file);

    Intent viewIntent = new Intent();
    viewIntent.setAction(Intent.ACTION_VIEW);
    viewIntent.setDataAndType(uri, "image/*");
    // The read grant lets the viewing app open a content URI served by this app's provider.
    viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    PendingIntent viewPendingIntent = PendingIntent.getActivity(appContext, 0, viewIntent,
        PendingIntent.FLAG_UPDATE_CURRENT);

    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("image/png");
    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
    // Both pending intents use request code 0 yet stay distinct, since their intents differ in
    // action; FLAG_UPDATE_CURRENT refreshes extras of a matching earlier one.
    PendingIntent sharePendingIntent = PendingIntent.getActivity(appContext, 0, shareIntent,
        PendingIntent.FLAG_UPDATE_CURRENT);

    // Channels exist only from API 26; creating one whose ID already exists leaves the existing
    // channel in place.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      int importance = NotificationManager.IMPORTANCE_DEFAULT;
      NotificationChannel channel =
          new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL, importance);
      NotificationManagerCompat.from(appContext).createNotificationChannel(channel);
    }

    Notification notification = new NotificationCompat.Builder(appContext, NOTIFICATION_CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_save)
        .setContentTitle(appContext.getString(R.string.saved_image))
        .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap))
        .setDefaults(Notification.DEFAULT_ALL)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .addAction(R.drawable.ic_save, appContext.getString(R.string.saved_image_action),
            viewPendingIntent)
        .addAction(R.drawable.ic_share, appContext.getString(R.string.share),
            sharePendingIntent)
        .setContentIntent(viewPendingIntent)
        .build();
    NotificationManagerCompat.from(appContext).notify(NOTIFICATION_ID, notification);
  }

  private Uri getFileUri(File file) {
    // The authority is the package name plus ".provider", which must match a FileProvider declared
    // for this app; a file outside its configured paths makes the call throw.
    return FileProvider.getUriForFile(appContext, appContext.getPackageName() + ".provider", file);
  }
}
