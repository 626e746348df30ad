/*
 * Spaces the items of a RecyclerView laid out by a GridLayoutManager so that gaps between items
 * and at the outer edges all equal spacing. For each item it sets outRect: the first row or column
 * gets leading space, every item gets trailing space, and the cross-axis space is split by span
 * position. Casting to GridLayoutManager means another layout manager throws ClassCastException.
 */
package org.valneno.sudoku3d;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing; // 单位为 px

    GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();

        int position = parent.getChildAdapterPosition(view);
        int spanCount = layoutManager.getSpanCount();

        if (layoutManager.getOrientation() == OrientationHelper.VERTICAL) {
            // In a vertical grid only the first row gets top space while every item gets bottom
            // space, so rows end up one spacing apart.
            int spanGroupIndex = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
            if(spanGroupIndex == 0){
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
            // An item spanning the whole row takes the full spacing on both sides.
            if (params.getSpanSize() == spanCount) {
                outRect.left = spacing;
                outRect.right = spacing;
            } else {
                // Each item's two side gaps add up to (spanCount + 1) / spanCount * spacing. With
                // 3 spans and spacing 30 that sum is 40, and span indices 0, 1 and 2 get
                // left/right values of 30/10, 20/20 and 10/30, so every gap, edges included, is
                // 30.
                float perViewSideSpacing = ((float) (spanCount - params.getSpanIndex()) / spanCount) * spacing;
                outRect.left = (int) perViewSideSpacing;
                outRect.right = (int) (((float) (spanCount + 1) / spanCount) * spacing - outRect.left);
            }
        } else {
            // The horizontal case swaps axes: the first column gets left space and the cross-axis
            // split goes to top and bottom.
            int spanGroupIndex = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
            if(spanGroupIndex == 0){
                outRect.left = spacing;
            }
            outRect.right = spacing;

            if (params.getSpanSize() == spanCount) {
                outRect.top = spacing;
                outRect.bottom = spacing;
            } else {
                float perViewSideSpacing = ((float) (spanCount - params.getSpanIndex()) / spanCount) * spacing;
                outRect.top = (int) perViewSideSpacing;
                outRect.bottom = (int) (((float) (spanCount + 1) / spanCount) * spacing - outRect.top);
            }
        }
    }
}
