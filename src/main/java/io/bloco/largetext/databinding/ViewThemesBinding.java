/*
 * Wraps the view_themes layout, whose root is itself a RecyclerView. bind stores that view both as
 * the root and as themesList, with no child lookup.
 */
package io.bloco.largetext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.bloco.largetext.R;

public final class ViewThemesBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView themesList;

  private ViewThemesBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView themesList) {
    this.rootView = rootView;
    this.themesList = themesList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThemesBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated RecyclerView detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThemesBinding bind(@NonNull View rootView) {
    // The explicit null check reports a null argument by name before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView fails here with ClassCastException.
    RecyclerView themesList = (RecyclerView) rootView;

    return new ViewThemesBinding((RecyclerView) rootView, themesList);
  }
}
