/*
 * Wraps the item_text layout, whose root is itself a LargeTextView. bind therefore does no child
 * lookup and stores the same view both as the root and as textItemContents.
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

public final class ItemTextBinding implements ViewBinding {
  @NonNull
  private final LargeTextView rootView;

  @NonNull
  public final LargeTextView textItemContents;

  private ItemTextBinding(@NonNull LargeTextView rootView, @NonNull LargeTextView textItemContents) {
    this.rootView = rootView;
    this.textItemContents = textItemContents;
  }

  @Override
  @NonNull
  public LargeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only when asked, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    // The explicit null check stops a null argument before it reaches the casts below and reports
    // it by parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a LargeTextView fails this cast with ClassCastException.
    LargeTextView textItemContents = (LargeTextView) rootView;

    return new ItemTextBinding((LargeTextView) rootView, textItemContents);
  }
}
