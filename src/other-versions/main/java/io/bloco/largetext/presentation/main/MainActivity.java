/*
 * Drives the main screen. onCreate gets the presenter from the component, inflates the layout and
 * looks up every required view. Only then does it build the binding, show the content, run the
 * review check, wire the navigation and menu buttons, link the presenter to this activity and
 * launch its collectors in a scope stored on the presenter. The composer, history and themes
 * sections share one layout, and updateSections switches between them by visibility. onNewIntent
 * carries text and a theme from intents into the composer, and onDestroy cancels the presenter's
 * scope.
 */
package io.bloco.largetext.presentation.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.common.api.Status;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;

import io.bloco.largetext.presentation.composer.ComposerView;
import io.bloco.largetext.presentation.history.HistoryView;
import io.bloco.largetext.presentation.themes.ThemesView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import unnamed.ActivityMainBinding;
import unnamed.AnalyticsEvent;
import unnamed.AnimationHost;
import unnamed.AppState;
import unnamed.Applier;
import unnamed.BackPressHandler;
import unnamed.BackgroundDispatchers;
import unnamed.BadgeVisibilityCoroutine;
import unnamed.BaseActivity;
import unnamed.CombineTransform;
import unnamed.CombinedFlow;
import unnamed.Component;
import unnamed.ComposerBinding;
import unnamed.ComposerPresenter;
import unnamed.ComposerTask;
import unnamed.CoroutineUtils;
import unnamed.DataFlow;
import unnamed.DialogOptions;
import unnamed.DistinctFlow;
import unnamed.DrawerStateListener;
import unnamed.FlowExtensions;
import unnamed.Holder;
import unnamed.LazyProvider;
import unnamed.ListenerQueue;
import unnamed.LoadCallback;
import unnamed.Logger;
import unnamed.MainContexts;
import unnamed.MainDispatcher;
import unnamed.MainDispatchers;
import unnamed.MainPresenter;
import unnamed.MappedFlow;
import unnamed.MenuClickListener;
import unnamed.NavigationListener;
import unnamed.OnEachFlow;
import unnamed.OptionAction;
import unnamed.PresenterTask;
import unnamed.RatingDialogBuilder;
import unnamed.RatingDialogFragment;
import unnamed.RatingThreshold;
import unnamed.ReviewCompleteListener;
import unnamed.ReviewErrorCodes;
import unnamed.ReviewFailure;
import unnamed.ReviewManagerWrapper;
import unnamed.ReviewRequest;
import unnamed.ReviewService;
import unnamed.Scopes;
import unnamed.Section;
import unnamed.ServiceBinder;
import unnamed.ServiceTask;
import unnamed.StateCollector;
import unnamed.StateFlowAdapter;
import unnamed.TaskScope;
import unnamed.TaskSource;
import unnamed.TextOption;
import unnamed.TextRepository;
import unnamed.TextSettings;
import unnamed.ViewState;
import unnamed.ViewUtils;
import unnamed.WithContext;

public final class MainActivity extends BaseActivity {

  public static final int DEFAULT_MODE = 0;
  
  /**
   * Assigned in onCreate only after every required view is found; the other methods expect it to
   * be set.
   */
  public ActivityMainBinding binding;
  
  /**
   * Taken from the application component in onCreate; it stays null if there is no component.
   */
  public MainPresenter presenter;
  
  public static boolean reviewRequested;
  
  /**
   * Registered at the end of onCreate through h().a, together with this activity.
   */
  public final BackPressHandler backCallback = new BackPressHandler(1, this);

