/*
 * Shows the text from the intent at full screen in a LargeTextView and leaves the theme and hint
 * choices to ShowPresenter. onCreate injects dependencies, switches to full screen, binds the
 * views, loads EXTRA_TEXT, starts an orientation listener that passes each reading to the
 * subclass's updateTextView, and then starts the presenter. onDestroy undoes these steps. The
 * presenter answers back through setTheme, showHint and hideHint.
 */
package io.bloco.largetext.presentation.show;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.OrientationEventListener;
import android.view.View;

import io.bloco.largetext.R;
import io.bloco.largetext.common.di.ActivityComponent;
import io.bloco.largetext.data.models.Theme;
import io.bloco.largetext.databinding.ActivityShowBinding;
import io.bloco.largetext.presentation.BaseActivity;
import io.bloco.largetext.presentation.common.FullscreenController;

import javax.inject.Inject;

abstract public class BaseShowActivity extends BaseActivity
		implements ShowPresenter.View {

	@Inject ShowPresenter presenter;
	@Inject FullscreenController fullscreenController;

	ActivityShowBinding binding;

	LargeTextView textView;
	View hint;

	private OrientationEventListener orientationListener;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		ActivityComponent activityComponent = getActivityComponent();
		// With no component nothing can be injected, so the activity still calls super.onCreate,
		// which Android requires, and then closes at once.
		if (activityComponent == null) {
			super.onCreate(savedInstanceState);
			finish();
			return;
		}

		// Injection has to happen before setFullscreen, because that step uses the injected
		// controller.
		activityComponent.inject(this);

		setFullscreen();

		super.onCreate(savedInstanceState);

		// BaseActivity has already set the layout from getLayoutRes().
		binding = ActivityShowBinding.bind(findViewById(R.id.show_root));

		textView = binding.showText;
		hint = binding.showHint;

		Intent intent = getIntent();
		String text = intent.getStringExtra(Intent.EXTRA_TEXT);
		binding.showText.setText(text);

		binding.showText.setOnCloseListener(() -> finish());

		orientationListener = new OrientationEventListener(this) {
			@Override
			public void onOrientationChanged(int orientation) {
				updateTextView(orientation);
			}
		};

		orientationListener.enable();

		// Starts only after the views are bound, because the presenter's callbacks write to
		// binding.
		presenter.start(this);

		binding.showHint.setOnClickListener(view -> presenter.hintClicked());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Nothing was started when onCreate finished early without a component.
		if (presenter == null) return;
		presenter.stop();
		orientationListener.disable();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	public void setTheme(final Theme theme) {
		binding.showText.setTheme(theme);
	}

	@Override
	public void showHint() {
		binding.showHint.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideHint() {
		binding.showHint.setVisibility(View.GONE);
	}

	/**
	 * Gets raw OrientationEventListener degrees from 0 to 359, or ORIENTATION_UNKNOWN (-1) when
	 * the device lies close to flat.
	 */
	abstract void updateTextView(int orientation);

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_show;
	}

	private void setFullscreen() {
		fullscreenController.setFullscreen();
		// Apply again once the window has settled
		getWindow().getDecorView().postDelayed(() -> fullscreenController.setFullscreen(), 500L);
	}
}
