/*
 * Sets the text view's rotation from each orientation value passed to updateTextView. The flipped
 * field records the current rotation, so setTextRotation is called only when the state actually
 * changes.
 */
package io.bloco.largetext.presentation.show;

import range.StepIntRange;

/**
 Turns the text upside down while the device orientation lies within FLIPPED_RANGE
 **/
public final class LandscapeShowActivity extends BaseShowActivity {

    public static final StepIntRange FLIPPED_RANGE = new StepIntRange(45, 135, 1);

    public boolean flipped = false;

    @Override
    public final void updateTextView(int orientation) {
        // Both bounds are inclusive: 45 and 135 flip the text, but 44 and 136 do not.
        if (orientation <= FLIPPED_RANGE.last && FLIPPED_RANGE.first <= orientation) {
            if (!flipped) {
                textView.setTextRotation(180.0f);
                flipped = true;
            }
            return;
        }
        if (flipped) {
            textView.setTextRotation(0.0f);
            flipped = false;
        }
    }
}
