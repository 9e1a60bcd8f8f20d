/*
 * Builds the text composer screen: the constructor inflates the layout, binds seven child views
 * into a ComposerBinding, wires the button and adapter callbacks, and starts five flow collections
 * in a main-dispatcher scope kept on the ComposerPresenter. The public setters for text, clear
 * button, theme and theme visibility update bound views, and each of them requires the binding.
 * renderToBitmap builds a reactive chain over the edit text and blocks until it yields a bitmap or
 * an error. onDetachedFromWindow cancels the scope, ending every collection started in the
 * constructor.
 */
package io.bloco.largetext.presentation.composer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import io.bloco.largetext.App;
import io.bloco.largetext.R;
import io.bloco.largetext.presentation.main.LargeEditText;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ItemSource;
import unnamed.ViewUtils;
import unnamed.TextItemFilter;
import unnamed.CoroutineUtils;
import unnamed.dr1;
import unnamed.BitmapCapture;
import unnamed.Prefs;
import unnamed.BitmapRenderer;
import unnamed.gi1;
import unnamed.ComposerBinding;
import unnamed.Dispatcher;
import unnamed.SchedulerRegistry;
import unnamed.Colors;
import unnamed.il;
import unnamed.ir0;
import unnamed.Dimens;
import unnamed.FunctionRef;
import unnamed.j7;
import unnamed.Scopes;
import unnamed.l10;
import unnamed.FlowExtensions;
import unnamed.SpacingDecoration;
import unnamed.TextSettings;
import unnamed.SubscribeObserver;
import unnamed.Operation;
import unnamed.UiDispatchers;
import unnamed.PresenterCollector;
import unnamed.Scope;
import unnamed.TextSettingsCollector;
import unnamed.Transformer;
import unnamed.q80;
import unnamed.Lifter;
import unnamed.FlowMerge;
import unnamed.CoroutineTask;
import unnamed.Theme;
import unnamed.rh;
import unnamed.rq;
import unnamed.ThemeSelectionJob;
import unnamed.ZipFlow;
import unnamed.sm1;
import unnamed.SettingsProvider;
import unnamed.ComposerPresenter;
import unnamed.FlowTransform;
import unnamed.ComposerClickListener;
import unnamed.ClearButtonUpdate;
import unnamed.ThemeRepository;
import unnamed.vr0;
import unnamed.SettingsWatcher;
import unnamed.ItemFlow;
import unnamed.ComposerTextWatcher;
import unnamed.AppComponent;
import unnamed.ThemeAdapter;

public final class ComposerView extends FrameLayout {

    public ComposerBinding binding;
    public ComposerPresenter presenter;

    /**
     * A single adapter instance per view; its click handler is set in the constructor, and the
     * constructor also attaches it to themesList.
     */
    public final ThemeAdapter adapter = new ThemeAdapter();

    public ComposerView(Context context) {
        this(context, null);
    }

