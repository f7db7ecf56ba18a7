/*
 * Supplies per-item offsets to a RecyclerView. Each call zeroes left and top, sets right to the
 * constructor's pixel space, and picks the bottom offset from the item's adapter position.
 */
package com.fenritec.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds a right space to every item and a bottom space to items that are not the last, second last
 * or third last item.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(final int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect,
            @NonNull View view,
            RecyclerView parent,
            @NonNull RecyclerView.State state) {
        outRect.left = 0;
        outRect.right = space;

        outRect.top = 0;

        if (parent.getAdapter() != null) {
            // With 10 items, positions 9, 8 and 7 get no bottom gap and positions 0 to 6 get the
            // space; an unbound view at position -1 only matches when the count is 0, 1 or 2.
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = 0;
            } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 2) {
                outRect.bottom = 0;
            } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 3) {
                outRect.bottom = 0;
            } else {
                outRect.bottom = space;
            }
        } else {
            // Without an adapter there is no count to compare against, so the item gets the bottom
            // space.
            outRect.bottom = space;
        }
    }

}