  @Override 
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    var applicationComponent = getComponent();
    // finish() does not end this method, so the return is what skips the setup below.
    if (applicationComponent == null) {
      finish();
      return;
    }
    // The presenter must be in place before the collectors and the onNewIntent call below use it.
    presenter = (MainPresenter) ((LazyProvider) ((Component) applicationComponent.first).presenterProvider).get();
    // Inflated with no parent and not attached; it becomes the content only through
    // setContentView, once every lookup succeeds.
    View root = getLayoutInflater().inflate(2131492894, null, false);
    // id is declared outside the labelled block so that after a break it still holds the ID that
    // was not found. The failure message below names that ID.
    int id;
    // Each required view is looked up in turn; the first missing one is reported by its resource name
    bindViews: {
      id = 2131296347;
      AppBarLayout appBar = (AppBarLayout) ViewUtils.findChildViewById(root, id);
      if (appBar == null) break bindViews;
      id = 2131296400;
      ComposerView composerView = (ComposerView) ViewUtils.findChildViewById(root, id);
      if (composerView == null) break bindViews;
      id = 2131296407;
      // This view is only checked for presence; it is neither stored nor passed to the binding.
      if ((FrameLayout) ViewUtils.findChildViewById(root, id) == null) break bindViews;
      // The inflated root is itself the drawer, and it is passed to the binding both as root and
      // as drawer.
      DrawerLayout drawerLayout = (DrawerLayout) root;
      id = 2131296508;
      HistoryView historyView = (HistoryView) ViewUtils.findChildViewById(root, id);
      if (historyView == null) break bindViews;
      id = 2131296580;
      MaterialButton composeButton = (MaterialButton) ViewUtils.findChildViewById(root, id);
      if (composeButton == null) break bindViews;
      id = 2131296585;
      MaterialButton privacyButton = (MaterialButton) ViewUtils.findChildViewById(root, id);
      if (privacyButton == null) break bindViews;
      id = 2131296616;
      BottomNavigationView bottomNav = (BottomNavigationView) ViewUtils.findChildViewById(root, id);
      if (bottomNav == null) break bindViews;
      id = 2131296617;
      NavigationView navigationView = (NavigationView) ViewUtils.findChildViewById(root, id);
      if (navigationView == null) break bindViews;
      id = 2131296697;
      MaterialButton contactButton = (MaterialButton) ViewUtils.findChildViewById(root, id);
      if (contactButton == null) break bindViews;
      id = 2131296719;
      MaterialButton buyButton = (MaterialButton) ViewUtils.findChildViewById(root, id);
      if (buyButton == null) break bindViews;
      id = 2131296722;
      MaterialButton historyButton = (MaterialButton) ViewUtils.findChildViewById(root, id);
      if (historyButton == null) break bindViews;
      id = 2131296723;
      TextView labelView = (TextView) ViewUtils.findChildViewById(root, id);
      if (labelView == null) break bindViews;
      id = 2131296724;
      MaterialButton themesButton = (MaterialButton) ViewUtils.findChildViewById(root, id);
      if (themesButton == null) break bindViews;
      id = 2131296725;
      LinearLayout optionsLayout = (LinearLayout) ViewUtils.findChildViewById(root, id);
      if (optionsLayout == null) break bindViews;
      id = 2131296727;
      MaterialButton translateButton = (MaterialButton) ViewUtils.findChildViewById(root, id);
      if (translateButton == null) break bindViews;
      id = 2131296731;
      MaterialButton rateButton = (MaterialButton) ViewUtils.findChildViewById(root, id);
      if (rateButton == null) break bindViews;
      id = 2131296807;
      ThemesView themesView = (ThemesView) ViewUtils.findChildViewById(root, id);
      if (themesView == null) break bindViews;
      id = 2131296817;
      MaterialToolbar toolbar = (MaterialToolbar) ViewUtils.findChildViewById(root, id);
      if (toolbar == null) break bindViews;
      id = 2131296818;
      LinearLayout toolbarLayout = (LinearLayout) ViewUtils.findChildViewById(root, id);
      if (toolbarLayout == null) break bindViews;
      id = 2131296819;
      TextView titleText = (TextView) ViewUtils.findChildViewById(root, id);
      if (titleText == null) break bindViews;
      binding = new ActivityMainBinding(drawerLayout, appBar, composerView, drawerLayout, historyView,
          composeButton, privacyButton, bottomNav, navigationView, contactButton, buyButton,
          historyButton, labelView, themesButton, optionsLayout, translateButton, rateButton,
          themesView, toolbar, toolbarLayout, titleText);
      // The content view is set only after every required view has been found. If a view is
      // missing, no content is set and Logger.fail is called instead.
      setContentView(drawerLayout);
      // The review check runs on every onCreate, after the content view is set and before any
      // navigation listener is attached.
      requestReview();
      // The holder's fields are assigned directly before applyMode and applyToView use it on the
      // root.
      var sections = new Holder(19, false);
      sections.first = new Applier();
      sections.second = new Applier();
      sections.items = new ArrayList<>();
      Holder.applyMode(sections, 1);
      sections.applyToView(binding.root);
      // The bottom bar and the drawer navigation each get their own NavigationListener, built the
      // same way.
      binding.bottomNav.setOnItemSelectedListener(new NavigationListener(this));
      // The buttons share MenuClickListener and differ only in the number passed, 0 to 7 in the
      // order below, so that number decides which action a button runs.
      binding.composeButton.setOnClickListener(new MenuClickListener(this, 0));
      binding.navigation.setNavigationItemSelectedListener(new NavigationListener(this));
      binding.drawer.a(new DrawerStateListener(this, 0));
      binding.historyButton.setOnClickListener(new MenuClickListener(this, 1));
      binding.themesButton.setOnClickListener(new MenuClickListener(this, 2));
      binding.buyButton.setOnClickListener(new MenuClickListener(this, 3));
      binding.rateButton.setOnClickListener(new MenuClickListener(this, 4));
      binding.contactButton.setOnClickListener(new MenuClickListener(this, 5));
      binding.translateButton.setOnClickListener(new MenuClickListener(this, 6));
      binding.privacyButton.setOnClickListener(new MenuClickListener(this, 7));
      // view is set before any task or collector starts and before the launch intent reaches
      // onNewIntent, which writes through it.
      presenter.view = this;
      MainDispatcher mainDispatcher = MainDispatchers.main;
      TaskScope scope = Scopes.create(MainContexts.context);
      // Every collector launched below runs in this scope, so cancelling it in onDestroy stops
      // them all.
      presenter.scope = scope;
      // PresenterTask is launched here with 1; updateSections launches the same type with 0 when
      // Themes is shown.
      WithContext.launch(scope, null, new PresenterTask(presenter, null, 1), 3);
      TextRepository textRepository = presenter.textRepository;
      TextSettings textData = (TextSettings) textRepository.store.data;
      DistinctFlow textFlow = FlowExtensions.asFlow(textData);
      // The text data is mapped and moved onto the repository's dispatcher with flowOn before each
      // value reaches BadgeVisibilityCoroutine with 0.
      DataFlow textUpdates = CoroutineUtils.flowOn(new MappedFlow(textFlow, 1), textRepository.dispatcher);
      CoroutineUtils.launchIn(new OnEachFlow(textUpdates, new BadgeVisibilityCoroutine(this, null, 0), 1), scope);
      TextSettings settingsData = (TextSettings) presenter.settingsRepository.store.data;
      DistinctFlow settingsFlow = FlowExtensions.asFlow(settingsData);
      // The settings data goes straight to BadgeVisibilityCoroutine with 1, with no mapping and no
      // change of dispatcher.
      CoroutineUtils.launchIn(new OnEachFlow(settingsFlow, new BadgeVisibilityCoroutine(this, null, 1), 1), scope);
      AppState appState = presenter.appState;
      DataFlow[] flows = {appState.source.updates, appState.status, new StateFlowAdapter(appState.settings.state, 0)};
      // The three app-state sources are combined into one flow, and each combined value goes to
      // StateCollector together with the presenter.
      CombinedFlow combined = new CombinedFlow(24, flows, new CombineTransform(4, null));
      CoroutineUtils.launchIn(new OnEachFlow(combined, new StateCollector(this, presenter, null, 0), 1), scope);
      // The composer is selected before the launch intent is handled, so incoming text goes to the
      // section that is selected.
      showComposer();
      var intent = getIntent();
      if (intent != null) {
        // The framework delivers only later intents to onNewIntent, so the launch intent is passed
        // through it here by hand. A shared text/plain EXTRA_TEXT is set afterwards and replaces
        // any "text" extra in the composer.
        onNewIntent(intent);
        // A type other than text/plain leaves the composer as onNewIntent set it.
        if (intent.getType() != null && intent.getType().equals("text/plain")) {
          // Here only the view's text is set; unlike in onNewIntent, the composer presenter's
          // updateText is not called.
          binding.composer.setText(intent.getStringExtra(Intent.EXTRA_TEXT));
        }
      }
      // The back callback is registered last, once the binding and the presenter are ready.
      h().a(backCallback, this);
      return;
    }
    // Reached only through a break out of bindViews, since the end of that block returns.
    Logger.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
  
