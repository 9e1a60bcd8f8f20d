/*
 * Holds the fixed list of display themes and the id of the chosen one, kept in shared preferences.
 * The constructor builds the list with createThemes before reading the default theme, since
 * getDefaultTheme looks the default up in that list. getCurrent maps each stored id to a Theme
 * through findById, and TextRepository uses findById to attach themes to history items. Any id
 * that matches no theme resolves to the default light theme.
 */
package io.bloco.largetext.data;

import android.content.SharedPreferences;
import android.widget.ImageView;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import io.bloco.largetext.R;
import io.bloco.largetext.common.di.PerApplication;
import io.bloco.largetext.data.models.Theme;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@PerApplication
public class ThemeRepository {
  /**
   * Preference key that stores the current theme id.
   */
  private static final String CURRENT_THEME_KEY = "theme";
  /**
   * createThemes must keep a theme with this id. findById falls back to getDefaultTheme, which
   * calls findById with this id, so without a match the two would call each other without end.
   */
  public static final String DEFAULT_THEME_ID = "light";

  /**
   * Reactive handle on the stored theme id. Reads return the light id when the key is absent.
   */
  private final Preference<String> currentTheme;
  /**
   * Built once per repository and handed out as is by getThemes.
   */
  private final List<Theme> themes;

  @Inject
  public ThemeRepository(SharedPreferences sharedPreferences) {
    // Must run before getDefaultTheme below, which searches this list. With themes still null, the
    // loop in findById would throw.
    themes = createThemes();
    RxSharedPreferences rxSharedPreferences = RxSharedPreferences.create(sharedPreferences);
    Theme defaultTheme = getDefaultTheme();
    currentTheme = rxSharedPreferences.getString(CURRENT_THEME_KEY, defaultTheme.getId());
  }

  /**
   * Stores only the theme's id, not the object itself.
   */
  public void setCurrent(Theme theme) {
    setCurrent(theme.getId());
  }

  public void setCurrent(String themeId) {
    // Any string is accepted. An id with no theme still reads back as the default theme.
    currentTheme.set(themeId);
  }

  /**
   * Emits the stored theme now and after every later setCurrent or clear, with each id mapped
   * through findById.
   */
  public Observable<Theme> getCurrent() {
    return currentTheme.asObservable()
        .map(themeId -> findById(themeId));
  }

  /**
   * Searches the list in order for an exact id match. A null or unknown id returns the default
   * theme, never null.
   */
  Theme findById(String themeId) {
    for (Theme theme : themes) {
      if (theme.getId().equals(themeId)) {
        return theme;
      }
    }
    return getDefaultTheme();
  }

  /**
   * findById maps a null id to the default theme, so getCurrent then yields the light theme.
   */
  public void clear() {
    currentTheme.set(null);
  }

  /**
   * Returns the internal list itself, so a caller's changes also change what findById searches.
   */
  public List<Theme> getThemes() {
    return themes;
  }

  Theme getDefaultTheme() {
    return findById(DEFAULT_THEME_ID);
  }

