/*
 * Looks up the theme_item_contents child inside the source view, casts it to LargeTextView and
 * stores it in the item view's contents field; unbind clears that field again.
 * findRequiredViewAsType fails if the child is missing or is of another type.
 */
package io.bloco.largetext.presentation.themes;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.bloco.largetext.R;
import io.bloco.largetext.presentation.show.LargeTextView;

public class ThemeItemView_ViewBinding implements Unbinder {
  private ThemeItemView target;

  public ThemeItemView_ViewBinding(ThemeItemView target) {
    this(target, target);
  }

  public ThemeItemView_ViewBinding(ThemeItemView target, View source) {
    this.target = target;

    target.contents = Utils.findRequiredViewAsType(source, R.id.theme_item_contents, "field 'contents'", LargeTextView.class);
  }

  @Override
  public void unbind() {
    ThemeItemView target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contents = null;
  }
}
