/*
 * Holds the fixed catalogue of display themes, plus stored preferences for the selected theme id
 * and a mirror flag. The constructor builds the theme list once and gives animated themes no
 * animation when running in test mode. It then binds both preference values. findById turns an id
 * into a Theme and falls back to the "light" entry. observeThemes turns each change of the stored
 * id into the matching Theme by passing it through findById.
 */
package unnamed;

import android.widget.ImageView;

import java.util.List;

public final class ItemStore {
    /**
     * Fixed, ordered list built in the constructor; lookups scan it front to back, so the first
     * theme with a given id wins.
     */
    public final List<Theme> themes;
    public final ThemeSource themeStore;
    /**
     * Stores the selected theme id as a string under the key "theme", with "light" as the default.
     */
    public final PrefValue themePrefs;
    public final PrefValue mirrorPrefs;

    public ItemStore(PrefsProvider preferences, RunMode appMode, ThemeSource themeStore) {
        super();
        this.themeStore = themeStore;
        // In test mode the animated themes are shown without animation
        boolean isTest = appMode == RunMode.Test;
        // Each Theme receives its id, category and font file name as plain values. The
        // animation-style argument is the only one that depends on the run mode, and only the
        // Digital themes get one, so themes in other categories have a null style in every mode.
        // The first entry, "light", is the id that findById falls back to.
        this.themes = ListFactory.of(
                new Theme("light", 2131886589, 2131886131, false, ThemeCategory.Free, "Lato-Black.ttf", null, null, 2131034250, 2131034251, 0.85f, null, null, 14528),
                new Theme("dark", 2131886577, 2131886119, false, ThemeCategory.Free, "Lato-Black.ttf", null, null, 2131034178, 2131034179, 0.85f, null, null, 14528),
                new Theme("pixel", 2131886595, 2131886137, true, ThemeCategory.Digital, "Doto-VariableFont.ttf", null, null, android.R.color.black, 2131035229, 0.9f, (isTest ? AnimationStyle.None : AnimationStyle.Scroll), null, 12480),
                new Theme("neon", 2131886592, 2131886134, true, ThemeCategory.Digital, "Jersey15-Regular.ttf", null, null, 2131035222, android.R.color.black, 0.85f, (isTest ? AnimationStyle.None : AnimationStyle.Scroll), null, 12480),
                new Theme("holo", 2131886585, 2131886127, true, ThemeCategory.Digital, "Silkscreen-Regular.ttf", null, null, 2131034243, android.R.color.black, 0.0f, (isTest ? AnimationStyle.None : AnimationStyle.Scroll), null, 13504),
                new Theme("led_scroller", 2131886588, 2131886130, true, ThemeCategory.Digital, "scoreboard.ttf", null, null, android.R.color.black, 2131034249, 0.0f, (isTest ? AnimationStyle.None : AnimationStyle.Scroll), null, 13504),
                new Theme("retro", 2131886598, 2131886140, true, ThemeCategory.Digital, "Monofett-Regular.ttf", null, null, android.R.color.black, 2131035241, 0.85f, (isTest ? AnimationStyle.None : AnimationStyle.Blink), null, 12480),
                new Theme("scifi", 2131886600, 2131886142, true, ThemeCategory.Digital, "Jaro-Regular-VariableFont.ttf", null, null, 2131035246, android.R.color.black, 0.85f, (isTest ? AnimationStyle.None : AnimationStyle.Blink), null, 12480),
                new Theme("quantum", 2131886597, 2131886139, true, ThemeCategory.Digital, "Orbitron-VariableFont.ttf", null, null, 2131035240, android.R.color.black, 0.95f, (isTest ? AnimationStyle.None : AnimationStyle.Blink), null, 12480),
                new Theme("cyber", 2131886576, 2131886118, true, ThemeCategory.Digital, "Quantico-Regular.ttf", null, null, android.R.color.black, 2131034177, 0.85f, (isTest ? AnimationStyle.None : AnimationStyle.Blink), null, 12480),
                new Theme("thisway", 2131886602, 2131886144, true, ThemeCategory.Action, "TitilliumWeb-Bold.ttf", Integer.valueOf(2131165480), null, 2131035260, 2131035261, 0.75f, null, null, 14464),
                new Theme("sales", 2131886599, 2131886141, true, ThemeCategory.Action, "YatraOne-Regular.ttf", Integer.valueOf(2131165478), null, 2131035244, 2131035245, 0.7f, null, null, 14464),
                new Theme("disco", 2131886579, 2131886121, true, ThemeCategory.Action, "Notable-Regular.ttf", Integer.valueOf(2131165473), Integer.valueOf(2131165474), 2131034225, 2131034226, 0.9f, null, null, 14336),
                new Theme("direction2", 2131886578, 2131886120, true, ThemeCategory.Action, "Sunflower-Bold.ttf", Integer.valueOf(2131165471), Integer.valueOf(2131165472), 2131034223, 2131034224, 1.0f, null, null, 14336),
                new Theme("taxi", 2131886601, 2131886143, true, ThemeCategory.Action, "PassionOne-Regular.ttf", Integer.valueOf(2131165479), null, 2131035258, 2131035259, 0.9f, null, ImageView.ScaleType.CENTER_CROP, 2176),
                new Theme("wifi", 2131886605, 2131886147, true, ThemeCategory.Action, "Montserrat-Bold.ttf", Integer.valueOf(2131165482), null, 2131035272, 2131035273, 0.95f, null, null, 14464),
                new Theme("airport", 2131886574, 2131886116, true, ThemeCategory.Action, "Marcellus-Regular.ttf", Integer.valueOf(2131165469), null, 2131034139, 2131034140, 0.8f, null, ImageView.ScaleType.FIT_XY, 2176),
                new Theme("warning", 2131886604, 2131886146, true, ThemeCategory.Action, "Rubik-Bold.ttf", Integer.valueOf(2131165481), null, 2131035270, 2131035271, 0.9f, null, null, 14464),
                new Theme("express", 2131886581, 2131886123, true, ThemeCategory.Emotion, "PermanentMarker.ttf", null, null, 2131034231, 2131034232, 0.8f, null, null, 14528),
                new Theme("birthday", 2131886575, 2131886117, true, ThemeCategory.Emotion, "SpaceMono-Bold.ttf", Integer.valueOf(2131165470), null, 2131034148, 2131034149, 0.8f, null, null, 14464),
                new Theme("purple", 2131886596, 2131886138, true, ThemeCategory.Emotion, "LilitaOne-Regular.ttf", Integer.valueOf(2131165477), null, 2131035238, 2131035239, 0.0f, null, null, 15488),
                new Theme("drink", 2131886580, 2131886122, true, ThemeCategory.Emotion, "LilitaOne-Regular.ttf", null, null, 2131034227, 2131034228, 0.0f, null, null, 15552),
                new Theme("love", 2131886590, 2131886132, true, ThemeCategory.Emotion, "Lora-Bold.ttf", null, null, 2131034252, 2131034253, 0.9f, null, null, 14528),
                new Theme("morning", 2131886591, 2131886133, true, ThemeCategory.Emotion, "CroissantOne-Regular.ttf", Integer.valueOf(2131165475), null, 2131035165, 2131035166, 0.9f, null, null, 14464),
                new Theme("party", 2131886593, 2131886135, true, ThemeCategory.Emotion, "BalooPaaji-Regular.ttf", Integer.valueOf(2131165476), null, 2131035225, 2131035226, 0.6f, null, null, 14464),
                new Theme("wish", 2131886607, 2131886149, true, ThemeCategory.Emotion, "SpaceMono-Bold.ttf", null, null, 2131035276, 2131035277, 0.75f, null, null, 14528),
                new Theme("joy", 2131886586, 2131886128, true, ThemeCategory.WinterHolidays, "AbhayaLibre-SemiBold.ttf", Integer.valueOf(2131165487), Integer.valueOf(2131165488), 2131034245, 2131034246, 0.85f, null, null, 14336),
                new Theme("led", 2131886587, 2131886129, true, ThemeCategory.WinterHolidays, "RalewayDots-Regular.ttf", null, null, 2131034247, 2131034248, 0.85f, null, null, 14528),
                new Theme("warmestwishes", 2131886603, 2131886145, true, ThemeCategory.WinterHolidays, "Cookie-Regular.ttf", null, null, 2131035268, 2131035269, 0.85f, null, null, 14528),
                new Theme("winterlove", 2131886606, 2131886148, true, ThemeCategory.WinterHolidays, "Unbounded-Regular.ttf", Integer.valueOf(2131165489), Integer.valueOf(2131165490), 2131035274, 2131035275, 0.0f, null, null, 15360),
                new Theme("happynewyear", 2131886583, 2131886125, true, ThemeCategory.WinterHolidays, "Athiti-SemiBold.ttf", Integer.valueOf(2131165485), Integer.valueOf(2131165486), 2131034237, 2131034238, 0.7f, null, null, 14336),
                new Theme("hohoho", 2131886584, 2131886126, true, ThemeCategory.WinterHolidays, "Monoton-Regular.ttf", null, null, 2131034241, 2131034242, 0.85f, null, null, 14528),
                new Theme("peace", 2131886594, 2131886136, true, ThemeCategory.WinterHolidays, "Amita-Regular.ttf", null, null, 2131035227, 2131035228, 0.8f, null, null, 14528),
                new Theme("happyholidays", 2131886582, 2131886124, true, ThemeCategory.WinterHolidays, "Merienda-Regular.ttf", Integer.valueOf(2131165483), Integer.valueOf(2131165484), 2131034235, 2131034236, 0.0f, null, null, 15360)
        );
        // The provider's shared preferences and change source are passed in, and the string codec
        // is used, so the stored value comes back as a String that findById can take.
        this.themePrefs = new PrefValue(preferences.sharedPreferences, "theme", "light", ValueCodec.STRING, preferences.changes);
        // The mirror setting is a boolean preference under the key "mirror", built by the
        // provider's own helper.
        this.mirrorPrefs = preferences.booleanPref("mirror");
    }

