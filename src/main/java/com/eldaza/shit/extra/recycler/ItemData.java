package com.eldaza.shit.extra.recycler;

import java.util.List;

/**
 * Desc: one row of LoadMoreAdapter: its content and the BaseVH class that shows it.
 */
public class ItemData<T> {

    private T content;
    private Class<? extends BaseVH> vh;

    public ItemData(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }

    public Class<? extends BaseVH> getVH() {
        return vh;
    }

    public ItemData<T> setVH(Class<? extends BaseVH> vh) {
        this.vh = vh;
        return this;
    }

    /**
     * Adds this item to the list, so a chain of calls can end with it.
     */
    public void attach(List<ItemData> list) {
        list.add(this);
    }
}
