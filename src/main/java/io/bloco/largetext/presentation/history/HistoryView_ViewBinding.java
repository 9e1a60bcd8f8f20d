/*
 * Binds HistoryView to its layout. The constructor looks up the list and empty-state views by id
 * and reads the divider size and column count from resources. unbind clears only the view
 * references. With the one-argument constructor, the target itself is the view that is searched.
 */
package io.bloco.largetext.presentation.history;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.bloco.largetext.R;

public class HistoryView_ViewBinding implements Unbinder {
    private HistoryView target;

    public HistoryView_ViewBinding(final HistoryView target) {
        this(target, target);
    }

    public HistoryView_ViewBinding(final HistoryView target, final View source) {
        this.target = target;

        // If the id is missing from source, or the view has the wrong type, the lookup fails with
        // an error that names the field.
        target.list = Utils.findRequiredViewAsType(source, R.id.history_list,
                "field 'list'", RecyclerView.class);
        target.empty = Utils.findRequiredView(source, R.id.history_empty, "field 'empty'");
        Resources resources = source.getContext().getResources();
        target.dividerSize = resources.getDimensionPixelSize(R.dimen.grid_divider);
        target.columns = resources.getInteger(R.integer.history_columns);
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one set target to null; dividerSize and
        // columns are plain ints and are left unchanged.
        final HistoryView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.list = null;
        target.empty = null;
    }
}
