/*
 * Keeps a list and its empty view in step. Whenever the adapter or the empty view is set, and
 * whenever the adapter reports a change, checkEmpty shows exactly one of the two views, chosen by
 * whether the item count is zero. The observer is moved from the old adapter to the new one so
 * that only the current adapter drives the switch.
 */
package com.eldaza.shit.extra.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Desc: a RecyclerView that shows its empty view instead of itself while its adapter has no items.
 */
public class EmptyRecyclerView extends RecyclerView {

    private View emptyView;

    /**
     * Changes, inserts and removals all re-check the count. Moves are not overridden, because they
     * leave the count as it was.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer is taken off the old adapter first, so its later changes no longer toggle
        // this view.
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        // Run even when adapter is null: checkEmpty then does nothing, and both views keep their
        // current visibility.
        checkEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkEmpty();
    }

    private void checkEmpty() {
        // Nothing happens until both the empty view and an adapter are set. Since both setters
        // call this, it does not matter which is set first.
        if (emptyView != null && getAdapter() != null) {
            boolean empty = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            // Exactly one of the two views is visible afterwards: with 0 items the list is GONE
            // and the empty view VISIBLE, otherwise the reverse.
            setVisibility(empty ? GONE : VISIBLE);
        }
    }
}
