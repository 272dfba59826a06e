/*
 * Base for row holders that are not themselves RecyclerView holders: createView inflates the
 * subclass's layout and runs its setup hook, bindData stores the item and hands it to the
 * subclass, and RecyclerVHWrapper links itself in.
 */
package com.eldaza.shit.extra.recycler;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Desc: Base VH
 */
public abstract class BaseVH<T> {

    public View view;

    protected Context context;
    protected ItemData<T> itemData;

    public RecyclerVHWrapper recyclerVHWrapper;

    public View getView() {
        return view;
    }

    /**
     * context is set before afterViewCreated so subclasses can use it there; the view is inflated
     * against the parent but not attached, which the RecyclerView does itself.
     */
    public View createView(ViewGroup parent) {
        context = parent.getContext();
        view = LayoutInflater.from(parent.getContext()).inflate(onCreateView(), parent, false);
        afterViewCreated();
        return view;
    }

    public void bindData(ItemData<T> itemData) {
        this.itemData = itemData;
        onBindData(itemData);
    }

    public abstract void afterViewCreated();

    @LayoutRes
    public abstract int onCreateView();

    public abstract void onBindData(ItemData<T> itemData);

    public void setRecyclerVHWrapper(RecyclerVHWrapper recyclerVHWrapper) {
        this.recyclerVHWrapper = recyclerVHWrapper;
    }
}
