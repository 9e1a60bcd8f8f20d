/*
 * Reads the default maximum and minimum text sizes for a LargeTextView from dimension resources,
 * converted to whole pixels, and stores them on the view. No views or listeners are bound, so
 * unbind has nothing to release.
 */
package io.bloco.largetext.presentation.show;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import io.bloco.largetext.R;

public class LargeTextView_ViewBinding implements Unbinder {
  public LargeTextView_ViewBinding(LargeTextView target) {
    this(target, target.getContext());
  }

  @Deprecated
  public LargeTextView_ViewBinding(LargeTextView target, View source) {
    this(target, source.getContext());
  }

  public LargeTextView_ViewBinding(LargeTextView target, Context context) {
    Resources res = context.getResources();
    target.defaultMaxTextSize = res.getDimensionPixelSize(R.dimen.text_show_max);
    target.defaultMinTextSize = res.getDimensionPixelSize(R.dimen.text_show_min);
  }

  @Override public void unbind() {
  }
}
