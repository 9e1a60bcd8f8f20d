/*
 * Opens and closes the soft keyboard through the activity's InputMethodManager: show focuses a
 * view and requests the keyboard after a short delay, while hide dismisses it for a view's window
 * and can move focus elsewhere.
 */
package io.bloco.largetext.presentation.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import io.bloco.largetext.common.di.PerActivity;

import java.util.TimerTask;

import javax.inject.Inject;

@PerActivity public class KeyboardController {
  /**
   * Milliseconds that show waits before acting.
   */
  private static final int KEYBOARD_OPEN_DELAY_TIME = 100;

  private final Activity activity;

  @Inject public KeyboardController(Activity activity) {
    this.activity = activity;
  }

  public void show(final View view) {
    // Posting defers the work to the view's message queue by 100 ms; requestFocus comes first
    // because showSoftInput works on the view holding input focus.
    view.postDelayed(new TimerTask() {
      @Override public void run() {
        view.requestFocus();
        getInputMethodManager().showSoftInput(view, InputMethodManager.SHOW_FORCED);
      }
    }, KEYBOARD_OPEN_DELAY_TIME);
  }

  public void hide(View view, View clearFocusView) {
    getInputMethodManager().hideSoftInputFromWindow(view.getWindowToken(), 0);
    // Giving focus to clearFocusView takes it from the edited view; with null, focus stays where
    // it was.
    if (clearFocusView != null) {
      clearFocusView.requestFocus();
    }
  }

  private InputMethodManager getInputMethodManager() {
    return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
  }
}