  /**
   * Builds new Theme objects on each call, in list order. The first two themes set no premium
   * product, then come two groups of eight, and each group names one premium product.
   */
  public static List<Theme> createThemes() {
    // Double-brace initialisation: an anonymous ArrayList subclass whose instance block calls add
    // for each theme in turn.
    return new ArrayList<Theme>() {{
      // One local is reused for each entry. Every block assigns a fresh Theme before filling it,
      // so no two entries share an object.
      Theme theme;

      theme = new Theme();
      theme.setId(DEFAULT_THEME_ID);
      theme.setNameRes(R.string.theme_light);
      theme.setAccessibilityText(R.string.accessibility_theme_light);
      theme.setBackgroundColorRes(R.color.light_background);
      theme.setForegroundColorRes(R.color.light_foreground);
      // Typeface values are font file names passed to Theme as strings. The same file can serve
      // several themes, as Lato-Black.ttf does here and for dark.
      theme.setTypeface("Lato-Black.ttf");
      // Line multiplier passed to Theme. The values in this list range from 0.6f for party to 1f
      // for direction2.
      theme.setTypefaceLineMult(0.85f);
      add(theme);

      theme = new Theme();
      // Ids must stay unique. findById returns the first match, so a second theme with the same id
      // could never be found.
      theme.setId("dark");
      theme.setNameRes(R.string.theme_dark);
      theme.setAccessibilityText(R.string.accessibility_theme_dark);
      theme.setBackgroundColorRes(R.color.dark_background);
      theme.setForegroundColorRes(R.color.dark_foreground);
      theme.setTypeface("Lato-Black.ttf");
      theme.setTypefaceLineMult(0.85f);
      add(theme);

      theme = new Theme();
      theme.setId("thisway");
      theme.setNameRes(R.string.theme_thisway);
      theme.setAccessibilityText(R.string.accessibility_theme_thisway);
      // Themes from here on add a background drawable as well as a colour, except express, drink,
      // love and wish.
      theme.setBackgroundDrawableRes(R.drawable.theme_back_thisway);
      theme.setBackgroundColorRes(R.color.thisway_background);
      theme.setForegroundColorRes(R.color.thisway_foreground);
      theme.setTypeface("TitilliumWeb-Bold.ttf");
      theme.setTypefaceLineMult(0.75f);
      // First theme tied to the themes_action product. The next seven, through warning, use the
      // same product.
      theme.setPremiumProduct("themes_action");
      add(theme);

      theme = new Theme();
      theme.setId("sales");
      theme.setNameRes(R.string.theme_sales);
      theme.setAccessibilityText(R.string.accessibility_theme_sales);
      theme.setBackgroundDrawableRes(R.drawable.theme_back_sales);
      theme.setBackgroundColorRes(R.color.sales_background);
      theme.setForegroundColorRes(R.color.sales_foreground);
      theme.setTypeface("YatraOne-Regular.ttf");
      theme.setTypefaceLineMult(0.7f);
      theme.setPremiumProduct("themes_action");
      add(theme);

      theme = new Theme();
      theme.setId("disco");
      theme.setNameRes(R.string.theme_disco);
      theme.setAccessibilityText(R.string.accessibility_theme_disco);
      theme.setBackgroundDrawableRes(R.drawable.theme_back_disco);
      // Disco and direction2 are the only themes that also set a small background drawable.
      theme.setBackgroundSmallDrawableRes(R.drawable.theme_back_disco_small);
      theme.setBackgroundColorRes(R.color.disco_background);
      theme.setForegroundColorRes(R.color.disco_foreground);
      theme.setTypeface("Notable-Regular.ttf");
      theme.setTypefaceLineMult(0.9f);
      theme.setPremiumProduct("themes_action");
      add(theme);

      theme = new Theme();
      theme.setId("direction2");
      theme.setNameRes(R.string.theme_direction2);
      theme.setAccessibilityText(R.string.accessibility_theme_direction2);
      theme.setBackgroundDrawableRes(R.drawable.theme_back_direction2);
      theme.setBackgroundSmallDrawableRes(R.drawable.theme_back_direction2_small);
      theme.setBackgroundColorRes(R.color.direction2_background);
      theme.setForegroundColorRes(R.color.direction2_foreground);
      theme.setTypeface("Sunflower-Bold.ttf");
      theme.setTypefaceLineMult(1f);
      theme.setPremiumProduct("themes_action");
      add(theme);

      theme = new Theme();
      theme.setId("taxi");
      theme.setNameRes(R.string.theme_taxi);
      theme.setAccessibilityText(R.string.accessibility_theme_taxi);
      theme.setBackgroundDrawableRes(R.drawable.theme_back_taxi);
      theme.setBackgroundColorRes(R.color.taxi_background);
      theme.setForegroundColorRes(R.color.taxi_foreground);
      theme.setTypeface("PassionOne-Regular.ttf");
      theme.setTypefaceLineMult(0.9f);
      // Taxi and airport are the only themes that set a background scale type, here FIT_XY. The
      // rest keep whatever Theme holds by default.
      theme.setBackgroundScaleType(ImageView.ScaleType.FIT_XY);
      theme.setPremiumProduct("themes_action");
      add(theme);

      theme = new Theme();
      theme.setId("wifi");
      theme.setNameRes(R.string.theme_wifi);
      theme.setAccessibilityText(R.string.accessibility_theme_wifi);
      theme.setBackgroundDrawableRes(R.drawable.theme_back_wifi);
      theme.setBackgroundColorRes(R.color.wifi_background);
      theme.setForegroundColorRes(R.color.wifi_foreground);
      theme.setTypeface("Montserrat-Bold.ttf");
      theme.setTypefaceLineMult(0.95f);
      theme.setPremiumProduct("themes_action");
      add(theme);

      theme = new Theme();
      theme.setId("airport");
      theme.setNameRes(R.string.theme_airport);
      theme.setAccessibilityText(R.string.accessibility_theme_airport);
      theme.setBackgroundDrawableRes(R.drawable.theme_back_airport);
      theme.setBackgroundColorRes(R.color.airport_background);
      theme.setForegroundColorRes(R.color.airport_foreground);
      theme.setTypeface("Marcellus-Regular.ttf");
      theme.setTypefaceLineMult(0.8f);
      theme.setBackgroundScaleType(ImageView.ScaleType.FIT_XY);
      theme.setPremiumProduct("themes_action");
      add(theme);

      theme = new Theme();
      theme.setId("warning");
      theme.setNameRes(R.string.theme_warning);
      theme.setAccessibilityText(R.string.accessibility_theme_warning);
      theme.setBackgroundDrawableRes(R.drawable.theme_back_warning);
      theme.setBackgroundColorRes(R.color.warning_background);
      theme.setForegroundColorRes(R.color.warning_foreground);
      theme.setTypeface("Rubik-Bold.ttf");
      theme.setTypefaceLineMult(0.9f);
      theme.setPremiumProduct("themes_action");
      add(theme);

      theme = new Theme();
      theme.setId("express");
      theme.setNameRes(R.string.theme_express);
      theme.setAccessibilityText(R.string.accessibility_theme_express);
      theme.setBackgroundColorRes(R.color.express_background);
      theme.setForegroundColorRes(R.color.express_foreground);
      theme.setTypeface("PermanentMarker.ttf");
      theme.setTypefaceLineMult(0.8f);
      // Express starts the group tied to themes_emotion, which runs to the end of the list.
      theme.setPremiumProduct("themes_emotion");
      add(theme);

      theme = new Theme();
      theme.setId("birthday");
      theme.setNameRes(R.string.theme_birthday);
      theme.setAccessibilityText(R.string.accessibility_theme_birthday);
      theme.setBackgroundDrawableRes(R.drawable.theme_back_birthday);
      theme.setBackgroundColorRes(R.color.birthday_background);
      theme.setForegroundColorRes(R.color.birthday_foreground);
      theme.setTypeface("SpaceMono-Bold.ttf");
      theme.setTypefaceLineMult(0.8f);
      theme.setPremiumProduct("themes_emotion");
      add(theme);

      theme = new Theme();
      theme.setId("purple");
      theme.setNameRes(R.string.theme_purple);
      theme.setAccessibilityText(R.string.accessibility_theme_purple);
      theme.setBackgroundDrawableRes(R.drawable.theme_back_purple);
      theme.setBackgroundColorRes(R.color.purple_background);
      theme.setForegroundColorRes(R.color.purple_foreground);
      theme.setTypeface("LilitaOne-Regular.ttf");
      // Purple and drink set no line multiplier, so they keep whatever value Theme holds by
      // default.
      theme.setPremiumProduct("themes_emotion");
      add(theme);

      theme = new Theme();
      theme.setId("drink");
      theme.setNameRes(R.string.theme_drink);
      theme.setAccessibilityText(R.string.accessibility_theme_drink);
      theme.setBackgroundColorRes(R.color.drink_background);
      theme.setForegroundColorRes(R.color.drink_foreground);
      theme.setTypeface("LilitaOne-Regular.ttf");
      theme.setPremiumProduct("themes_emotion");
      add(theme);

      theme = new Theme();
      theme.setId("love");
      theme.setNameRes(R.string.theme_love);
      theme.setAccessibilityText(R.string.accessibility_theme_love);
      theme.setBackgroundColorRes(R.color.love_background);
      theme.setForegroundColorRes(R.color.love_foreground);
      theme.setTypeface("Lora-Bold.ttf");
      theme.setTypefaceLineMult(0.9f);
      theme.setPremiumProduct("themes_emotion");
      add(theme);

      theme = new Theme();
      theme.setId("morning");
      theme.setNameRes(R.string.theme_morning);
      theme.setAccessibilityText(R.string.accessibility_theme_morning);
      theme.setBackgroundDrawableRes(R.drawable.theme_back_morning);
      theme.setBackgroundColorRes(R.color.morning_background);
      theme.setForegroundColorRes(R.color.morning_foreground);
      theme.setTypeface("CroissantOne-Regular.ttf");
      theme.setTypefaceLineMult(0.9f);
      theme.setPremiumProduct("themes_emotion");
      add(theme);

      theme = new Theme();
      theme.setId("party");
      theme.setNameRes(R.string.theme_party);
      theme.setAccessibilityText(R.string.accessibility_theme_party);
      theme.setBackgroundDrawableRes(R.drawable.theme_back_party);
      theme.setBackgroundColorRes(R.color.party_background);
      theme.setForegroundColorRes(R.color.party_foreground);
      theme.setTypeface("BalooPaaji-Regular.ttf");
      theme.setTypefaceLineMult(0.6f);
      theme.setPremiumProduct("themes_emotion");
      add(theme);

      theme = new Theme();
      theme.setId("wish");
      theme.setNameRes(R.string.theme_wish);
      theme.setAccessibilityText(R.string.accessibility_theme_wish);
      theme.setBackgroundColorRes(R.color.wish_background);
      theme.setForegroundColorRes(R.color.wish_foreground);
      // Wish reuses the font of birthday, with its own colours and multiplier.
      theme.setTypeface("SpaceMono-Bold.ttf");
      theme.setTypefaceLineMult(0.75f);
      theme.setPremiumProduct("themes_emotion");
      add(theme);
    }};
  }
}
