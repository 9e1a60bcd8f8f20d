/*
 * Binds views that are inflated straight into an existing parent instead of into a root of their
 * own. inflate adds the views of item_large_edit_text to parent. bind then treats that parent as
 * the root and finds the image and the edit text inside it by id, throwing with the resource name
 * of the first one missing.
 */
package io.bloco.largetext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.bloco.largetext.R;

public final class ItemLargeEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView editTextImage;

  @NonNull
  public final AppCompatEditText editTextText;

  private ItemLargeEditTextBinding(@NonNull View rootView, @NonNull ImageView editTextImage,
      @NonNull AppCompatEditText editTextText) {
    this.rootView = rootView;
    this.editTextImage = editTextImage;
    this.editTextText = editTextText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLargeEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null, because the inflated views are added to it and it becomes the root of
    // the binding.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent itself, so no separate addView call
    // follows.
    inflater.inflate(R.layout.item_large_edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemLargeEditTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The id is recorded before each lookup so the exception below can name whichever view was
      // not found.
      id = R.id.edit_text_image;
      ImageView editTextImage = ViewBindings.findChildViewById(rootView, id);
      if (editTextImage == null) {
        break missingId;
      }

      id = R.id.edit_text_text;
      AppCompatEditText editTextText = ViewBindings.findChildViewById(rootView, id);
      if (editTextText == null) {
        break missingId;
      }

      // rootView is stored without a cast, since any View holding both children can serve as the
      // root here.
      return new ItemLargeEditTextBinding(rootView, editTextImage, editTextText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
