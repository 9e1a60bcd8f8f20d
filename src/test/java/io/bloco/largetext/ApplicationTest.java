/*
 * Tests the data layer through the repositories that the running application's component hands
 * out, under Robolectric. The ImmediateSchedulers rule runs their IO work inline. Each test writes
 * through TextRepository, ThemeRepository or UserRepository and reads the result back with a
 * blocking first(). The tests cover ordering and duplicates, the size limit, blank filtering,
 * deletion, recovery from a corrupt stored value, theme fallback and the hint flags. The
 * assertions assume the first two themes have the ids "light" and "dark".
 */
package io.bloco.largetext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import io.bloco.largetext.common.di.ApplicationComponent;
import io.bloco.largetext.data.TextRepository;
import io.bloco.largetext.data.ThemeRepository;
import io.bloco.largetext.data.UserRepository;
import io.bloco.largetext.data.models.Text;
import io.bloco.largetext.data.models.Theme;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The data layer, through the application's own graph. Its name puts the app in test mode.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {
  /**
   * Without this rule the saves would run on another thread, and await() plus the following reads
   * could race.
   */
  @Rule public ImmediateSchedulers schedulers = new ImmediateSchedulers();

  private ApplicationComponent component;
  private TextRepository texts;
  private Theme light;
  private Theme dark;

  @Before public void setUp() {
    component = AndroidApplication.getInstance().getApplicationComponent();
    texts = component.textRepository();
    List<Theme> themes = component.themeRepository().getThemes();
    // Index 0 is the theme with id "light" and index 1 the one with id "dark", as the string
    // assertions below confirm.
    light = themes.get(0);
    dark = themes.get(1);
  }

  /**
   * Flattens each stored text to "content/themeId", so order and theme are compared as one list;
   * saving "One" with light yields "One/light".
   */
  private List<String> history() {
    List<String> contents = new ArrayList<>();
    // first() blocks for the first emitted list, which is the list currently stored.
    for (Text text : texts.getTexts().toBlocking().first()) {
      contents.add(text.getContent() + "/" + text.getTheme().getId());
    }
    return contents;
  }

  @Test public void runsInTestModeWithItsOwnPreferences() {
    assertEquals(AndroidApplication.Mode.TEST, AndroidApplication.getInstance().getMode());
    texts.saveText(new Text("Hello", light)).await();
    assertTrue(AndroidApplication.getInstance()
        .getSharedPreferences("largetext_test", Context.MODE_PRIVATE).contains("texts"));
  }

  /**
   * A duplicate is the same content with the same theme: "One/dark" is kept beside "One/light",
   * and re-saving "One/light" moves it to the front instead of adding a copy.
   */
  @Test public void savedTextsComeNewestFirstWithoutDuplicates() {
    texts.saveText(new Text("One", light)).await();
    texts.saveText(new Text("Two", dark)).await();
    texts.saveText(new Text("One", dark)).await();
    assertEquals(List.of("One/dark", "Two/dark", "One/light"), history());

    texts.saveText(new Text("One", light)).await();
    assertEquals(List.of("One/light", "One/dark", "Two/dark"), history());
  }

  @Test public void historyKeepsTheNewestHundred() {
    // Saves 101 texts, 0 to 100, so the oldest one ("Text 0") is the one dropped, leaving "Text
    // 100" first and "Text 1" at index 99.
    for (int i = 0; i <= 100; i++) {
      texts.saveText(new Text("Text " + i, light)).await();
    }
    List<String> history = history();
    assertEquals(100, history.size());
    assertEquals("Text 100/light", history.get(0));
    assertEquals("Text 1/light", history.get(99));
  }

  @Test public void blankTextsAreDroppedAndDeleteRemoves() {
    texts.saveText(new Text("Kept", light)).await();
    // Whitespace-only content is never stored and doesn't push anything out.
    texts.saveText(new Text("   ", light)).await();
    texts.saveText(new Text("Gone", light)).await();
    assertEquals(List.of("Gone/light", "Kept/light"), history());

    // Deletion matches by value: a new Text with the same content and theme removes the stored
    // one.
    texts.deleteText(new Text("Gone", light)).await();
    assertEquals(List.of("Kept/light"), history());
  }

  @Test public void unreadableHistoryReadsAsEmpty() {
    // Writes malformed JSON straight under the "texts" key of the test preferences file. It reads
    // back as an empty list, and the next save replaces it.
    AndroidApplication.getInstance().getSharedPreferences("largetext_test", Context.MODE_PRIVATE)
        .edit().putString("texts", "{not json").commit();
    assertEquals(List.of(), history());

    texts.saveText(new Text("After", light)).await();
    assertEquals(List.of("After/light"), history());
  }

  @Test public void currentThemeFallsBackToLight() {
    ThemeRepository themes = component.themeRepository();
    assertEquals("light", themes.getCurrent().toBlocking().first().getId());

    themes.setCurrent(dark);
    assertEquals("dark", themes.getCurrent().toBlocking().first().getId());

    // An unknown id is accepted but getCurrent then yields the light theme.
    themes.setCurrent("no-such-theme");
    assertEquals("light", themes.getCurrent().toBlocking().first().getId());
  }

  @Test public void hintsStartNotDoneAndStayDone() {
    UserRepository user = component.userRepository();
    assertFalse(user.isMainHintDone().toBlocking().first());
    assertFalse(user.isShowHintDone().toBlocking().first());

    // Blocking on the result makes sure the flag is written before it is read; only the main hint
    // changes.
    user.markMainHintAsDone().toBlocking().first();
    assertTrue(user.isMainHintDone().toBlocking().first());
    assertFalse(user.isShowHintDone().toBlocking().first());
  }
}
