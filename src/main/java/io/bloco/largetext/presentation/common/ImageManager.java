/*
 * Draws a view into a bitmap, writes that bitmap as a PNG in a subfolder of the app's private
 * files directory, hands the file and the bitmap to the notification displayer, and returns the
 * file.
 */
package io.bloco.largetext.presentation.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves what a view draws as a PNG file in the folder the FileProvider shares, then posts a
 * notification to open or share it.
 */
public class ImageManager {
  private static final String IMAGES_FOLDER = "images";

  private final Context context;
  private final NotificationDisplayer notificationDisplayer;

  public ImageManager(Context context, NotificationDisplayer notificationDisplayer) {
    this.context = context;
    this.notificationDisplayer = notificationDisplayer;
  }

  public File saveImage(View view) throws IOException {
    // The bitmap takes the view's current size, so the view must already be laid out;
    // Bitmap.createBitmap throws for a width or height of 0.
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));

    File folder = new File(context.getFilesDir(), IMAGES_FOLDER);
    // mkdirs runs only when the folder is missing, and its failure becomes an IOException, for
    // example when a plain file already has that name.
    if (!folder.isDirectory() && !folder.mkdirs()) {
      throw new IOException("Could not create " + folder);
    }
    File file = new File(folder, "largetext-" + System.currentTimeMillis() + ".png");
    // The stream is closed before the notification is shown, so the file is complete by then.
    try (OutputStream output = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
    }

    notificationDisplayer.show(file, bitmap);
    return file;
  }
}
