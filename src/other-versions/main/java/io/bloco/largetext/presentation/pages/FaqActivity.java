/*
 * Builds the FAQ screen in the same steps as the about screen, with one more required view: a
 * TextView whose links are made clickable. onCreate inflates the layout, finds the app bar, an
 * inner LinearLayout, the TextView and the toolbar by id, and stores them with the root in a
 * PrefValue binding. It then sets the root as content, attaches one ActivityComponent configured
 * with 1 to the app bar and one configured with 2 to the inner layout, and gives the toolbar's
 * navigation button a NavigationClickListener. With no component the activity finishes, and a
 * missing view is logged by name with no content set.
 */
package io.bloco.largetext.presentation.pages;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;

import unnamed.ActivityComponent;
import unnamed.BaseActivity;
import unnamed.Logger;
import unnamed.NavigationClickListener;
import unnamed.PrefValue;
import unnamed.StringUtils;
import unnamed.ViewLookup;
import unnamed.ViewRegistry;

public final class FaqActivity extends BaseActivity {
    public static final int ZERO = 0;
    /**
     * Set once in onCreate after every lookup succeeds; read through getBinding.
     */
    public PrefValue binding;

    /**
     * Returns the binding, and goes through StringUtils.throwUninitializedProperty when it has not
     * been set, so calls before onCreate assigns it do not return null.
     */
    public final PrefValue getBinding() {
        PrefValue prefValue = this.binding;
        if (prefValue == null) {
            StringUtils.throwUninitializedProperty("binding");
            throw null;
        }
        return prefValue;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        PrefValue bindingLocal;
        super.onCreate(savedInstanceState);
        // super.onCreate runs first, so finish ends an already created activity and nothing is
        // inflated.
        if (this.getComponent() == null) {
            this.finish();
        } else {
            View inflate = this.getLayoutInflater().inflate(2131492893, null, false);
            // id is reassigned before each lookup, so a null result leaves the failing view's id
            // in place for the error message. Order is app bar, layout, text view, toolbar, and
            // the first miss stops the rest.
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
                    LinearLayout rootView = (LinearLayout) inflate;
                    id = 2131296770;
                    TextView textView = (TextView) ViewLookup.findChildViewById(
                        inflate,
                        id
                    );
                    if (textView != null) {
                        id = 2131296817;
                        MaterialToolbar toolbar = (MaterialToolbar) ViewLookup.findChildViewById(
                            inflate,
                            id
                        );
                        if (toolbar != null) {
                            // Built only when all four lookups returned a view.
                            bindingLocal = new PrefValue(
                                rootView,
                                appBarLayout,
                                linearLayout,
                                textView,
                                toolbar
                            );
                            this.binding = bindingLocal;
                            // Every later step reads the views through getBinding rather than the
                            // locals; the field was just set, so each call returns this same
                            // binding.
                            bindingLocal = this.getBinding();
                            LinearLayout contentView = (LinearLayout) bindingLocal.root;
                            this.setContentView(contentView);
                            ActivityComponent faqAppBarComponent = new ActivityComponent(19, false);
                            faqAppBarComponent.first = new ViewRegistry();
                            faqAppBarComponent.second = new ViewRegistry();
                            faqAppBarComponent.third = new ArrayList<>();
                            ActivityComponent.configure(faqAppBarComponent, 1);
                            PrefValue appBarBinding = this.getBinding();
                            // appBar and content are cast back to the AppBarLayout and
                            // LinearLayout types of the views found above.
                            faqAppBarComponent.attach((AppBarLayout) appBarBinding.appBar);
                            ActivityComponent component = new ActivityComponent(19, false);
                            component.first = new ViewRegistry();
                            component.second = new ViewRegistry();
                            component.third = new ArrayList<>();
                            ActivityComponent.configure(component, 2);
                            PrefValue faqScroll = this.getBinding();
                            component.attach((LinearLayout) faqScroll.content);
                            PrefValue toolbarRef = this.getBinding();
                            toolbar = (MaterialToolbar) toolbarRef.toolbar;
                            // The listener gets 3 here where the about screen passes 0, together
                            // with this activity.
                            toolbar.setNavigationOnClickListener(
                                new NavigationClickListener(3, this)
                            );
                            toolbarRef = this.getBinding();
                            TextView instructions = (TextView) toolbarRef.textView;
                            // LinkMovementMethod lets taps on links in this text follow them
                            // instead of being ignored.
                            instructions.setMovementMethod(LinkMovementMethod.getInstance());
                            return;
                        }
                    }
                }
            }
            // Reached only when one of the four lookups returned null; the activity stays open
            // with no content view.
            Logger.error(
                "Missing required view with ID: ".concat(
                    inflate.getResources().getResourceName(id)
                )
            );
        }
    }
}
