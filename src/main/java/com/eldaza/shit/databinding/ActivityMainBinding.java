/*
 * Wraps an inflated main-screen layout whose root is a navigation drawer. The constructor resolves
 * the root and the views with ids into public fields in one pass. There are no variables, so the
 * rebind cycle only sets and clears one dirty bit, and callers work with the drawer, app bar,
 * toolbar and navigation view directly.
 */
package com.eldaza.shit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.eldaza.shit.R;

/**
 * Binding for R.layout.activity_main. It has no variables: the drawer, app bar, toolbar and
 * navigation view are exposed as id-mapped fields, the drawer being the root. Dirty bit 0x1 means
 * full invalidation.
 */
public class ActivityMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for the id views; the root drawer takes slot 0 and is not listed here.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.navView, 3);
    }

    public final android.support.design.widget.AppBarLayout appbar;
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final android.support.design.widget.NavigationView navView;
    public final android.support.v7.widget.Toolbar toolbar;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 4 is the root drawer plus the app bar, the toolbar and the navigation view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Unlike bindings whose root is kept private, the root here is exposed as drawerLayout, so
        // callers can open and close the drawer through the binding.
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        // Clearing the root's plain tag after mapBindings has read it means bind() on this view
        // afterwards fails its tag check.
        this.drawerLayout.setTag(null);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[1];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.navView = (android.support.design.widget.NavigationView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with every bit set. Field initialisers run before the constructor body, so
     * invalidateAll later replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        // The lock keeps this write and the reads in hasPendingBindings and executeBindings
        // consistent across threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings; here that only resets the flags, since no view
        // takes bound data.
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
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole of the rebind work.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static ActivityMainBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must still carry this layout's tag; any other tag, or null, raises
        // RuntimeException naming the tag found.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