    public ComposerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Setup runs only when the application context is an App with a non-null component; otherwise
     * binding and presenter stay null, and later calls to the setters, getPresenter or
     * onDetachedFromWindow reach throwUninitialized.
     */
    public ComposerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Context applicationContext = context.getApplicationContext();
        App app = applicationContext instanceof App ? (App) applicationContext : null;
        if (app != null) {
            AppComponent component = app.getComponent();
            if (component != null) {
                // The presenter is set before the views are bound, so getPresenter already has a
                // value when the adapter handler and the collectors need it.
                setPresenter(new ComposerPresenter(
                    (SettingsProvider) component.settings.getValue(),
                    component.getThemeRepository(),
                    (TextItemFilter) component.format.getValue(),
                    (SettingsWatcher) component.settingsWatcher.getValue(),
                    (Prefs) component.images.getValue(),
                    component.getItemSource()
                ));

                // The layout is inflated without attaching and then added explicitly, so root is
                // the inflated layout's own root view, which is later cast to ConstraintLayout.
                View root = LayoutInflater.from(context).inflate(2131492987, this, false);
                addView(root);

                // Tracks the id of the view being looked up, for the error message below.
                int missingId = R.id.clearButton;
                // Each lookup is nested under the previous one, and missingId is advanced just
                // before it, so a failure names the first absent view; for example, if clearButton
                // and themesList are found but themeButton is not, the message uses
                // R.id.themeButton.
                MaterialButton clearButton = (MaterialButton) ViewUtils.findChildViewById(root, R.id.clearButton);
                if (clearButton != null) {
                    missingId = R.id.themesList;
                    RecyclerView themesList = (RecyclerView) ViewUtils.findChildViewById(root, R.id.themesList);
                    if (themesList != null) {
                        ConstraintLayout layout = (ConstraintLayout) root;
                        missingId = R.id.themeButton;
                        MaterialButton themeButton = (MaterialButton) ViewUtils.findChildViewById(root, R.id.themeButton);
                        if (themeButton != null) {
                            missingId = R.id.editText;
                            LargeEditText editText = (LargeEditText) ViewUtils.findChildViewById(root, R.id.editText);
                            if (editText != null) {
                                missingId = R.id.themesContainer;
                                LinearLayout themesContainer = (LinearLayout) ViewUtils.findChildViewById(root, R.id.themesContainer);
                                if (themesContainer != null) {
                                    missingId = R.id.sizeButton;
                                    MaterialButton sizeButton = (MaterialButton) ViewUtils.findChildViewById(root, R.id.sizeButton);
                                    if (sizeButton != null) {
                                        missingId = R.id.divider;
                                        View divider = ViewUtils.findChildViewById(root, R.id.divider);
                                        if (divider != null) {
                                            // This point is reached only when all seven views were
                                            // found, and the binding must be assigned before
                                            // updateClearButton below, which checks it.
                                            ComposerBinding composerBinding = new ComposerBinding();
                                            composerBinding.clearButton = clearButton;
                                            composerBinding.themesList = themesList;
                                            composerBinding.root = layout;
                                            composerBinding.themeButton = themeButton;
                                            composerBinding.editText = editText;
                                            composerBinding.sizeButton = sizeButton;
                                            composerBinding.divider = divider;
                                            this.binding = composerBinding;

                                            editText.setTextWatcher(new ComposerTextWatcher(this, 0));

                                            // Applies the initial clear-button state for the text
                                            // already present rather than waiting for an edit.
                                            updateClearButton(editText.getText());

                                            // The three buttons share ComposerClickListener, and
                                            // the integer argument 0, 1 or 2 is the only
                                            // difference between the instances.
                                            clearButton.setOnClickListener(new ComposerClickListener(this, 0));
                                            themeButton.setOnClickListener(new ComposerClickListener(this, 1));

                                            // Theme taps in the grid go straight to
                                            // ComposerPresenter.themeClicked(Theme) through this
                                            // function reference, which is bound to the current
                                            // presenter.
                                            adapter.clickHandler = new FunctionRef(1, getPresenter(), ComposerPresenter.class, "themeClicked",
                                                "themeClicked(Lio/bloco/largetext/data/models/Theme;)V", 0, 0, 1);

                                            // Orientation is read once here: portrait shows the
                                            // themes container, and any other orientation removes
                                            // it from the layout with GONE.
                                            themesContainer.setVisibility(
                                                getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                                                    ? View.VISIBLE
                                                    : View.GONE);

                                            sizeButton.setOnClickListener(new ComposerClickListener(this, 2));

                                            themesList.setAdapter(adapter);
                                            // The column count comes from a resource integer, so
                                            // it can differ between resource configurations.
                                            themesList.setLayoutManager(new GridLayoutManager(context, getResources().getInteger(R.integer.themes_columns)));
                                            themesList.g(new SpacingDecoration(Dimens.dpToPx(context, 8), Dimens.dpToPx(context, 8), 1));

                                            ComposerPresenter presenter = getPresenter();

                                            // The view reference is stored before any of the
                                            // collections below starts.
                                            presenter.view = this;

                                            Dispatcher dispatcher = l10.a;
                                            // Every collection below runs in this main-dispatcher
                                            // scope, and keeping it on the presenter lets
                                            // onDetachedFromWindow cancel all of them at once.
                                            Scope scope = Scopes.create(UiDispatchers.main);
                                            presenter.scope = scope;

                                            ItemSource store = presenter.store;
                                            // Collects the store's items into the presenter with
                                            // collector variant 0.
                                            CoroutineUtils.collect(
                                                new q80(
                                                    new ItemFlow(store.items, 0),
                                                    new PresenterCollector(presenter, null, 0),
                                                    1
                                                ),
                                                scope
                                            );

                                            SettingsWatcher settingsWatcher = presenter.settingsWatcher;
                                            TextSettings watchedSettings = (TextSettings) settingsWatcher.holder.textSettings;
                                            // The watched text settings are turned into a flow,
                                            // transformed, moved onto the watcher's own dispatcher
                                            // with flowOn, and delivered to this view by
                                            // TextSettingsCollector.
                                            CoroutineUtils.collect(
                                                new q80(
                                                    CoroutineUtils.flowOn(
                                                        new FlowTransform(FlowExtensions.toFlow(watchedSettings), 2),
                                                        settingsWatcher.dispatcher
                                                    ),
                                                    new TextSettingsCollector(this, null, 0),
                                                    1
                                                ),
                                                scope
                                            );

                                            ThemeRepository themeRepository = presenter.themeRepository;
                                            // Emissions from the theme repository are handled by a
                                            // CoroutineTask that holds both the presenter and this
                                            // view.
                                            CoroutineUtils.collect(
                                                new q80(
                                                    themeRepository.getRepository(),
                                                    new CoroutineTask(presenter, this, null, 0),
                                                    1
                                                ),
                                                scope
                                            );

                                            TextSettings mirroredSettings = (TextSettings) themeRepository.mirrorPrefs.textSettings;
                                            // Mirrored text settings go to the presenter through
                                            // the same collector class as the items, with variant
                                            // 1.
                                            CoroutineUtils.collect(
                                                new q80(
                                                    FlowExtensions.toFlow(mirroredSettings),
                                                    new PresenterCollector(presenter, null, 1),
                                                    1
                                                ),
                                                scope
                                            );

                                            // Feeds the theme repository flow and a second
                                            // ItemFlow over the same store.items into one ZipFlow
                                            // with a ThemeSelectionJob, and the trailing 17 is
                                            // passed through unchanged.
                                            CoroutineUtils.collect(
                                                new ZipFlow(
                                                    themeRepository.getRepository(),
                                                    new ItemFlow(store.items, 0),
                                                    new ThemeSelectionJob(this, presenter, null),
                                                    17
                                                ),
                                                scope
                                            );
                                            // The success path ends here, and falling out of any
                                            // nested check leads to the missing-view error below.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns missingId into its full resource name for the message.
                rh.r("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                throw null;
            }
        }
    }

    /**
     * A null argument becomes an empty string, so the edit text is never given null.
     */
    public void setText(String current) {
        ComposerBinding binding = this.binding;
        if (binding == null) {
            CoroutineUtils.throwUninitialized("binding");
            throw null;
        }
        ((LargeEditText) binding.editText).setText(current == null ? "" : current);
    }

    public final void updateClearButton(String textContent) {
        // TextUtils.isEmpty treats both null and an empty string as empty, so the clear button is
        // visible only for text with at least one character.
        boolean isEmpty = TextUtils.isEmpty(textContent);
        ComposerBinding binding = this.binding;
        if (binding == null) {
            CoroutineUtils.throwUninitialized("binding");
            throw null;
        }
        ((MaterialButton) binding.clearButton).setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
        // The ClearButtonUpdate is queued with post, so it runs on the UI thread after the current
        // call and after the visibility change above.
        post(new ClearButtonUpdate(this, isEmpty));
    }

    public void setTextTheme(Theme textTheme) {
        ComposerBinding binding = this.binding;
        if (binding == null) {
            CoroutineUtils.throwUninitialized("binding");
            throw null;
        }
        ((LargeEditText) binding.editText).setTheme(textTheme);

        // The clear button's icon is tinted with the theme's foreground colour so that it follows
        // the new theme.
        ColorStateList color = Colors.stateListOf(getContext(), textTheme.foregroundColorRes);
        ((MaterialButton) binding.clearButton).setIconTint(color);

        if (binding == null) {
            CoroutineUtils.throwUninitialized("binding");
            throw null;
        }
        ((LargeEditText) binding.editText).updateLayout();
    }

    /**
     * The flag shows or hides the theme button and the themes grid together and picks one of two
     * right-hand drawables for the size button, while passing 0 for the other three slots leaves
     * them empty.
     */
    public void setThemesAreVisible(boolean state) {
        ComposerBinding binding = this.binding;
        if (binding == null) {
            CoroutineUtils.throwUninitialized("binding");
            throw null;
        }
        ((MaterialButton) binding.themeButton).setVisibility(state ? View.VISIBLE : View.GONE);
        ((RecyclerView) binding.themesList).setVisibility(state ? View.VISIBLE : View.GONE);
        ((MaterialButton) binding.sizeButton).setCompoundDrawablesWithIntrinsicBounds(0, 0, state ? 2131165360 : 2131165363, 0);
    }

    /**
     * Blocks the calling thread until the chain below yields a bitmap or an error, and
     * currentImage is only forwarded to BitmapRenderer.
     */
    public final Bitmap renderToBitmap(boolean currentImage) {
        ComposerBinding binding = this.binding;
        if (binding == null) {
            CoroutineUtils.throwUninitialized("binding");
            throw null;
        }
        LargeEditText editText = (LargeEditText) binding.editText;
        BitmapCapture capture = new BitmapCapture(editText);
        vr0 source = vr0.A(new rq(capture));
        editText.getSchedulers();

        // Get or lazily create the shared scheduler holder.
        SchedulerRegistry registry;
        // Reads the shared SchedulerRegistry and creates one if it is absent, while compareAndSet
        // ensures that only one instance is ever published.
        outer:
        while (true) {
            AtomicReference holder = SchedulerRegistry.instance;
            registry = (SchedulerRegistry) holder.get();
            if (registry != null) {
                break;
            }
            registry = new SchedulerRegistry();
            // The compareAndSet is retried only while the holder is still null, and once another
            // thread has published its registry the loop falls through.
            do {
                if (holder.compareAndSet(null, registry)) {
                    break outer;
                }
            } while (holder.get() == null);
            // This thread lost the race, so the schedulers of its unused registry are shut down
            // and the outer loop re-reads the winner's registry.
            synchronized (registry) {
                gi1 computation = registry.computationScheduler;
                if (computation != null) {
                    computation.shutdown();
                }
                gi1 io = registry.ioScheduler;
                if (io != null) {
                    io.shutdown();
                }
                ir0 newThread = registry.newThreadScheduler;
                if ((Object) newThread instanceof gi1) {
                    ((gi1) (Object) newThread).shutdown();
                }
            }
        }

        // The io scheduler is taken from the published registry, so every call of this method uses
        // the same one.
        il io = registry.ioScheduler;
        // The capture source is wrapped first with the io scheduler and then with the scheduler
        // from j7.a(), and the integer distinguishes the two Operation wrappers.
        vr0 subscribed = vr0.A(new Operation(source, io, 0));
        ir0 mainThread = j7.a();
        vr0 observed = vr0.A(new Operation(subscribed, mainThread, 1));

        // Rendering, the Transformer-based lift and the final scheduler step are chained in that
        // order, and each stage is wrapped in an sm1.
        BitmapRenderer renderer = new BitmapRenderer(editText, currentImage);
        FlowMerge rendered = new FlowMerge(0, observed, renderer);
        sm1 renderedSingle = new sm1(rendered);

        Transformer transformer = new Transformer(6, editText);
        Lifter lifter = new Lifter(2, transformer);
        FlowMerge lifted = new FlowMerge(renderedSingle, lifter);
        sm1 liftedSingle = new sm1(lifted);

        ir0 resultThread = j7.a();
        FlowMerge observedResult = new FlowMerge(1, liftedSingle, resultThread);
        sm1 result = new sm1(observedResult);

        // Block until the rendered bitmap or an error arrives.
        AtomicReference value = new AtomicReference<>();
        AtomicReference error = new AtomicReference<>();
        // The latch and the value and error references are handed to SubscribeObserver, the only
        // link between the chain and this waiting thread.
        CountDownLatch latch = new CountDownLatch(1);
        dr1 subscription = result.i(new SubscribeObserver(value, latch, error));
        // A count of zero means the subscription finished during the subscribe call, so await is
        // skipped.
        if (latch.getCount() != 0L) {
            try {
                latch.await();
            } catch (InterruptedException e) {
                // On interrupt, c() is called on the subscription, the interrupt flag is restored
                // for callers, and the failure is rethrown as an IllegalStateException.
                subscription.c();
                Thread.currentThread().interrupt();
                throw new IllegalStateException("Interrupted while waiting for subscription to complete.", e);
            }
        }
        Throwable throwable = (Throwable) error.get();
        // Unchecked throwables are rethrown unchanged, and a checked one is wrapped in
        // RuntimeException because this method declares no exceptions.
        if (throwable != null) {
            if (throwable instanceof RuntimeException) {
                throw (RuntimeException) throwable;
            }
            if (throwable instanceof Error) {
                throw (Error) throwable;
            }
            throw new RuntimeException(throwable);
        }
        return (Bitmap) value.get();
    }

    /**
     * Never returns null: an unset presenter goes to throwUninitialized with the field name, and
     * the throw null after it raises NullPointerException if that call returns.
     */
    public final ComposerPresenter getPresenter() {
        ComposerPresenter p = this.presenter;
        if (p == null) {
            CoroutineUtils.throwUninitialized("presenter");
            throw null;
        }
        return p;
    }

    public final void setPresenter(ComposerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // getPresenter throws here if the constructor never set a presenter.
        ComposerPresenter presenter = getPresenter();
        Scope scope = presenter.scope;
        if (scope != null) {
            Scopes.cancel(scope, null);
        }
        // Clearing the field makes a second detach skip the cancel.
        presenter.scope = null;
    }
}
