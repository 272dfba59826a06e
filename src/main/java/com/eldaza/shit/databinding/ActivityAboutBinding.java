/*
 * Wraps an inflated about-screen layout. The constructor resolves the root and the views with ids
 * into fields in one pass over the tree. The layout binds no variables, so a rebind only clears
 * the dirty flag, and callers reach the views through the public fields.
 */
package com.eldaza.shit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.eldaza.shit.R;

/**
 * Binding for R.layout.activity_about. It has no variables: the toolbar and the two texts are
 * exposed as id-mapped fields. Dirty bit 0x1 means full invalidation.
 */
public class ActivityAboutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
     * the ids take slots 1 to 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvAppName, 2);
        sViewsWithIds.put(R.id.tvVersion, 3);
    }

    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvAppName;
    public final android.widget.TextView tvVersion;
    private final android.widget.LinearLayout mboundView0;

    public ActivityAboutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 4 is the root plus the three id views; a view whose id is missing from the
        // layout leaves its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag has already been read by mapBindings. Clearing it means a later
        // bind() on this same view finds no matching tag and throws.
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvAppName = (android.widget.TextView) bindings[2];
        this.tvVersion = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // This runs after every field is assigned, so the rebind it schedules never sees a null
        // view.
        invalidateAll();
    }

    /**
     * Field initialisers run before the constructor body, so the flags start as all bits dirty;
     * the constructor's invalidateAll then narrows them to 0x1.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        // The lock guards the flags, which invalidateAll, hasPendingBindings and executeBindings
        // all read or write.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling the caller that this layout has no variable of that
        // id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, resetting the flags to 0 is the whole rebind, and
        // hasPendingBindings then reports false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static ActivityAboutBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root view that still carries this layout's tag is accepted; any other tag, or
        // null, raises RuntimeException showing the tag that was found.
        if (!"layout/activity_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutBinding(bindingComponent, view);
    }
}
