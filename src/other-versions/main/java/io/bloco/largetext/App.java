/*
 * Sets up the application process: class initialization loads a native library and, when
 * Registry.nightMode is not -1, re-applies each live registry entry, while construction only
 * prepares a lazily built AppComponent. onCreate publishes the static instance, detects test runs,
 * builds the Repository from the component and launches a StartupTask. onTerminate passes the
 * disposables' pending set to ct.e at most once.
 */
package io.bloco.largetext;

import android.app.Application;

import bin.ghost.gho;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import unnamed.LazyValue;
import unnamed.ct;
import unnamed.Repository;
import unnamed.Dispatcher;
import unnamed.ComponentInitializer;
import unnamed.Registry;
import unnamed.RepositoryConfig;
import unnamed.Scopes;
import unnamed.l10;
import unnamed.WithContext;
import unnamed.RunMode;
import unnamed.StartupTask;
import unnamed.WeakListIterator;
import unnamed.DispatcherDefaults;
import unnamed.RegistryEntry;
import unnamed.AppComponent;
import unnamed.WeakList;

public final class App extends Application {

    /**
     * Assigned in onCreate, so it is null until the framework has created the application.
     */
    public static App instance;

    public RunMode buildMode;
    public Repository repository;

    public final ct disposables = new ct(0);
    public final LazyValue component;

    static {
        System.loadLibrary("yrf");
        gho.z(true);
        // Reset the mode to -1 and re-apply it to every registered entry that is still alive.
        if (Registry.nightMode != -1) {
            Registry.nightMode = -1;
            // The walk holds Registry.lock, so it is serialized with any other code that
            // synchronizes on the same lock.
            synchronized (Registry.lock) {
                WeakList entries = Registry.entries;
                WeakListIterator iterator = new WeakListIterator(entries);
                while (iterator.hasNext()) {
                    Registry registry = (Registry) ((WeakReference) iterator.next()).get();
                    if (registry != null) {
                        ((RegistryEntry) registry).apply(true, true);
                    }
                }
            }
        }
    }

    public App() {
        // The component is wrapped in a LazyValue over this initializer, and onCreate's
        // getComponent call is its first use in this class.
        ComponentInitializer initializer = new ComponentInitializer(3, this);
        component = new LazyValue(initializer);
    }

    public final AppComponent getComponent() {
        return (AppComponent) component.getValue();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;

        RunMode mode;
        try {
            // Loading succeeds only when that test class is on the classpath; any exception, such
            // as ClassNotFoundException, selects Normal.
            getClassLoader().loadClass("io.bloco.largetext.ApplicationTest");
            mode = RunMode.Test;
        } catch (Exception e) {
            mode = RunMode.Normal;
        }
        buildMode = mode;

        RepositoryConfig config = new RepositoryConfig(this, getComponent());
        this.repository = new Repository(config);

        Dispatcher dispatcher = l10.a;
        WithContext.launch(
            Scopes.create(DispatcherDefaults.instance),
            null,
            new StartupTask(this, null, 0),
            3
        );
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        ct disposables = this.disposables;
        // The lock-free check comes first and is repeated under the lock, because another thread
        // may change the state between the two reads.
        if (!disposables.e) {
            HashSet items;
            synchronized (disposables) {
                if (disposables.e) {
                    return;
                }
                items = (HashSet) disposables.f;
                if (items == null) {
                    return;
                }
                // Clearing the field under the lock gives the set to exactly one caller, so a
                // later call returns at the null check; ct.e then runs outside the lock.
                disposables.f = null;
            }
            ct.e(items);
        }
    }
}
