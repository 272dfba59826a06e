/*
 * Adds room for a horizontal divider to each row and paints it there. getItemOffsets reserves the
 * drawable's intrinsic height below a row, and also above the first row when showFirst is set.
 * onDraw then paints the drawable into that same space for each attached child. Both methods use
 * hasDivider, so the space and the painting stay in step.
 */
package com.eldaza.shit.extra.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Desc: draws the divider drawable under each row of a vertical list; showFirst adds one above the
 * first row, showLast keeps the one under the last row.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    private boolean showFirst;
    private boolean showLast;

    public DividerItemDecoration(Drawable divider, boolean showFirst, boolean showLast) {
        this.divider = divider;
        this.showFirst = showFirst;
        this.showLast = showLast;
    }

    /**
     * A row gets a bottom divider if showLast is set, or if it is not the last adapter item. With
     * 5 items and showLast false, positions 0 to 3 get one and position 4 does not. A child with
     * no adapter position (-1) counts as not last.
     */
    private boolean hasDivider(RecyclerView parent, View child) {
        return showLast || parent.getChildAdapterPosition(child) < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The space reserved is the drawable's intrinsic height. It goes at the top only for
        // adapter position 0 with showFirst, and at the bottom whenever hasDivider holds.
        int height = divider.getIntrinsicHeight();
        outRect.set(0, showFirst && parent.getChildAdapterPosition(view) == 0 ? height : 0, 0,
                hasDivider(parent, view) ? height : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the children attached now are painted. The divider spans each child's own left and
        // right edges, not the list's padding.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (showFirst && parent.getChildAdapterPosition(child) == 0) {
                // The first divider sits in the gap above the first row's top edge that
                // getItemOffsets reserved.
                divider.setBounds(child.getLeft(), child.getTop() - divider.getIntrinsicHeight(), child.getRight(), child.getTop());
                divider.draw(c);
            }
            if (hasDivider(parent, child)) {
                // The bottom divider fills the gap below the child, from its bottom edge down by
                // the intrinsic height.
                divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + divider.getIntrinsicHeight());
                divider.draw(c);
            }
        }
    }
}
