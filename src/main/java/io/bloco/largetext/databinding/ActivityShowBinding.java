/*
 * Holds typed references to the views of the activity_show layout: a FrameLayout root, the hint
 * container and its inner layout, and the LargeTextView for the text. inflate builds the layout
 * and passes it to bind. bind looks up each child by id and throws if one is absent, so a returned
 * binding has every field set.
 */
package io.bloco.largetext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.bloco.largetext.R;
import io.bloco.largetext.presentation.show.LargeTextView;

public final class ActivityShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout showHint;

  @NonNull
  public final LinearLayout showHintInner;

  @NonNull
  public final LargeTextView showText;

  private ActivityShowBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout showHint,
      @NonNull LinearLayout showHintInner, @NonNull LargeTextView showText) {
    this.rootView = rootView;
    this.showHint = showHint;
    this.showHintInner = showHintInner;
    this.showText = showText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can use its layout parameters. The view is attached by
    // the addView call below, and only when asked, so parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.show_hint;
      RelativeLayout showHint = ViewBindings.findChildViewById(rootView, id);
      if (showHint == null) {
        break missingId;
      }

      id = R.id.show_hint_inner;
      LinearLayout showHintInner = ViewBindings.findChildViewById(rootView, id);
      if (showHintInner == null) {
        break missingId;
      }

      id = R.id.show_text;
      LargeTextView showText = ViewBindings.findChildViewById(rootView, id);
      if (showText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. Any other root type throws
      // ClassCastException.
      return new ActivityShowBinding((FrameLayout) rootView, showHint, showHintInner, showText);
    }
    // Reached only after a break, with id holding the first lookup that failed. getResourceName
    // turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
