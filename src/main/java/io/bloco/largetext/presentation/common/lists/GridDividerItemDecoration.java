/*
 * Spaces RecyclerView grid cells apart. A cell gets a left gap of size pixels unless it is in the
 * first column, and a top gap unless it is in the first row, so gaps fall only between cells and
 * never on the outer edges.
 */
package io.bloco.largetext.presentation.common.lists;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int size;
    private final int mNumColumns;

    public GridDividerItemDecoration(final int size, final int numColumns) {
        this.size = size;
        mNumColumns = numColumns;
    }

    @Override
    public void onDraw(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent,
            final RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Example with 3 columns: adapter position 4 gives 4 % 3 = 1, so it gets a left gap, and
        // since 4 is not below 3 it also gets a top gap; position 3 gets only a top gap.
        boolean firstColumn = parent.getChildAdapterPosition(view) % mNumColumns == 0;
        if (!firstColumn) {
            outRect.left = size;
        }
        boolean firstRow = parent.getChildAdapterPosition(view) < mNumColumns;
        if (!firstRow) {
            outRect.top = size;
        }
    }
}
