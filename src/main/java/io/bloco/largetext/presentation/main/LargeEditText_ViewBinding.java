/*
 * Binds a LargeEditText to its layout. The constructor finds the text field and image view under
 * the source view and reads the maximum and minimum text sizes as pixel dimensions. unbind later
 * clears the two view references.
 */
package io.bloco.largetext.presentation.main;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.bloco.largetext.R;

public class LargeEditText_ViewBinding implements Unbinder {
  private LargeEditText target;

  @UiThread
  public LargeEditText_ViewBinding(LargeEditText target) {
    // With only a target, the view itself is searched for its child views.
    this(target, target);
  }

  @UiThread
  public LargeEditText_ViewBinding(LargeEditText target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.item_large_edit_text_text, "field 'editText'", AppCompatEditText.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_large_edit_text_image, "field 'imageView'", ImageView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.maxSize = res.getDimensionPixelSize(R.dimen.text_edit_max);
    target.minSize = res.getDimensionPixelSize(R.dimen.text_edit_min);
  }

  @Override
  public void unbind() {
    LargeEditText target = this.target;
    // A second unbind throws instead of doing nothing. maxSize and minSize are plain ints and stay
    // set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.imageView = null;
  }
}
