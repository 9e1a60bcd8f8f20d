/*
 * Wires TextItemView's largeTextView field to the view with id text_item_contents, which must be a
 * LargeTextView, and clears the field on unbind. The one-argument constructor searches the item
 * view itself.
 */
package io.bloco.largetext.presentation.history;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.bloco.largetext.R;
import io.bloco.largetext.presentation.show.LargeTextView;

public class TextItemView_ViewBinding implements Unbinder {
    private TextItemView target;

    public TextItemView_ViewBinding(final TextItemView target) {
        this(target, target);
    }

    public TextItemView_ViewBinding(final TextItemView target, final View source) {
        this.target = target;

        target.largeTextView = Utils.findRequiredViewAsType(source, R.id.text_item_contents,
                "field 'largeTextView'", LargeTextView.class);
    }

    @Override
    public void unbind() {
        final TextItemView target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.largeTextView = null;
    }
}
