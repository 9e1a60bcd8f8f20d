/*
 * Builds the platform OnBackInvokedCallback for a back-callback spec by wrapping this factory and
 * the spec in a BackCallbackImpl.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory extends BackCallbackFactoryBase {
    @Override
    public final OnBackInvokedCallback createOnBackInvokedCallback(OnBackCallbackSpec onBackCallbackSpec) {
        return new BackCallbackImpl(this, onBackCallbackSpec);
    }
}
