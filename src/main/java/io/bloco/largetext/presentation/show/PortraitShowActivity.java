/*
 * Sets the text view's rotation from each orientation value given to updateTextView. The flipped
 * field tracks the current rotation, so the view is rotated only on a transition into or out of
 * the range.
 */
package io.bloco.largetext.presentation.show;

import range.StepIntRange;

/**
 Turns the text upside down while the device orientation lies within FLIPPED_RANGE
 **/
public final class PortraitShowActivity extends BaseShowActivity {

    public static final StepIntRange FLIPPED_RANGE = new StepIntRange(90, 270, 1);

    /**
     * Starts false, so an out-of-range first call leaves the rotation untouched.
     */
    public boolean flipped;
    public static boolean active = false;

    @Override
    public final void updateTextView(int orientation) {
        // Inclusive bounds: 90 and 270 flip the text, but 89 and 271 do not.
        if (orientation <= FLIPPED_RANGE.last && FLIPPED_RANGE.first <= orientation) {
            if (!flipped) {
                textView.setTextRotation(180f);
                flipped = true;
            }
        } else {
            if (flipped) {
                textView.setTextRotation(0.0f);
                flipped = false;
            }
        }
    }
}
