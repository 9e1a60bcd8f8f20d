/*
 * Text helper that fills in defaults, resolves the text color and passes everything to
 * BasicTextKt.basicText inside a restartable composer group. Change bits in changed and defaults
 * decide whether the body runs or the group is skipped. When the group ends, any returned scope
 * gets a TextScopeUpdate holding all arguments, so the call can be repeated with the same inputs.
 */
package unnamed;

public abstract class TextComposables {
    public static final TextStyleSpec DefaultSpec = new TextStyleSpec(new TextStyleDefaults(23));

    public static final void Text(String text, Modifier modifier, long color, long fontSize, long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1809465675);
        // The caller's changed bits are merged with this call's own checks on text, color and
        // style; if shouldExecute reports nothing relevant changed, the whole body is skipped.
        int textDirty = (composer.changed(text) ? 4 : 2) | changed;
        int dirty = textDirty | 0x30;
        int colorDefault = defaults & 4;
        if (colorDefault != 0) {
            dirty = textDirty | 0x1b0;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changedLong(color) ? 256 : 128;
        }
        int dirtyAll = 0x36db6c00 | dirty;
        int styleDirty = (composer.changed(style) ? 8388608 : 4194304) | 0x1b6db6;
        Modifier actualModifier;
        if (composer.shouldExecute(dirtyAll & 1, (0x12492493 & dirtyAll) != 306783378 || (styleDirty & 0x492493) != 4793490)) {
            composer.startGroup(-127, null, 0, null);
            // Outside this skip path, every optional argument except color and style is reset to
            // its default value. Color is reset only when its bit is set in defaults.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                actualModifier = modifier;
            } else {
                if (colorDefault != 0) {
                    color = Color.UNSPECIFIED;
                }
                fontSize = ColorPalette.UNSPECIFIED;
                actualModifier = EmptyModifier.INSTANCE;
                lineHeight = fontSize;
                maxLines = Integer.MAX_VALUE;
                overflow = 1;
                softWrap = true;
                minLines = 1;
                letterSpacing = lineHeight;
            }
            composer.endDefaults();
            composer.startReplaceGroup(-565217106);
            long textColor;
            // A color of 16 is treated as unset. The style's color is used instead, and if that is
            // also 16, the ambient LocalContentColor value is used.
            if (color != 16L) {
                textColor = color;
            } else {
                composer.startReplaceGroup(-565216333);
                textColor = style.getColor();
                if (textColor == 16L) {
                    textColor = ((Color) composer.consume(LocalContentColor.LOCAL)).value;
                }
                composer.endGroup(false);
            }
            composer.endGroup(false);
            BasicTextKt.basicText(text, actualModifier, TextStyle.copy(style, textColor, fontSize, letterSpacing, 0, lineHeight, 16609104), overflow, softWrap, maxLines, minLines, composer, dirtyAll & 0x7e | 0x30db6c00);
        } else {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TextScopeUpdate(text, actualModifier, color, fontSize, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines, style, changed, defaults);
        }
    }
}