  @Override 
  public final void onDestroy() {
    super.onDestroy();
    // presenter stays null when onCreate finished early without a component.
    if (presenter == null) {
      return;
    }
    TaskScope scope = presenter.scope;
    if (scope != null) {
      Scopes.cancel(scope, null);
    }
    // Clearing the scope makes the null checks in onNewIntent and updateSections skip launching
    // work after destruction.
    presenter.scope = null;
  }
  
  @Override 
  public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Intents without a "text" extra change nothing in this method.
    String text = intent.getStringExtra("text");
    String theme = intent.getStringExtra("theme");
    // A theme is applied only together with text; a theme extra on its own is ignored.
    if (text != null) {
      if (theme != null) {
        TaskScope scope = presenter.scope;
        if (scope != null) {
          // The theme name goes to LoadCallback, which is launched in the presenter's scope rather
          // than run here.
          WithContext.launch(scope, null, new LoadCallback(presenter, theme, null, 18), 3);
        }
      }
      // Nothing is written while presenter.view is null.
      MainActivity view = presenter.view;
      if (view != null) {
        ComposerView composerView = view.binding.composer;
        // The field and its presenter both get the text, so what is shown matches the presenter's
        // state.
        composerView.setText(text);
        composerView.getPresenter().updateText(text);
      }
    }
  }
  
  @Override 
  public final void onPause() {
    super.onPause();
    // The keyboard is hidden on every pause, whichever section is showing.
    hideKeyboard();
  }
  
  @Override 
  public final void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    // Only request code 1 is handled, and every code still reaches super below.
    if (requestCode == 1) {
      var composerView = binding.composer;
      // An empty grantResults, as when the request is interrupted, counts as denied.
      if ((grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
        ComposerPresenter composerPresenter = composerView.getPresenter();
        MainDispatcher mainDispatcher = MainDispatchers.main;
        // This task runs in a fresh IO scope rather than presenter.scope, so onDestroy does not
        // cancel it.
        WithContext.launch(Scopes.create(BackgroundDispatchers.io), null, new ComposerTask(composerPresenter, null, 1), 3);
      } else {
        // When the permission is denied, a message resource is shown on the composer view instead.
        ViewState.showMessage(composerView, 2131886545);
      }
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }
  
  @Override 
  public final void onRestoreInstanceState(Bundle state) {
    super.onRestoreInstanceState(state);
    // Passing null makes updateSections read the bottom navigation's current selection, so the
    // visible section matches the selection restored with the state.
    updateSections(null);
  }
  
  public final void hideKeyboard() {
    ComposerBinding composerBinding = binding.composer.binding;
    // The edit text is cast to LargeEditText but used only as a View, for its context and window
    // token.
    View editText = (LargeEditText) composerBinding.editText;
    View focusTarget = (View) composerBinding.container;
    Context context = editText.getContext();
    InputMethodManager inputMethodManager = context.getSystemService(InputMethodManager.class);
    if (inputMethodManager != null) {
      // Flag 0 asks for the keyboard to be hidden however it was shown.
      inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
    // Focus moves to the container, taking it off the edit text, even when no InputMethodManager
    // is available.
    focusTarget.requestFocus();
  }
  
  public final void showComposer() {
    // Selects the bottom navigation item whose ID matches the one the composer view was looked up
    // by in onCreate.
    binding.bottomNav.setSelectedItemId(2131296400);
    ((LargeEditText) binding.composer.binding.editText).showKeyboard();
  }
  
  public final void updateSections(Integer navigationItemId) {
    // Any ID other than the history and themes ones, including an unknown one, selects the
    // composer.
    int selectedItemId = navigationItemId != null ? navigationItemId : binding.bottomNav.getSelectedItemId();
    // For example, with null and the bottom bar on the themes ID, Themes is chosen. History and
    // composer go GONE, the themes section and the title show, and the title is centered. The
    // toolbar layout hides, the history selection is cleared, the keyboard is hidden and
    // PresenterTask runs with 0.
    Section selectedItem;
    // These are the same IDs the history and themes views were looked up by in onCreate.
    if (selectedItemId == 2131296508) {
      selectedItem = Section.History;
    } else if (selectedItemId == 2131296807) {
      selectedItem = Section.Themes;
    } else {
      selectedItem = Section.Composer;
    }
    
    // Exactly one of the three sections is VISIBLE; the other two are GONE.
    binding.history.setVisibility(selectedItem == Section.History ? View.VISIBLE : View.GONE);
    binding.composer.setVisibility(selectedItem == Section.Composer ? View.VISIBLE : View.GONE);
    binding.themes.setVisibility(selectedItem == Section.Themes ? View.VISIBLE : View.GONE);
    
    // The title shows for History and Themes, and the composer shows the toolbar layout in its
    // place.
    binding.titleText.setVisibility(selectedItem != Section.Composer ? View.VISIBLE : View.GONE);
    int titleId;
    // Titles are picked by ordinal, so reordering Section's constants changes which title each
    // section gets. An ordinal above 2 returns here before gravity, toolbar, history selection and
    // keyboard are updated.
    switch (selectedItem.ordinal()) {
      case 0:
        titleId = 2131886232;
        break;
      case 1:
        titleId = 2131886194;
        break;
      case 2:
        titleId = 2131886608;
        break;
      default:
        Logger.noWhenBranch();
        return;
    }
    binding.titleText.setText(getString(titleId));
    // Gravity is set even for the composer, where the title itself is hidden.
    binding.titleText.setGravity(selectedItem == Section.Composer ? GravityCompat.START : Gravity.CENTER);
    binding.toolbarLayout.setVisibility(selectedItem == Section.Composer ? View.VISIBLE : View.GONE);
    
    if (selectedItem != Section.History) {
      // Leaving History clears its selection, so it is empty on return.
      binding.history.getPresenter().selection.setValue(null);
    }
    
    MainActivity view = presenter.view;
    if (view != null) {
      // The keyboard is hidden for every section except the composer.
      if (selectedItem != Section.Composer) {
        view.hideKeyboard();
      }
      if (selectedItem == Section.Themes) {
        TaskScope scope = presenter.scope;
        if (scope != null) {
          WithContext.launch(scope, null, new PresenterTask(presenter, null, 0), 3);
        }
      }
    }
  }

  // Configures the rating prompt thresholds, counts this launch and then asks for a review when due
  private void requestReview() {
    // Every text and action of the prompt is set on options before options is stored on the
    // builder.
    var builder = new RatingDialogBuilder();
    builder.activity = this;
    var options = new DialogOptions();
    options.titleText = new TextOption(2131886442);
    options.ratingThreshold = RatingThreshold.THREE;
    options.messageText = 2131886539;
    options.confirmAction = new OptionAction(1);
    options.storeTitleText = 2131886542;
    options.storeMessageText = 2131886541;
    options.storeButtonText = new TextOption(2131886540);
    options.feedbackTitleText = 2131886450;
    options.feedbackHintText = new TextOption(2131886444);
    options.feedbackMessageText = 2131886448;
    options.feedbackButtonText = new TextOption(2131886447);
    options.cancelButtonText = 2131886446;
    options.feedbackAction = new OptionAction(2);
    builder.options = options;

    // Each threshold is logged with its value and then written through its own editor. apply
    // updates the preferences in memory at once and saves them to disk in the background.
    Log.v("awesome_app_rating", getString(2131886498, 5));
    // These four thresholds are rewritten on every call, so a value changed here replaces the
    // stored one on the next launch.
    SharedPreferences.Editor launchTimesEditor = getSharedPreferences("awesome_app_rate", 0).edit();
    launchTimesEditor.putInt("minimum_launch_times", 5);
    launchTimesEditor.apply();
    Log.v("awesome_app_rating", getString(2131886496, 7));
    SharedPreferences.Editor daysEditor = getSharedPreferences("awesome_app_rate", 0).edit();
    daysEditor.putInt("minimum_days", 7);
    daysEditor.apply();
    Log.v("awesome_app_rating", getString(2131886499, 5));
    SharedPreferences.Editor launchTimesAgainEditor = getSharedPreferences("awesome_app_rate", 0).edit();
    launchTimesAgainEditor.putInt("minimum_launch_times_to_show_again", 5);
    launchTimesAgainEditor.apply();
    Log.v("awesome_app_rating", getString(2131886497, 3));
    SharedPreferences.Editor daysAgainEditor = getSharedPreferences("awesome_app_rate", 0).edit();
    daysAgainEditor.putInt("minimum_days_to_show_again", 3);
    daysAgainEditor.apply();

    Context applicationContext = getApplicationContext();
    // Falls back to the activity itself when there is no application context.
    Context context = applicationContext == null ? this : applicationContext;
    builder.reviewManager = new ReviewManagerWrapper(new ReviewService(context));
    options.useInAppReview = true;
    Log.i("awesome_app_rating", getString(2131886536));

    // An open rating dialog fragment ends the check before the launch count is touched, so
    // recreating the activity while that dialog is showing does not count as another launch.
    if (getSupportFragmentManager().findFragmentByTag("AwesomeAppRatingDialog") != null) {
      Log.i("awesome_app_rating", getString(2131886530));
      return;
    }
    Log.d("awesome_app_rating", getString(2131886451));
    // Every call that gets past the dialog check adds one to launch_times. onCreate calls this
    // method each time the activity is created, so a recreation counts as a launch too.
    int launchTimes = getSharedPreferences("awesome_app_rate", 0).getInt("launch_times", 0) + 1;
    SharedPreferences.Editor launchEditor = getSharedPreferences("awesome_app_rate", 0).edit();
    launchEditor.putInt("launch_times", launchTimes);
    launchEditor.apply();
    Log.v("awesome_app_rating", getString(2131886495, launchTimes));
    Log.i("awesome_app_rating", getString(2131886453));
    // A missing flag reads as false, so a new install has neither agreed nor opted out.
    boolean dialogAgreed = ViewUtils.preferences(this).getBoolean("dialog_agreed", false);
    boolean doNotShowAgain = ViewUtils.preferences(this).getBoolean("dialog_do_not_show_again", false);
    long timestamp = ViewUtils.preferences(this).getLong("timestamp", -1L);
    // A value of -1 marks a first run. Storing the current time here makes days start at 0 on that
    // run.
    if (timestamp == -1L) {
      Log.d("awesome_app_rating", getString(2131886493));
      timestamp = System.currentTimeMillis();
      SharedPreferences.Editor timestampEditor = ViewUtils.preferences(this).edit();
      timestampEditor.putLong("timestamp", timestamp);
      timestampEditor.apply();
    }
    // A missing show-later flag reads as false, so the first-time thresholds apply until it is
    // set.
    boolean showLater = ViewUtils.preferences(this).getBoolean("dialog_show_later", false);
    // This is the number of whole days since the stored timestamp, rounded down by integer
    // division. For example, 302,400,000 ms (three and a half days) gives 3.
    long days = (System.currentTimeMillis() - timestamp) / 86400000L;
    Log.v("awesome_app_rating", getString(2131886457, dialogAgreed));
    Log.v("awesome_app_rating", getString(2131886458, doNotShowAgain));
    // After "show later", the to_show_again thresholds apply instead of the first-time ones. In
    // both branches, an agreed or do-not-show-again flag stops the request whatever the days or
    // launch count.
    if (showLater) {
      Log.d("awesome_app_rating", getString(2131886463));
      Log.v("awesome_app_rating", getString(2131886459, days));
      Log.d("awesome_app_rating", getString(2131886462));
      // The fallbacks 14 and 5 apply only when the key is absent from the file
      // ViewUtils.preferences returns. The values written at the top of this method go to the
      // awesome_app_rate file.
      if (dialogAgreed || doNotShowAgain
          || days < ViewUtils.preferences(this).getInt("minimum_days_to_show_again", 14)
          || ViewUtils.preferences(this).getInt("launch_times", 0) < ViewUtils.preferences(this).getInt("minimum_launch_times_to_show_again", 5)) {
        // For example, after show later with 14 days gone and a launch_times of 4, this return is
        // taken when the to-show-again launch minimum is 5.
        Log.i("awesome_app_rating", getString(2131886469));
        return;
      }
    } else {
      Log.d("awesome_app_rating", getString(2131886461));
      Log.v("awesome_app_rating", getString(2131886456, days));
      Log.d("awesome_app_rating", getString(2131886460));
      // For example, with minimum_days 7 and minimum_launch_times 5, day 6 or launch 4 returns
      // here.
      if (dialogAgreed || doNotShowAgain
          || days < ViewUtils.preferences(this).getInt("minimum_days", 3)
          || ViewUtils.preferences(this).getInt("launch_times", 0) < ViewUtils.preferences(this).getInt("minimum_launch_times", 5)) {
        Log.i("awesome_app_rating", getString(2131886469));
        return;
      }
    }
    // Reached only when neither flag is set and both the day threshold and the launch threshold
    // are met.
    Log.i("awesome_app_rating", getString(2131886529));

    if (options.useInAppReview) {
      Log.i("awesome_app_rating", getString(2131886525));
      ReviewManagerWrapper reviewManager = builder.reviewManager;
      if (reviewManager != null) {
        ReviewService service = (ReviewService) reviewManager.service;
        AnalyticsEvent logger = ReviewService.logger;
        logger.info("requestInAppReview (%s)", new Object[] {service.packageName});
        AnimationHost task;
        // Without a service binder no request is sent. Instead, a task is built that has already
        // failed with a Status of code -1, so the listener added below still runs and sees the
        // error.
        if (service.serviceBinder == null) {
          if (Log.isLoggable("PlayCore", 6)) {
            Log.e("PlayCore", AnalyticsEvent.format(logger.tag,
                "Play Store app is either not installed or not the official version", new Object[0]));
          }
          HashMap messages = ReviewErrorCodes.messages;
          Integer errorCode = -1;
          // If -1 has no entry in ReviewErrorCodes.messages, the text ends right after the prefix,
          // as "Review Error(-1): ".
          String message = String.format(Locale.getDefault(), "Review Error(%d): %s", errorCode,
              !messages.containsKey(errorCode) ? ""
                  : (String) messages.get(errorCode)
                      + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                      + (String) ReviewErrorCodes.names.get(errorCode) + ")");
          ReviewFailure failure = new ReviewFailure(new Status(-1, message, null, null));
          task = new AnimationHost();
          // Completion is recorded under the task lock, and checkNotCompleted guards against
          // completing the same task twice. Listeners already queued are flushed only after the
          // lock is released.
          synchronized (task.lock) {
            task.checkNotCompleted();
            task.completed = true;
            task.error = failure;
          }
          ((ListenerQueue) task.listeners).flush(task);
        } else {
          TaskSource source = new TaskSource();
          ServiceBinder serviceBinder = service.serviceBinder;
          ReviewRequest request = new ReviewRequest(service, source, source);
          // The request is posted to the binder's handler, and the task from source completes when
          // that request finishes. The result therefore arrives through the listener added below,
          // not here.
          serviceBinder.handler().post(new ServiceTask(serviceBinder, source, source, request));
          task = source.task;
        }
        // A missing task and a missing review manager are both reported through handleReviewError
        // with the same message.
        if (task != null) {
          // The listener is built with the builder and 0, and it is attached in the same way to a
          // task that has already failed and to one still pending.
          task.addCompleteListener(new ReviewCompleteListener(builder, 0));
        } else {
          builder.handleReviewError(getString(2131886481));
        }
      } else {
        builder.handleReviewError(getString(2131886481));
      }
    } else {
      Log.d("awesome_app_rating", getString(2131886526));
      // The fragment is shown under the tag checked earlier in this method, so while it is
      // attached the next check returns early; its options travel as a serializable argument.
      RatingDialogFragment dialog = new RatingDialogFragment();
      Bundle args = new Bundle();
      args.putSerializable("DialogOptions", options);
      dialog.setArguments(args);
      dialog.show(getSupportFragmentManager(), "AwesomeAppRatingDialog");
    }
  }
}
