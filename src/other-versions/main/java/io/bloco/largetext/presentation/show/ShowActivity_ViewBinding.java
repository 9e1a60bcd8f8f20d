/*
 * Binds a ShowActivity's text view and hint view from a source view and routes hint clicks to
 * onHintClicked. unbind clears both fields and removes the click listener. hintView keeps its own
 * reference so the listener can still be removed after the target's fields are nulled.
 */
package io.bloco.largetext.presentation.show;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.bloco.largetext.R;

public class ShowActivity_ViewBinding implements Unbinder {
  private ShowActivity target;

  private View hintView;

  public ShowActivity_ViewBinding(ShowActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShowActivity_ViewBinding(final ShowActivity target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.show_text, "field 'textView'", LargeTextView.class);
    view = Utils.findRequiredView(source, R.id.show_hint, "field 'hint' and method 'onHintClicked'");
    target.hint = view;
    hintView = view;
    // The debouncing listener drops a click that follows too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHintClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShowActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.hint = null;

    hintView.setOnClickListener(null);
    hintView = null;
  }
}
