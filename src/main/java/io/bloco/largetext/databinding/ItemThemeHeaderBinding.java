/*
 * Holds typed references to the views of the item_theme_header layout: a LinearLayoutCompat root
 * holding a premium ImageView and a title TextView. inflate creates the layout and calls bind.
 * bind finds the image and then the title by id and throws naming the first one not found, so a
 * binding is returned only with both views set.
 */
package io.bloco.largetext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.bloco.largetext.R;

public final class ItemThemeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView themeHeaderPremium;

  @NonNull
  public final TextView themeHeaderTitle;

  private ItemThemeHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView themeHeaderPremium, @NonNull TextView themeHeaderTitle) {
    this.rootView = rootView;
    this.themeHeaderPremium = themeHeaderPremium;
    this.themeHeaderTitle = themeHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters only. Attaching happens below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_theme_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Each id is stored in id before its lookup, so after a break the message names the view
      // that was missing.
      id = R.id.theme_header_premium;
      ImageView themeHeaderPremium = ViewBindings.findChildViewById(rootView, id);
      if (themeHeaderPremium == null) {
        break missingId;
      }

      id = R.id.theme_header_title;
      TextView themeHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (themeHeaderTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ItemThemeHeaderBinding((LinearLayoutCompat) rootView, themeHeaderPremium,
          themeHeaderTitle);
    }
    // getResourceName converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
