/*
 * Sets per-item offsets for a grid RecyclerView so that gaps between columns and rows are even. An
 * item's column is its adapter position modulo the span count.
 */
package com.drasaren.app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的间距：每列之间留 spacing 像素，includeEdge 为 true 时四周边缘也留出同样的间距。
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column comes from the position alone, so the layout holds only when every item takes
        // one span.
        int column = position % spanCount;
        // The spacing is shared between the two sides of each gap, so every cell keeps the same
        // width.
        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: the columns get left/right offsets of
            // 30/10, 20/20 and 10/30. Each inner gap is then 30, and each cell loses 40 px.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets a top offset, while every row gets a bottom offset, so each
            // gap between rows is counted once.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // With the same numbers but no edges, the offsets are 0/20, 10/10 and 20/0. Each inner
            // gap is still 30, and each cell loses 20 px.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Rows after the first get spacing above them, while the first row sits flush with the
            // top.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
