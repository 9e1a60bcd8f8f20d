/*
 * One grid cell in the themes list: a LargeTextView styled with a theme and labelled with the
 * theme's name. The constructor injects dependencies through the view component. setItem then
 * applies the theme, sets the name as visible text and sets a separate accessibility string as the
 * content description.
 */
package io.bloco.largetext.presentation.themes;

import android.content.Context;

import butterknife.BindView;

import io.bloco.largetext.R;
import io.bloco.largetext.data.models.Theme;
import io.bloco.largetext.presentation.common.TypefaceLoader;
import io.bloco.largetext.presentation.common.lists.ItemView;
import io.bloco.largetext.presentation.show.LargeTextView;

import javax.inject.Inject;

public class ThemeItemView extends ItemView<Theme> {
  @BindView(R.id.theme_item_contents) LargeTextView contents;

  @Inject TypefaceLoader typefaceLoader;

  public ThemeItemView(Context context) {
    super(context);
    // Injection runs only after super returns, so typefaceLoader is still null while the
    // superclass constructor runs.
    getViewComponent().inject(this);
  }

  @Override public void setItem(Theme item) {
    contents.setTheme(item);
    contents.setText(getContext().getString(item.getNameRes()));
    contents.setContentDescription(getContext().getString(item.getAccessibilityText()));
  }

  @Override protected int getLayoutRes() {
    return R.layout.item_theme;
  }
}
