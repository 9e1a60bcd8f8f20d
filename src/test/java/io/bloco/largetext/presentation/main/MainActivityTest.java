/*
 * Drives MainActivity through Robolectric. It covers the editor page with its one-time hint, the
 * show and clear buttons, launch intents that carry a text, saving an image with a notification,
 * and the feedback dialog. The helpers launch with an intent and idle the looper, click and idle,
 * and take the next started activity. They also read the stored history and current theme back
 * through the application component.
 */
package io.bloco.largetext.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import io.bloco.largetext.AndroidApplication;
import io.bloco.largetext.ImmediateSchedulers;
import io.bloco.largetext.R;
import io.bloco.largetext.data.models.Text;
import io.bloco.largetext.data.models.Theme;
import io.bloco.largetext.presentation.show.PortraitShowActivity;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Rule public ImmediateSchedulers schedulers = new ImmediateSchedulers();

  private MainActivity launch(Intent intent) {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    // Runs work posted during setup so the editor, hint and any show request are settled.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private MainActivity launch() {
    // An explicit intent with no extras, so the plain editor opens.
    return launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
  }

  private void click(View view) {
    view.performClick();
    // ButterKnife's click listeners take one click until the main looper runs again.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private Intent nextShow(MainActivity activity) {
    // Robolectric removes the intent it returns, so a second call yields a later start or null.
    return shadowOf(activity).getNextStartedActivity();
  }

  private List<Text> history() {
    return AndroidApplication.getInstance().getApplicationComponent().textRepository().getTexts()
        .toBlocking().first();
  }

  private String currentThemeId() {
    return AndroidApplication.getInstance().getApplicationComponent().themeRepository()
        .getCurrent().toBlocking().first().getId();
  }

  /**
   * The hint shows on the first launch only; the second launch in the same test finds it marked
   * done and has no hint.
   */
  @Test public void launchOpensTheEditorWithTheHintOnlyOnce() {
    MainActivity activity = launch();
    assertEquals(MainPagerAdapter.PAGE_EDIT_TEXT, activity.pager.getCurrentItem());
    assertEquals(3, activity.tabs.getTabCount());
    assertEquals(activity.getString(R.string.main_hint), activity.editText.getEditText().getHint().toString());

    MainActivity second = launch();
    assertNull(second.editText.getEditText().getHint());
  }

  @Test public void showOpensTheShowScreenAndSavesTheText() {
    MainActivity activity = launch();
    activity.editText.getEditText().setText("Hello");
    // A non-blank text starts PortraitShowActivity with the text as EXTRA_TEXT and saves it to
    // history.
    click(activity.show);

    Intent show = nextShow(activity);
    assertEquals(PortraitShowActivity.class.getName(), show.getComponent().getClassName());
    assertEquals("Hello", show.getStringExtra(Intent.EXTRA_TEXT));
    assertEquals("Hello", history().get(0).getContent());
  }

  @Test public void blankTextShowsNothingAndClearEmpties() {
    MainActivity activity = launch();
    // Whitespace only: nothing is started and nothing is saved.
    activity.editText.getEditText().setText("   ");
    click(activity.show);
    assertNull(nextShow(activity));
    assertTrue(history().isEmpty());

    click(activity.clear);
    // editText.getText() is compared to a String here, so clear leaves it as the empty string.
    assertEquals("", activity.editText.getText());
  }

  @Test public void intentWithTextAndThemeSwitchesThemeAndShows() {
    Theme dark = AndroidApplication.getInstance().getApplicationComponent().themeRepository()
        .getThemes().get(1);
    Context context = RuntimeEnvironment.getApplication();
    // Factory.getIntent wraps a Text. Launching with it makes that text's theme current, fills the
    // editor, starts the show screen and saves the text with the theme.
    MainActivity activity = launch(MainActivity.Factory.getIntent(context, new Text("Hi", dark)));

    assertEquals("dark", currentThemeId());
    assertEquals("Hi", activity.editText.getText());
    assertEquals("Hi", nextShow(activity).getStringExtra(Intent.EXTRA_TEXT));
    assertEquals("dark", history().get(0).getThemeId());
  }

  @Test public void sharedTextIsShown() {
    // A share carries no theme, so the current theme stays light.
    Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, "Shared")
        .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
    MainActivity activity = launch(share);

    assertEquals("Shared", nextShow(activity).getStringExtra(Intent.EXTRA_TEXT));
    assertEquals("light", currentThemeId());
  }

  @Test public void saveWritesAPngAndNotifies() {
    MainActivity activity = launch();
    activity.editText.getEditText().setText("Saved");
    // The image is written under files/images with the editor view's width, so it is a rendering
    // of the editor, and exactly one notification is posted.
    click(activity.save);

    // listFiles returns null if the directory was never created, which fails this test.
    File[] files = new File(activity.getFilesDir(), "images").listFiles();
    assertEquals(1, files.length);
    assertTrue(files[0].getName().endsWith(".png"));
    assertEquals(activity.editText.getWidth(), BitmapFactory.decodeFile(files[0].getPath()).getWidth());
    NotificationManager notifications = activity.getSystemService(NotificationManager.class);
    assertEquals(1, shadowOf(notifications).getAllNotifications().size());
  }

  @Test public void feedbackSendsOnlyATypedText() {
    MainActivity activity = launch();
    click(activity.findViewById(R.id.main_feedback));
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // Confirming with an empty field starts nothing.
    click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    assertNull(shadowOf(activity).getNextStartedActivity());

    click(activity.findViewById(R.id.main_feedback));
    dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.edit_text)).setText("Nice app");
    click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));

    Intent mail = shadowOf(activity).getNextStartedActivity();
    // The mail goes out as ACTION_SENDTO with bare "mailto:" data, the typed text as body and
    // "LargeText 2.2.0" as subject.
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertEquals("mailto:", mail.getDataString());
    assertEquals("Nice app", mail.getStringExtra(Intent.EXTRA_TEXT));
    assertEquals("LargeText 2.2.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));

    click(activity.findViewById(R.id.main_feedback));
    dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // The close view dismisses the dialog without starting anything.
    click(dialog.findViewById(R.id.close));
    assertFalse(dialog.isShowing());
  }
}
