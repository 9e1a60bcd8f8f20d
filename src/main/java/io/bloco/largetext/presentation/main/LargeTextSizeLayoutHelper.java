/*
 * Finds the largest font size at which a text fits a given box without splitting words.
 * getTextSize lays the text out centered with StaticLayout, starting at the maximum size. It
 * shrinks the size by about 7.5% per pass until the text fits or the size reaches the minimum. One
 * TextPaint is reused across calls and has its typeface and size overwritten each time, so
 * concurrent calls would share it.
 */
package io.bloco.largetext.presentation.main;

import android.content.res.Resources;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import io.bloco.largetext.R;
import io.bloco.largetext.data.models.Theme;
import io.bloco.largetext.presentation.common.TypefaceLoader;

import javax.inject.Inject;

public class LargeTextSizeLayoutHelper {

    /**
     * Fraction of the current size removed on each shrink step, rounded up to whole pixels.
     */
    private static final float SIZE_STEP_RATE = 0.075f;

    private static final int LINE_SPACING_ADD = 0;
    private static final int LINE_SPACING_MULT = 1;

    private final TypefaceLoader typefaceLoader;
    private final TextPaint textPaint;
    private final Resources resources;

    @Inject
    public LargeTextSizeLayoutHelper(TypefaceLoader typefaceLoader, Resources resources) {
        this.typefaceLoader = typefaceLoader;
        this.resources = resources;
        this.textPaint = new TextPaint();
    }

    public int getTextSize(String text, Theme theme, int width, int height,
                           int maxSize, int minSize) {
        // Null or empty text, or a missing theme, skips measuring and returns maxSize unchanged.
        if (text == null || text.isEmpty() || theme == null) {
            return maxSize;
        }

        if (hasTextEmoji(text)) {
            // Text with any character in the pattern's ranges is capped at the emoji maximum
            // dimension.
            maxSize = Math.min(maxSize, getMaxTextWithEmojiSize());
        }

        // A negative width is clamped to zero before the layout is built.
        if (width < 0) {
            width = 0;
        }

        textPaint.setTypeface(this.typefaceLoader.getTypeface(theme));

        int textSize = maxSize;

        do {
            textPaint.setTextSize(textSize);
            StaticLayout textLayout;
            // On API 23 and above, the theme's line multiplier is applied and hyphenation is
            // turned off. Older releases use a fixed multiplier of 1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textLayout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, width)
                        .setAlignment(Layout.Alignment.ALIGN_CENTER)
                        .setIncludePad(false)
                        .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
                        .setLineSpacing(LINE_SPACING_ADD, theme.getTypefaceLineMult())
                        .build();
            } else {
                //noinspection deprecation
                textLayout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_CENTER,
                        LINE_SPACING_MULT, LINE_SPACING_ADD, false);
            }

            float maxWidth = 0;
            boolean wordCut = false;

            // Records the widest line and whether any line ends in the middle of a word.
            for (int i = 0; i < textLayout.getLineCount(); i++) {
                float lineWidth = textLayout.getLineWidth(i);
                if (lineWidth > maxWidth) {
                    maxWidth = lineWidth;
                }

                int end = textLayout.getLineEnd(i);
                String lastCharacter = text.substring(end - 1, end);

                //Not last line and last character not either a space or newline
                if (end != text.length() && !lastCharacter.matches("\\s")) {
                    wordCut = true;
                }
            }

            // Both comparisons are strict, so a layout exactly as wide or as tall as the box is
            // rejected.
            if (!wordCut && maxWidth < width && textLayout.getHeight() < height) {
                return textSize;
            }

            // The step is ceil(7.5% of the size), so the size drops by at least 1 per pass: 100
            // becomes 92, then 85, then 78.
            textSize -= Math.ceil(SIZE_STEP_RATE * textSize);
        } while (textSize > minSize);

        // Reached when no tried size fit. The result is the first size at or below minSize and can
        // fall under it: maxSize 20 with minSize 19 gives 20 - ceil(1.5) = 18.
        return textSize;
    }

    private int getMaxTextWithEmojiSize() {
        // getDimension returns a float in pixels, which is rounded to the nearest int size.
        return Math.round(resources.getDimension(R.dimen.text_max_with_emoji));
    }

    private boolean hasTextEmoji(String text) {
        return text.matches("(?s).*([\\u20a0-\\u32ff\\ud83c\\udc00-\\ud83d\\udeff\\udbb9\\udce5-\\udbb9\\udcee]).*");
    }
}
