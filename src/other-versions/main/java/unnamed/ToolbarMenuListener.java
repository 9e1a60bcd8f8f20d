/*
 * Receives menu callbacks for a Toolbar: item selections are never consumed, and a menu mode
 * change notifies the toolbar's listeners.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ToolbarMenuListener implements MenuPresenterCallback, MenuModelCallback {
    public final Toolbar toolbar;

    public ToolbarMenuListener(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menuModel, MenuItem menuItem) {
        return false;
    }

    @Override
    public void onMenuModeChange(MenuModel menuModel) {
        Toolbar toolbar = this.toolbar;
        MenuViewPresenter presenter = toolbar.d.w;
        // Listeners are told only when the presenter is absent or its h() returns false; the
        // copy-on-write list lets listeners be removed while they are being notified.
        if (presenter == null || !presenter.h()) {
            for (ToolbarListener toolbarListener : (CopyOnWriteArrayList<ToolbarListener>) toolbar.J.g) {
                toolbarListener.a.s();
            }
        }
    }
}
