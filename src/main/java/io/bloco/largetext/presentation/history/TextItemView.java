/*
 * Shows one saved text in a history list cell. setItem applies the text's theme to a
 * LargeTextView, sets the content, and builds an accessibility description from the content plus
 * the theme's accessibility string. getLayoutRes names the layout for the ItemView base.
 */
package io.bloco.largetext.presentation.history;

import android.content.Context;

import butterknife.BindView;

import io.bloco.largetext.R;
import io.bloco.largetext.data.models.Text;
import io.bloco.largetext.presentation.common.lists.ItemView;
import io.bloco.largetext.presentation.show.LargeTextView;

public class TextItemView extends ItemView<Text> {

    @BindView(R.id.text_item_contents)
    LargeTextView largeTextView;

    public TextItemView(final Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_text;
    }

    @Override
    public void setItem(final Text item) {
        largeTextView.setTheme(item.getTheme());
        largeTextView.setText(item.getContent());
        // Example: content "Hi" with a theme string reading "dark" gives the description "Hi
        // dark".
        largeTextView.setContentDescription(item.getContent() + " " + getContext().getString(item.getTheme()
                                                                                                  .getAccessibilityText()));
    }
}
