/*
 * Builds the app's object graph on three levels. The root component turns an ApplicationModule
 * into app-wide providers, each wrapped in DoubleCheck so the first value is reused.
 * plus(ActivityModule) makes an ActivityComponentImpl with its own cached activity providers, and
 * its plus(ViewModule) makes a ViewComponentImpl that reads the providers of both parents. The
 * inject methods set values on activities and views one field at a time. Objects built outside a
 * DoubleCheck, such as ShowPresenter, ImageManager and the view presenters, are created anew on
 * every injection.
 */
package io.bloco.largetext.common.di;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.bloco.largetext.AndroidApplication;
import io.bloco.largetext.common.Schedulers;
import io.bloco.largetext.common.Schedulers_Factory;
import io.bloco.largetext.data.TextRepository;
import io.bloco.largetext.data.TextRepository_Factory;
import io.bloco.largetext.data.ThemeRepository;
import io.bloco.largetext.data.ThemeRepository_Factory;
import io.bloco.largetext.data.UserRepository;
import io.bloco.largetext.data.UserRepository_Factory;
import io.bloco.largetext.data.billing.Billing;
import io.bloco.largetext.data.billing.Billing_Factory;
import io.bloco.largetext.data.models.TextSizeCache;
import io.bloco.largetext.data.models.TextSizeCache_Factory;
import io.bloco.largetext.presentation.common.ErrorDisplayer;
import io.bloco.largetext.presentation.common.ErrorDisplayer_Factory;
import io.bloco.largetext.presentation.common.FullscreenController;
import io.bloco.largetext.presentation.common.FullscreenController_Factory;
import io.bloco.largetext.presentation.common.ImageManager;
import io.bloco.largetext.presentation.common.ImageManager_Factory;
import io.bloco.largetext.presentation.common.KeyboardController;
import io.bloco.largetext.presentation.common.KeyboardController_Factory;
import io.bloco.largetext.presentation.common.NotificationDisplayer;
import io.bloco.largetext.presentation.common.NotificationDisplayer_Factory;
import io.bloco.largetext.presentation.common.TypefaceLoader;
import io.bloco.largetext.presentation.common.TypefaceLoader_Factory;
import io.bloco.largetext.presentation.history.HistoryPresenter;
import io.bloco.largetext.presentation.history.HistoryPresenter_Factory;
import io.bloco.largetext.presentation.history.HistoryView;
import io.bloco.largetext.presentation.history.HistoryView_MembersInjector;
import io.bloco.largetext.presentation.history.TextShortcutController;
import io.bloco.largetext.presentation.history.TextShortcutController_Factory;
import io.bloco.largetext.presentation.main.LargeEditText;
import io.bloco.largetext.presentation.main.LargeEditText_MembersInjector;
import io.bloco.largetext.presentation.main.LargeTextSizeLayoutHelper;
import io.bloco.largetext.presentation.main.MainActivity;
import io.bloco.largetext.presentation.main.MainActivity_MembersInjector;
import io.bloco.largetext.presentation.main.MainPresenter;
import io.bloco.largetext.presentation.main.MainPresenter_Factory;
import io.bloco.largetext.presentation.show.LargeTextView;
import io.bloco.largetext.presentation.show.LargeTextView_MembersInjector;
import io.bloco.largetext.presentation.show.BaseShowActivity;
import io.bloco.largetext.presentation.show.BaseShowActivity_MembersInjector;
import io.bloco.largetext.presentation.show.ShowPresenter;
import io.bloco.largetext.presentation.show.ShowPresenter_Factory;
import io.bloco.largetext.presentation.themes.ThemeItemView;
import io.bloco.largetext.presentation.themes.ThemeItemView_MembersInjector;
import io.bloco.largetext.presentation.themes.ThemesAdapter_Factory;
import io.bloco.largetext.presentation.themes.ThemesPresenter_Factory;
import io.bloco.largetext.presentation.themes.ThemesView;
import io.bloco.largetext.presentation.themes.ThemesView_MembersInjector;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The cached Context is read by the SharedPreferences, AssetManager, Resources,
   * TextShortcutController and Billing providers, and read directly by the activity level to build
   * notifications and images.
   */
  private Provider<Context> applicationContextProvider;

  private Provider<AndroidApplication.Mode> applicationModeProvider;

  /**
   * The user, theme and text repositories all share this one SharedPreferences.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ThemeRepository> themeRepositoryProvider;

  private Provider<Gson> gsonProvider;

  /**
   * TextRepository takes SharedPreferences, Gson and ThemeRepository, so it reuses the same
   * ThemeRepository that activities and views receive.
   */
  private Provider<TextRepository> textRepositoryProvider;

  private Provider<AssetManager> assetManagerProvider;

  private Provider<TextShortcutController> textShortcutControllerProvider;

  private Provider<Schedulers> schedulersProvider;

  /**
   * Billing is cached once per application, so every ThemesPresenter and ThemesView, in any
   * activity, gets the same instance.
   */
  private Provider<Billing> billingProvider;

  private Provider<Resources> resourcesProvider;

  /**
   * TextSizeCache needs no dependencies and is kept for the whole life of this component.
   */
  private Provider<TextSizeCache> textSizeCacheProvider;

  /**
   * This self-reference is handed to the child components so they can read the provider fields
   * directly.
   */
  private final DaggerApplicationComponent applicationComponent = this;

  /**
   * The constructor is private, so instances come only from Builder.build, which has already
   * checked that the module is set.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory captures the provider fields it is given at that moment, so a
   * provider must be assigned before any line that passes it on. Moving the SharedPreferences line
   * above the Context line, for example, would give its factory a null provider. DoubleCheck
   * delays creation, so nothing is built here.
   */
  private void initialize(final Builder builder) {
    this.applicationContextProvider = DoubleCheck.provider(ApplicationModule_ApplicationContextFactory.create(builder.applicationModule));
    this.applicationModeProvider = DoubleCheck.provider(ApplicationModule_ApplicationModeFactory.create(builder.applicationModule));
    this.sharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule, applicationContextProvider, applicationModeProvider));
    this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(sharedPreferencesProvider));
    this.themeRepositoryProvider = DoubleCheck.provider(ThemeRepository_Factory.create(sharedPreferencesProvider));
    this.gsonProvider = DoubleCheck.provider(ApplicationModule_GsonFactory.create(builder.applicationModule));
    this.textRepositoryProvider = DoubleCheck.provider(TextRepository_Factory.create(sharedPreferencesProvider, gsonProvider, themeRepositoryProvider));
    this.assetManagerProvider = DoubleCheck.provider(ApplicationModule_AssetManagerFactory.create(builder.applicationModule, applicationContextProvider));
    this.textShortcutControllerProvider = DoubleCheck.provider(TextShortcutController_Factory.create(applicationContextProvider));
    // Schedulers needs no dependencies, but it is assigned before Billing because Billing takes
    // it.
    this.schedulersProvider = DoubleCheck.provider(Schedulers_Factory.create());
    this.billingProvider = DoubleCheck.provider(Billing_Factory.create(applicationContextProvider, schedulersProvider));
    this.resourcesProvider = DoubleCheck.provider(ApplicationModule_ResourcesFactory.create(builder.applicationModule, applicationContextProvider));
    this.textSizeCacheProvider = DoubleCheck.provider(TextSizeCache_Factory.create());
  }

  /**
   * Each repository getter returns the cached instance and creates it, with its dependencies, on
   * the first call.
   */
  @Override
  public UserRepository userRepository() {
    return userRepositoryProvider.get();
  }

  @Override
  public ThemeRepository themeRepository() {
    return themeRepositoryProvider.get();
  }

  @Override
  public TextRepository textRepository() {
    return textRepositoryProvider.get();
  }

  /**
   * Every call makes a new ActivityComponentImpl, so two calls do not share activity-scoped
   * objects even for the same module. A null module throws NullPointerException.
   */
  @Override
  public ActivityComponent plus(ActivityModule activityModule) {
    Preconditions.checkNotNull(activityModule);
    return new ActivityComponentImpl(applicationComponent, activityModule);
  }

  /**
   * Activity-level component: its DoubleCheck providers cache values for each instance, while
   * app-level values are read through the parent's fields.
   */
  private static final class ActivityComponentImpl implements ActivityComponent {
    private Provider<Activity> activityProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    private Provider<KeyboardController> keyboardControllerProvider;

    private Provider<TypefaceLoader> typefaceLoaderProvider;

    private Provider<ErrorDisplayer> errorDisplayerProvider;

    private Provider<FullscreenController> fullscreenControllerProvider;

    private final ActivityComponentImpl activityComponentImpl = this;

    private final DaggerApplicationComponent applicationComponent;

    private ActivityComponentImpl(DaggerApplicationComponent applicationComponent, ActivityModule activityModule) {
      this.applicationComponent = applicationComponent;
      initialize(activityModule);
    }

    /**
     * Not cached, so a new NotificationDisplayer is made for every ImageManager that is built.
     */
    private NotificationDisplayer notificationDisplayer() {
      return NotificationDisplayer_Factory.newInstance((Context) applicationComponent.applicationContextProvider.get());
    }

    /**
     * Also not cached, so every MainActivity injection gets its own ImageManager.
     */
    private ImageManager imageManager() {
      return ImageManager_Factory.newInstance((Context) applicationComponent.applicationContextProvider.get(), notificationDisplayer());
    }

    /**
     * Built new for each BaseShowActivity injection from the app-wide theme and user repositories.
     */
    private ShowPresenter showPresenter() {
      return ShowPresenter_Factory.newInstance((ThemeRepository) applicationComponent.themeRepositoryProvider.get(), (UserRepository) applicationComponent.userRepositoryProvider.get());
    }

    /**
     * MainPresenter can come first because it needs only app-level providers. The activity
     * provider must be assigned before the keyboard, error and fullscreen providers that capture
     * it.
     */
    private void initialize(final ActivityModule activityModule) {
      // One MainPresenter per activity component, shared by MainActivity and by every
      // HistoryPresenter and ThemesPresenter built through this component's views.
      this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create(applicationComponent.userRepositoryProvider, applicationComponent.themeRepositoryProvider, applicationComponent.textRepositoryProvider));
      // The Activity is taken from the module once and then reused.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModule));
      this.keyboardControllerProvider = DoubleCheck.provider(KeyboardController_Factory.create(activityProvider));
      this.typefaceLoaderProvider = DoubleCheck.provider(TypefaceLoader_Factory.create(applicationComponent.assetManagerProvider));
      this.errorDisplayerProvider = DoubleCheck.provider(ErrorDisplayer_Factory.create(activityProvider));
      this.fullscreenControllerProvider = DoubleCheck.provider(FullscreenController_Factory.create(activityProvider));
    }

    /**
     * Returns the app-level instance, so activity callers and application callers see the same
     * ThemeRepository.
     */
    @Override
    public ThemeRepository themeRepository() {
      return (ThemeRepository) applicationComponent.themeRepositoryProvider.get();
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(BaseShowActivity showActivity) {
      injectShowActivity(showActivity);
    }

    /**
     * Each call returns a new ViewComponentImpl tied to this activity component and to the
     * application component. A null view module throws NullPointerException.
     */
    @Override
    public ViewComponent plus(ViewModule viewModule) {
      Preconditions.checkNotNull(viewModule);
      return new ViewComponentImpl(applicationComponent, activityComponentImpl, viewModule);
    }

    /**
     * The presenter, keyboard, typeface and error objects come from this component's caches, so
     * injecting a second activity through the same component reuses them, while the ImageManager
     * is always new.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectPresenter(instance, mainPresenterProvider.get());
      MainActivity_MembersInjector.injectKeyboardController(instance, keyboardControllerProvider.get());
      MainActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
      MainActivity_MembersInjector.injectErrorDisplayer(instance, errorDisplayerProvider.get());
      MainActivity_MembersInjector.injectImageManager(instance, imageManager());
      return instance;
    }

    /**
     * The presenter is new on every call, while the FullscreenController is the cached
     * per-activity one.
     */
    private BaseShowActivity injectShowActivity(BaseShowActivity instance) {
      BaseShowActivity_MembersInjector.injectPresenter(instance, showPresenter());
      BaseShowActivity_MembersInjector.injectFullscreenController(instance, fullscreenControllerProvider.get());
      return instance;
    }

    /**
     * View-level component with no providers of its own: each request either builds a new object
     * or reads a cached provider from a parent.
     */
    private static final class ViewComponentImpl implements ViewComponent {
      private final ViewComponentImpl viewComponentImpl = this;

      private final DaggerApplicationComponent applicationComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private ViewComponentImpl(DaggerApplicationComponent applicationComponent, ActivityComponentImpl activityComponentImpl, ViewModule viewModule) {
        this.applicationComponent = applicationComponent;
        this.activityComponentImpl = activityComponentImpl;
      }

      /**
       * Built new for each HistoryView injection from the activity's shared MainPresenter and the
       * app-wide TextRepository and TextShortcutController.
       */
      private HistoryPresenter historyPresenter() {
        return HistoryPresenter_Factory.newInstance((MainPresenter) activityComponentImpl.mainPresenterProvider.get(), (TextRepository) applicationComponent.textRepositoryProvider.get(), (TextShortcutController) applicationComponent.textShortcutControllerProvider.get());
      }

      /**
       * Built new for each ThemesView injection. Billing is the app-wide instance, so this
       * presenter and the view injected below share it.
       */
      private Object themesPresenter() {
        return ThemesPresenter_Factory.newInstance((MainPresenter) activityComponentImpl.mainPresenterProvider.get(), (ThemeRepository) applicationComponent.themeRepositoryProvider.get(), (Billing) applicationComponent.billingProvider.get());
      }

      /**
       * A new helper is made for each LargeTextView or LargeEditText, built directly with its
       * constructor from the activity's TypefaceLoader and the app's Resources.
       */
      private LargeTextSizeLayoutHelper largeTextSizeLayoutHelper() {
        return new LargeTextSizeLayoutHelper((TypefaceLoader) activityComponentImpl.typefaceLoaderProvider.get(), (Resources) applicationComponent.resourcesProvider.get());
      }

      @Override
      public void inject(HistoryView historyView) {
        injectHistoryView(historyView);
      }

      @Override
      public void inject(ThemesView themesView) {
        injectThemesView(themesView);
      }

      @Override
      public void inject(ThemeItemView themeItemView) {
        injectThemeItemView(themeItemView);
      }

      @Override
      public void inject(LargeTextView largeTextView) {
        injectLargeTextView(largeTextView);
      }

      @Override
      public void inject(LargeEditText largeEditText) {
        injectLargeEditText(largeEditText);
      }

      private HistoryView injectHistoryView(HistoryView instance) {
        HistoryView_MembersInjector.injectPresenter(instance, historyPresenter());
        HistoryView_MembersInjector.injectThemeRepository(instance, (ThemeRepository) applicationComponent.themeRepositoryProvider.get());
        return instance;
      }

      private ThemesView injectThemesView(ThemesView instance) {
        ThemesView_MembersInjector.injectPresenter(instance, themesPresenter());
        ThemesView_MembersInjector.injectErrorDisplayer(instance, (ErrorDisplayer) activityComponentImpl.errorDisplayerProvider.get());
        // A new adapter is created for each ThemesView.
        ThemesView_MembersInjector.injectAdapter(instance, ThemesAdapter_Factory.newInstance());
        ThemesView_MembersInjector.injectBilling(instance, (Billing) applicationComponent.billingProvider.get());
        return instance;
      }

      private ThemeItemView injectThemeItemView(ThemeItemView instance) {
        // ThemeItemView gets the same per-activity TypefaceLoader that LargeTextView and
        // LargeEditText receive in that activity.
        ThemeItemView_MembersInjector.injectTypefaceLoader(instance, (TypefaceLoader) activityComponentImpl.typefaceLoaderProvider.get());
        return instance;
      }

      /**
       * The helper and the view receive the same per-activity TypefaceLoader, and every view the
       * one app-wide TextSizeCache.
       */
      private LargeTextView injectLargeTextView(LargeTextView instance) {
        LargeTextView_MembersInjector.injectLargeTextSizeLayoutHelper(instance, largeTextSizeLayoutHelper());
        LargeTextView_MembersInjector.injectTypefaceLoader(instance, (TypefaceLoader) activityComponentImpl.typefaceLoaderProvider.get());
        LargeTextView_MembersInjector.injectCache(instance, (TextSizeCache) applicationComponent.textSizeCacheProvider.get());
        return instance;
      }

      /**
       * Same as the LargeTextView injection, but with no TextSizeCache.
       */
      private LargeEditText injectLargeEditText(LargeEditText instance) {
        LargeEditText_MembersInjector.injectLargeTextSizeLayoutHelper(instance, largeTextSizeLayoutHelper());
        LargeEditText_MembersInjector.injectTypefaceLoader(instance, (TypefaceLoader) activityComponentImpl.typefaceLoaderProvider.get());
        return instance;
      }
    }
  }

  /**
   * Collects the one module the root component requires before building it.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Throws NullPointerException right away if given null, instead of failing later in build.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      // Fails if applicationModule was never set, so initialize never reads a null module.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerApplicationComponent(this);
    }
  }
}
