/*
 * Shows messages as long Snackbars anchored on the activity's content root: show either resolves a
 * string resource or takes a string directly, then restyles the bar's colours before displaying
 * it.
 */
package io.bloco.largetext.presentation.common;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import io.bloco.largetext.R;
import io.bloco.largetext.common.di.PerActivity;

import javax.inject.Inject;

@PerActivity public class ErrorDisplayer {
  private final Activity activity;

  @Inject public ErrorDisplayer(Activity activity) {
    this.activity = activity;
  }

  public void show(@StringRes int message) {
    show(activity.getString(message));
  }

  public void show(String message) {
    Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
    setTextColor(snackbar);
    snackbar.show();
  }

  /**
   * The colours are swapped against the screen: the bar's background uses R.color.text, and its
   * message text uses R.color.background, found through the standard snackbar_text view.
   */
  private void setTextColor(Snackbar snackbar) {
    View view = snackbar.getView();
    view.setBackgroundColor(getBackgroundColor());
    ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(getTextColor());
  }

  private @ColorInt int getTextColor() {
    return ContextCompat.getColor(activity, R.color.background);
  }

  private @ColorInt int getBackgroundColor() {
    return ContextCompat.getColor(activity, R.color.text);
  }
}
