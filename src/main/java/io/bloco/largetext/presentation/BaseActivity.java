/*
 * Base for the app's activities: each subclass supplies a layout resource, which onCreate inflates
 * before binding views. attachBaseContext wraps the context with ViewPump before any inflation.
 * The activity-scoped DI component is built from the application component on first request, then
 * cached.
 */
package io.bloco.largetext.presentation;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import io.bloco.largetext.AndroidApplication;
import io.bloco.largetext.common.di.ActivityComponent;
import io.bloco.largetext.common.di.ActivityModule;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {

  private ActivityComponent activityComponent;

  protected abstract @LayoutRes int getLayoutRes();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutRes());
    // Binding must follow setContentView, since ButterKnife looks the views up in the layout just
    // inflated.
    ButterKnife.bind(this);
  }

  @Override protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
  }

  public ActivityComponent getActivityComponent() {
    if (activityComponent == null) {
      activityComponent = AndroidApplication.getInstance().getApplicationComponent()
          .plus(new ActivityModule(this));
    }
    return activityComponent;
  }
}
