/*
 * Exercises the history page of MainActivity. Texts are saved through the repository before
 * launch, then the page is found as a child of the main pager. The tests check its RecyclerView
 * cells, the empty view, tap and long-press handling, and the dynamic shortcuts against what is
 * stored. Every launch idles the main looper so the list has loaded and bound before assertions.
 */
package io.bloco.largetext.presentation.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import io.bloco.largetext.AndroidApplication;
import io.bloco.largetext.ImmediateSchedulers;
import io.bloco.largetext.R;
import io.bloco.largetext.common.di.ApplicationComponent;
import io.bloco.largetext.data.models.Text;
import io.bloco.largetext.data.models.Theme;
import io.bloco.largetext.presentation.main.MainActivity;
import io.bloco.largetext.presentation.main.MainPagerAdapter;
import io.bloco.largetext.presentation.show.LargeTextView;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Each test starts with no saved texts; the empty-view test relies on that.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryViewTest {
  @Rule public ImmediateSchedulers schedulers = new ImmediateSchedulers();

  private ApplicationComponent component;
  private Theme light;
  private Theme dark;

  @Before public void setUp() {
    component = AndroidApplication.getInstance().getApplicationComponent();
    // Index 0 is the "light" theme and index 1 the "dark" one, as the id checks below assume.
    light = component.themeRepository().getThemes().get(0);
    dark = component.themeRepository().getThemes().get(1);
  }

  /**
   * await() blocks until the write is done, so a following launch already sees the text.
   */
  private void save(String content, Theme theme) {
    component.textRepository().saveText(new Text(content, theme)).await();
  }

  private MainActivity launch() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Lets the main looper deliver the loaded texts to the list before the caller inspects it.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private HistoryView history(MainActivity activity) {
    // Relies on the pager's children being in page order, so the child at PAGE_HISTORY is the
    // history page.
    return (HistoryView) pager(activity).getChildAt(MainPagerAdapter.PAGE_HISTORY);
  }

  private ViewPager pager(MainActivity activity) {
    return activity.findViewById(R.id.main_pager);
  }

  private LargeTextView cell(HistoryView view, int position) {
    // findViewHolderForAdapterPosition returns null for a position that isn't laid out, so only
    // on-screen cells can be read this way.
    return ((TextItemView) view.list.findViewHolderForAdapterPosition(position).itemView).largeTextView;
  }

  private List<Text> texts() {
    return component.textRepository().getTexts().toBlocking().first();
  }

  /**
   * Each cell keeps the theme its text was saved with, whatever the current theme is, and the
   * newest text comes first.
   */
  @Test public void listsTheTextsNewestFirstEachInItsTheme() {
    save("Old", light);
    save("New", dark);
    HistoryView view = history(launch());

    assertEquals(View.VISIBLE, view.list.getVisibility());
    assertEquals(View.GONE, view.empty.getVisibility());
    assertEquals(2, view.list.getAdapter().getItemCount());
    assertEquals("New", cell(view, 0).textView.getText().toString());
    assertEquals(dark, cell(view, 0).theme);
    assertEquals("Old", cell(view, 1).textView.getText().toString());
    assertEquals(light, cell(view, 1).theme);
  }

  @Test public void emptyHistoryShowsTheEmptyView() {
    HistoryView view = history(launch());
    assertEquals(View.VISIBLE, view.empty.getVisibility());
    assertEquals(View.GONE, view.list.getVisibility());
  }

  @Test public void tapPutsTheTextAndItsThemeIntoTheEditor() {
    save("Pick me", dark);
    MainActivity activity = launch();
    HistoryView view = history(activity);
    // A tap on the cell fills the editor, makes the text's theme current and switches the pager to
    // the edit page.
    view.list.findViewHolderForAdapterPosition(0).itemView.performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals("Pick me",
        ((EditText) activity.findViewById(R.id.item_large_edit_text_text)).getText().toString());
    assertEquals("dark", component.themeRepository().getCurrent().toBlocking().first().getId());
    assertEquals(MainPagerAdapter.PAGE_EDIT_TEXT, pager(activity).getCurrentItem());
  }

  @Test public void longPressAsksBeforeDeleting() {
    save("Keep", light);
    save("Delete", light);
    HistoryView view = history(launch());

    // "Delete" was saved last, so it sits at position 0. The negative button leaves both texts,
    // and the positive one then removes only that text.
    view.list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, texts().size());

    view.list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
    dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, texts().size());
    assertEquals("Keep", texts().get(0).getContent());
    // The adapter is updated as well as the stored list, without relaunching.
    assertEquals(1, view.list.getAdapter().getItemCount());
  }

  @Test public void theFiveNewestTextsBecomeShortcuts() {
    // Six texts are saved with "Text 6" newest and dark. Only the five newest become shortcuts, so
    // "Text 1" must be missing.
    for (int i = 1; i <= 6; i++) {
      save("Text " + i, i == 6 ? dark : light);
    }
    MainActivity activity = launch();

    List<ShortcutInfo> shortcuts =
        activity.getSystemService(ShortcutManager.class).getDynamicShortcuts();
    assertEquals(5, shortcuts.size());
    // If no shortcut is labelled "Text 6", the intent stays null and the assertions below fail.
    Intent intent = null;
    for (ShortcutInfo shortcut : shortcuts) {
      assertNotEquals("Text 1", shortcut.getLongLabel().toString());
      if (shortcut.getLongLabel().toString().equals("Text 6")) {
        intent = shortcut.getIntent();
      }
    }
    assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    // The shortcut intent reopens MainActivity with the content in "text" and the theme id in
    // "theme".
    assertEquals("Text 6", intent.getStringExtra("text"));
    assertEquals("dark", intent.getStringExtra("theme"));
  }
}
