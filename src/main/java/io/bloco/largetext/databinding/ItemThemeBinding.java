/*
 * Wraps the item_theme layout, whose root view is a LargeTextView. bind does no child lookup and
 * stores that one view both as the root and as themeItemContents.
 */
package io.bloco.largetext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.bloco.largetext.R;
import io.bloco.largetext.presentation.show.LargeTextView;

public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  private final LargeTextView rootView;

  @NonNull
  public final LargeTextView themeItemContents;

  private ItemThemeBinding(@NonNull LargeTextView rootView,
      @NonNull LargeTextView themeItemContents) {
    this.rootView = rootView;
    this.themeItemContents = themeItemContents;
  }

  @Override
  @NonNull
  public LargeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens below when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    // Rejects a null view up front, naming the parameter, before any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a LargeTextView fails this cast with ClassCastException.
    LargeTextView themeItemContents = (LargeTextView) rootView;

    return new ItemThemeBinding((LargeTextView) rootView, themeItemContents);
  }
}
