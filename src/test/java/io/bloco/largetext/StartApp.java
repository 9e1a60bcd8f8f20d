/*
 * Starts MainActivity under Robolectric, by default with a launcher intent. When the "text" system
 * property is set and non-empty, it uses a plain-text share intent carrying that text instead. The
 * main looper then runs, and if the activity started another one, that activity is built as well.
 * Finally the window's decor view is drawn into an ARGB bitmap and written as a PNG to the
 * "screenshot" property path, target/screenshot.png by default.
 */
package io.bloco.largetext;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import io.bloco.largetext.presentation.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (see the README): launches the app in its host, Robolectric, as the launcher
 * does (or with -Dtext="..." shared to it), and writes a screenshot of the window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test public void start() throws Exception {
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    String text = System.getProperty("text");
    // An empty property counts as unset, so the plain launcher start is used.
    if (text != null && !text.isEmpty()) {
      intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    }
    // Both intents get MainActivity as their explicit component, so the built activity receives
    // the same intent it was given.
    intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
    Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    // Runs main-thread work posted during setup, for up to one second, so the first screen has
    // drawn its content or started the show screen.
    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

    // A shown text opens the show screen on top: capture that one.
    Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
    // Only the first started activity is followed; anything it starts in turn is not built.
    if (next != null) {
      // The class is loaded from the intent's component name, and asSubclass throws if it is not
      // an Activity.
      activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
          .asSubclass(Activity.class), next).setup().get();
      ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    View window = activity.getWindow().getDecorView();
    // Uses the laid-out window size; a zero width or height would make createBitmap throw.
    Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    window.draw(new Canvas(bitmap));
    // A relative path resolves against the working directory; the absolute form is what gets
    // printed.
    File file = new File(System.getProperty("screenshot", "target/screenshot.png")).getAbsoluteFile();
    // Creates the directory on a first run, since FileOutputStream won't.
    file.getParentFile().mkdirs();
    try (OutputStream output = new FileOutputStream(file)) {
      // PNG is lossless, so the quality value of 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
    }
    System.out.println("Screenshot: " + file);
  }
}
