package com.eldaza.shit.extra.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewConfiguration;

/**
 * Desc: reports vertical scrolls of a RecyclerView: to its top, to its bottom, and down by more
 * than the paging touch slop.
 */
public class OnVerticalScrollWithPagingSlopListener extends RecyclerView.OnScrollListener {

    private final int slop;

    public OnVerticalScrollWithPagingSlopListener(Context context) {
        slop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!recyclerView.canScrollVertically(-1)) {
            onScrolledToTop();
        } else if (dy > slop) {
            onScrolledDown();
        }
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            onScrolledToBottom();
        }
    }

    public void onScrolledDown() {
    }

    public void onScrolledToTop() {
    }

    public void onScrolledToBottom() {
    }
}
