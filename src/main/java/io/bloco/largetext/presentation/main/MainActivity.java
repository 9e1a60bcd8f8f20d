/*
 * Runs the main screen: a tabbed pager that opens on the editor page, with every user action
 * passed to an injected presenter and the presenter's view callbacks implemented here. Incoming
 * intents, whether plain text shared from another app or intents built by Factory, become
 * presenter.intentReceived calls. The presenter is started in onCreate before any intent is
 * handled and stopped in onDestroy. Show mode opens a separate activity chosen by the current
 * screen orientation.
 */
package io.bloco.largetext.presentation.main;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import io.bloco.largetext.BuildConfig;
import io.bloco.largetext.R;
import io.bloco.largetext.data.models.Text;
import io.bloco.largetext.data.models.Theme;
import io.bloco.largetext.databinding.DialogFeedbackBinding;
import io.bloco.largetext.presentation.BaseActivity;
import io.bloco.largetext.presentation.common.ErrorDisplayer;
import io.bloco.largetext.presentation.common.ImageManager;
import io.bloco.largetext.presentation.common.KeyboardController;
import io.bloco.largetext.presentation.common.TypefaceLoader;
import io.bloco.largetext.presentation.show.LandscapeShowActivity;
import io.bloco.largetext.presentation.show.PortraitShowActivity;

import java.io.IOException;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The main screen: the editor between the History and Themes pages.
 */
public class MainActivity extends BaseActivity implements MainPresenter.View {
  @Inject MainPresenter presenter;
  @Inject KeyboardController keyboardController;
  @Inject TypefaceLoader typefaceLoader;
  @Inject ErrorDisplayer errorDisplayer;
  @Inject ImageManager imageManager;

  ViewGroup editLayout;
  LargeEditText editText;
  ImageButton clear;
  View touchTarget;
  TabLayout tabs;
  ViewPager pager;
  FloatingActionButton show;
  FloatingActionButton save;

  @Override protected int getLayoutRes() {
    return R.layout.activity_main;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so the injected fields are already set while the base
    // class's setup runs.
    getActivityComponent().inject(this);
    super.onCreate(savedInstanceState);

    pager.setAdapter(new MainPagerAdapter(pager));
    tabs.setupWithViewPager(pager);
    // The initial page is set before the listener is added, so this jump is not reported to
    // presenter.pageSelected; false skips the scroll animation.
    pager.setCurrentItem(MainPagerAdapter.PAGE_EDIT_TEXT, false);
    pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override public void onPageSelected(int position) {
        presenter.pageSelected(position);
      }
    });

    // The presenter is started before handleIntent so that intentReceived reaches a presenter that
    // already holds this view.
    presenter.start(this);
    // A recreated screen has already handled its intent.
    if (savedInstanceState == null) {
      handleIntent(getIntent());
    }
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replacing the stored intent keeps getIntent in step with the latest delivery.
    setIntent(intent);
    handleIntent(intent);
  }

  @Override protected void onDestroy() {
    presenter.stop();
    super.onDestroy();
  }

  private void handleIntent(Intent intent) {
    // A plain-text share carries no theme, so null is passed for it; any other intent is read
    // through the Factory keys, and absent extras come back as null.
    if (Intent.ACTION_SEND.equals(intent.getAction()) && "text/plain".equals(intent.getType())) {
      presenter.intentReceived(intent.getStringExtra(Intent.EXTRA_TEXT), null);
    } else {
      presenter.intentReceived(intent.getStringExtra(Factory.EXTRA_TEXT),
          intent.getStringExtra(Factory.EXTRA_THEME));
    }
  }

  void onClearClicked() {
    presenter.clearClicked();
  }

  void onShowClicked() {
    presenter.showClicked(editText.getText());
  }

  void onSaveClicked() {
    // A failed save is logged and its message shown to the user instead of propagating.
    try {
      imageManager.saveImage(editText);
    } catch (IOException e) {
      Timber.w(e, "Error saving image");
      errorDisplayer.show(e.getMessage());
    }
  }

  void onFeedbackClicked() {
    DialogFeedbackBinding binding = DialogFeedbackBinding.inflate(getLayoutInflater());
    AlertDialog dialog = new AlertDialog.Builder(this)
        .setView(binding.getRoot())
        .setPositiveButton(R.string.feedback_send,
            (d, which) -> sendFeedback(binding.editText.getText().toString()))
        .create();
    // The dialog's own close control dismisses it without sending; only the positive button calls
    // sendFeedback.
    binding.close.setOnClickListener(view -> dialog.dismiss());
    dialog.show();
  }

  /**
   * Hands the text to an e-mail app; an empty text is not sent.
   */
  private void sendFeedback(String text) {
    // Whitespace-only input, such as "   ", trims to an empty string and is dropped here.
    if (text.trim().isEmpty()) return;

    // A bare mailto: URI with ACTION_SENDTO sets no recipient and offers only apps that handle
    // mail.
    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
    intent.putExtra(Intent.EXTRA_SUBJECT,
        getString(R.string.app_name) + " " + BuildConfig.VERSION_NAME);
    intent.putExtra(Intent.EXTRA_TEXT, text);
    startActivity(intent);
  }

  //
  // MainPresenter.View
  //

  @Override public void enterShowMode(String text) {
    // The show activity is picked to match the orientation at the moment of the call.
    boolean landscape =
        getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    Intent intent = new Intent(this,
        landscape ? LandscapeShowActivity.class : PortraitShowActivity.class);
    intent.putExtra(Intent.EXTRA_TEXT, text);
    startActivity(intent);
  }

  @Override public void hideKeyboard() {
    keyboardController.hide(editText.getEditText(), touchTarget);
  }

  @Override public void openEditText() {
    // Switching back to the editor page comes before opening the keyboard on its field.
    pager.setCurrentItem(MainPagerAdapter.PAGE_EDIT_TEXT);
    keyboardController.show(editText.getEditText());
  }

  @Override public void setText(String text) {
    editText.setText(text);
  }

  @Override public void setTextHint() {
    editText.setHint(R.string.main_hint);
  }

  @Override public void setTextTheme(Theme theme) {
    editText.setTheme(theme);
  }

  public static class Factory {
    /**
     * These keys are shared by getIntent and handleIntent, so changing one side alone breaks
     * restoring text and theme.
     */
    static final String EXTRA_TEXT = "text";
    static final String EXTRA_THEME = "theme";

    /**
     * Opens the main screen, which shows the text in its theme; launcher shortcuts need the action.
     */
    public static Intent getIntent(Context context, Text text) {
      Intent intent = new Intent(context, MainActivity.class);
      intent.setAction(Intent.ACTION_VIEW);
      intent.putExtra(EXTRA_TEXT, text.getContent());
      intent.putExtra(EXTRA_THEME, text.getThemeId());
      return intent;
    }
  }
}
