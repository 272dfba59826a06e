/*
 * Wraps an inflated history-list layout. In one pass over the tree, the constructor resolves the
 * list and the text shown when it is empty into fields. There are no variables, so rebinding only
 * clears the dirty flag. Pairing the two views, for example through setEmptyView, is left to the
 * caller.
 */
package com.eldaza.shit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.eldaza.shit.R;

/**
 * Binding for R.layout.fragment_history. It has no variables: the list and its empty view are
 * exposed as id-mapped fields. Dirty bit 0x1 means full invalidation.
 */
public class FragmentHistoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The list and the empty text take slots 1 and 2; slot 0 is the root frame.
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.tvEmpty, 2);
    }

    /**
     * The cast from the bindings array needs the layout to inflate EmptyRecyclerView at this id;
     * any other class throws ClassCastException in the constructor.
     */
    public final com.eldaza.shit.extra.recycler.EmptyRecyclerView recyclerView;
    public final android.widget.TextView tvEmpty;
    private final android.widget.FrameLayout mboundView0;

    public FragmentHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 3 is the root plus the two id views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The layout tag is cleared once it has been read, so this view cannot be passed to bind()
        // a second time.
        this.mboundView0.setTag(null);
        this.recyclerView = (com.eldaza.shit.extra.recycler.EmptyRecyclerView) bindings[1];
        this.tvEmpty = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // This runs last, so the scheduled rebind sees every field assigned.
        invalidateAll();
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, whether it is the initial -1 or 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, as the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags is the whole rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static FragmentHistoryBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view with any other tag, or none, is refused with a RuntimeException naming the tag
        // found.
        if (!"layout/fragment_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHistoryBinding(bindingComponent, view);
    }
}
