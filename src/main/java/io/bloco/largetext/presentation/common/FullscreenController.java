/*
 * Puts the activity's window into immersive full screen: setFullscreen combines system UI flags
 * that hide the status and navigation bars, adds a light-status-bar flag when the theme asks for
 * one, and sets window flags for full screen and keeping the display on.
 */
package io.bloco.largetext.presentation.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import io.bloco.largetext.common.di.PerActivity;

import javax.inject.Inject;

@PerActivity public class FullscreenController {
  private final Activity activity;

  @Inject public FullscreenController(Activity activity) {
    this.activity = activity;
  }

  @SuppressWarnings("deprecation") public void setFullscreen() {
    // With IMMERSIVE_STICKY, a swipe reveals the bars only briefly before they hide again, and the
    // LAYOUT flags lay content out as if the bars were absent.
    int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        | View.SYSTEM_UI_FLAG_FULLSCREEN
        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    if (isStatusBarLight()) {
      flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    }
    getWindow().getDecorView().setSystemUiVisibility(flag);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  @TargetApi(Build.VERSION_CODES.M) private boolean isStatusBarLight() {
    // windowLightStatusBar exists only from API 23, so older versions always report a dark bar.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return false;
    }
    final TypedValue typedValue = new TypedValue();
    activity.getTheme().resolveAttribute(android.R.attr.windowLightStatusBar, typedValue, true);
    // A true boolean attribute resolves to non-zero data; a theme without the attribute leaves
    // data at 0, giving false.
    return typedValue.data != 0;
  }

  private Window getWindow() {
    return activity.getWindow();
  }
}
