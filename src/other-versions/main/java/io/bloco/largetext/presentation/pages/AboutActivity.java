/*
 * Builds the about screen. It inflates a layout, looks up three required child views by id, wraps
 * them with the root in a binding, and shows the root. Two ActivityComponent objects, each given
 * two new ViewRegistry objects and an empty list and then configured with 1 or 2, are attached to
 * the app bar and to the inner LinearLayout. The toolbar's navigation button gets a
 * NavigationClickListener. With no component the activity finishes at once, and if a view is
 * missing it logs the missing view's name and sets no content.
 */
package io.bloco.largetext.presentation.pages;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;

import unnamed.ActivityComponent;
import unnamed.BaseActivity;
import unnamed.Logger;
import unnamed.NavigationClickListener;
import unnamed.StringUtils;
import unnamed.ViewLookup;
import unnamed.ViewRegistry;

public final class AboutActivity extends BaseActivity {
    public static final int ZERO = 0;
    /**
     * Holds the views found in onCreate, and stays null when onCreate finishes early or a view is
     * missing.
     */
    public ActivityComponent binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityComponent bindingLocal;
        super.onCreate(savedInstanceState);
        // super.onCreate has already run, so finish here closes an activity that was created, and
        // nothing is inflated.
        if (this.getComponent() == null) {
            this.finish();
        } else {
            View inflate = this.getLayoutInflater().inflate(2131492892, null, false);
            // id is set again before each lookup, so when a lookup returns null it still holds
            // that view's id and the error below names it. Lookups run in the order app bar,
            // layout, toolbar, and the first missing one stops the rest.
            int id = 2131296347;
            AppBarLayout appBarLayout = (AppBarLayout) ViewLookup.findChildViewById(
                inflate,
                id
            );
            if (appBarLayout != null) {
                id = 2131296407;
                LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildViewById(
                    inflate,
                    id
                );
                if (linearLayout != null) {
                    LinearLayout contentView = (LinearLayout) inflate;
                    id = 2131296817;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewLookup.findChildViewById(
                        inflate,
                        id
                    );
                    if (toolbar != null) {
                        // The binding is built only after all three lookups return a view.
                        bindingLocal = new ActivityComponent(
                            contentView,
                            appBarLayout,
                            linearLayout,
                            toolbar
                        );
                        this.binding = bindingLocal;
                        this.setContentView(contentView);
                        ActivityComponent aboutAppBarComponent = new ActivityComponent(19, false);
                        aboutAppBarComponent.first = new ViewRegistry();
                        aboutAppBarComponent.second = new ViewRegistry();
                        aboutAppBarComponent.third = new ArrayList<>();
                        ActivityComponent.configure(aboutAppBarComponent, 1);
                        // Each use reads the field again and checks it for null; it was assigned
                        // just above, so these checks pass on this path.
                        bindingLocal = this.binding;
                        if (bindingLocal == null) {
                            StringUtils.throwUninitializedProperty("binding");
                            throw null;
                        }
                        // first, second and third are read back with casts to AppBarLayout,
                        // LinearLayout and MaterialToolbar, the types of the views found above.
                        aboutAppBarComponent.attach((AppBarLayout) bindingLocal.first);
                        ActivityComponent component = new ActivityComponent(19, false);
                        component.first = new ViewRegistry();
                        component.second = new ViewRegistry();
                        component.third = new ArrayList<>();
                        ActivityComponent.configure(component, 2);
                        bindingLocal = this.binding;
                        if (bindingLocal == null) {
                            StringUtils.throwUninitializedProperty("binding");
                            throw null;
                        }
                        LinearLayout contentBinding = (LinearLayout) bindingLocal.second;
                        component.attach(contentBinding);
                        bindingLocal = this.binding;
                        if (bindingLocal == null) {
                            StringUtils.throwUninitializedProperty("binding");
                            throw null;
                        }
                        toolbar = (MaterialToolbar) bindingLocal.third;
                        toolbar.setNavigationOnClickListener(
                            new NavigationClickListener(0, this)
                        );
                        return;
                    }
                }
            }
            // Reached only when a lookup returned null; the activity stays open with no content
            // view set.
            Logger.error(
                "Missing required view with ID: ".concat(
                    inflate.getResources().getResourceName(id)
                )
            );
        }
    }
}