    /**
     * Linear scan that compares each themeId with targetId through StringUtils.equal; the loop
     * stops at the first match.
     */
    public final Theme findById(String targetId) {
        Object result = null;
        for (Object candidate : this.themes) {
            Theme t = (Theme) candidate;
            if (StringUtils.equal(t.themeId, targetId)) {
                result = candidate;
                break;
            }
        }
        // The match is kept as an Object and cast afterwards; null means no theme had the
        // requested id.
        Theme theme = (Theme) (Object) result;
        // With no match, the method calls itself with "light". So findById("unknown") returns the
        // first catalogue entry, because that entry's id is "light".
        if (theme == null) {
            return findById("light");
        } else {
            return theme;
        }
    }

    /**
     * Builds a flow over the theme preference's change stream and maps each emitted id through a
     * method reference to findById. Subscribers therefore receive Theme objects rather than raw
     * strings, and an id with no catalogue entry arrives as the "light" theme.
     */
    public final DataFlow observeThemes() {
        return FlowUtils.asFlow(PrefFlow.launch(new MappedFlow((PrefFlow) this.themePrefs.changes,
                new Mapper(10, new MethodRef(1, this, ItemStore.class, "findById",
                        "findById(Ljava/lang/String;)Lio/bloco/largetext/data/models/Theme;", 0, 0, 3)), 1)));
    }
}
