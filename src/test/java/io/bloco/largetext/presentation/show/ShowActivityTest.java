/*
 * Tests the full-screen show screens and the text-size helper. show() builds a BaseShowActivity
 * subclass with the text in EXTRA_TEXT and idles the main looper, and the same helper serves both
 * the portrait and landscape screens. Native graphics mode gives the text layouts real
 * measurements, which the fit and size checks use. The tests cover themed rendering, the
 * first-time hint, double tap to close, the flip by orientation angle, and the size helper's
 * rules.
 */
package io.bloco.largetext.presentation.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import io.bloco.largetext.AndroidApplication;
import io.bloco.largetext.ImmediateSchedulers;
import io.bloco.largetext.R;
import io.bloco.largetext.data.ThemeRepository;
import io.bloco.largetext.data.models.Theme;
import io.bloco.largetext.presentation.common.TypefaceLoader;
import io.bloco.largetext.presentation.main.LargeTextSizeLayoutHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowActivityTest {
  @Rule public ImmediateSchedulers schedulers = new ImmediateSchedulers();

  private <T extends BaseShowActivity> T show(Class<T> screen, String text) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
        .putExtra(Intent.EXTRA_TEXT, text);
    T activity = Robolectric.buildActivity(screen, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private ThemeRepository themes() {
    return AndroidApplication.getInstance().getApplicationComponent().themeRepository();
  }

  @Test public void showsTheTextInTheCurrentThemeAtASizeThatFits() {
    // The theme at index 6 is made current; its foreground colour is checked against
    // R.color.taxi_foreground below.
    Theme taxi = themes().getThemes().get(6);
    themes().setCurrent(taxi);
    PortraitShowActivity activity = show(PortraitShowActivity.class, "Hello there");
    LargeTextView view = activity.textView;

    assertEquals("Hello there", view.textView.getText().toString());
    assertEquals(View.VISIBLE, view.textView.getVisibility());
    assertEquals(ContextCompat.getColor(activity, R.color.taxi_foreground), view.textView.getCurrentTextColor());
    assertEquals(taxi, view.theme);
    // The bars stay hidden in sticky immersive mode.
    assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY,
        activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    float size = view.textView.getTextSize();
    // The chosen size lies strictly between the view's min and max. The laid-out text is shorter
    // than the view, and every line is narrower than it.
    assertTrue(size > view.defaultMinTextSize && size < view.defaultMaxTextSize);
    assertTrue(view.textView.getLayout().getHeight() < view.getHeight());
    for (int line = 0; line < view.textView.getLayout().getLineCount(); line++) {
      assertTrue(view.textView.getLayout().getLineWidth(line) < view.getWidth());
    }
  }

  @Test public void firstShowDisplaysTheHintUntilTapped() {
    // The hint is visible on the first show and hidden by a tap. The second show finds it done and
    // keeps it gone.
    PortraitShowActivity first = show(PortraitShowActivity.class, "One");
    assertEquals(View.VISIBLE, first.hint.getVisibility());
    first.hint.performClick();
    assertEquals(View.GONE, first.hint.getVisibility());

    PortraitShowActivity second = show(PortraitShowActivity.class, "Two");
    assertEquals(View.GONE, second.hint.getVisibility());
  }

  @Test public void doubleTapCloses() {
    PortraitShowActivity activity = show(PortraitShowActivity.class, "Bye");
    long start = SystemClock.uptimeMillis();
    // Two taps at (100, 100): down at 0 ms, up at 50, then down at 150 and up at 200, close enough
    // to count as a double tap.
    int[] offsets = {0, 50, 150, 200};
    int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
    for (int i = 0; i < offsets.length; i++) {
      long time = start + offsets[i];
      activity.textView.dispatchTouchEvent(MotionEvent.obtain(time - offsets[i] % 100, time, actions[i], 100, 100, 0));
    }
    assertTrue(activity.isFinishing());
  }

  @Test public void flippedRangeTurnsTheTextUpsideDown() {
    PortraitShowActivity portrait = show(PortraitShowActivity.class, "Up");
    // In portrait, 180 turns the text container upside down and 10 sets it back to 0. In
    // landscape, 45 flips it and 136 does not.
    portrait.updateTextView(180);
    assertEquals(180f, portrait.textView.textContainer.getRotation(), 0f);
    portrait.updateTextView(10);
    assertEquals(0f, portrait.textView.textContainer.getRotation(), 0f);

    LandscapeShowActivity landscape = show(LandscapeShowActivity.class, "Side");
    landscape.updateTextView(45);
    assertEquals(180f, landscape.textView.textContainer.getRotation(), 0f);
    landscape.updateTextView(136);
    assertEquals(0f, landscape.textView.textContainer.getRotation(), 0f);
  }

  @Test public void sizeHelperRules() {
    Resources resources = RuntimeEnvironment.getApplication().getResources();
    LargeTextSizeLayoutHelper helper = new LargeTextSizeLayoutHelper(
        new TypefaceLoader(RuntimeEnvironment.getApplication().getAssets()), resources);
    Theme light = themes().getThemes().get(0);

    // A size that fits comes back as it is; no text or no theme gives the max.
    assertEquals(10, helper.getTextSize("a", light, 1000, 1000, 10, 1));
    assertEquals(70, helper.getTextSize("", light, 10, 10, 70, 1));
    assertEquals(70, helper.getTextSize("Text", null, 10, 10, 70, 1));

    // Too large: the size shrinks in 7.5% steps (100, 92, 85, ...) until the text fits.
    int size = helper.getTextSize("Hello world", light, 300, 1000, 100, 1);
    // Rebuilds the helper's step sequence from 100 until it reaches or passes the result, e.g. 85
    // minus ceil(6.375) gives 78. Equality proves the result lies on that sequence.
    int step = 100;
    while (step > size) {
      step -= (int) Math.ceil(0.075 * step);
    }
    assertEquals(step, size);
    assertTrue(size < 100);

    // Text with an emoji is capped.
    int emojiMax = Math.round(resources.getDimension(R.dimen.text_max_with_emoji));
    assertEquals(emojiMax, helper.getTextSize("\ud83d\ude00", light, 10000, 10000, 10000, 1));
  }
}
