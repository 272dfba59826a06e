/*
 * Registers row holder classes and numbers them as view types, keeping a map each way so the
 * adapter can go from class to type and back.
 */
package com.eldaza.shit.extra.recycler;

import java.util.HashMap;

/**
 * Desc: 管理所有的ViewHolder
 */
public class VHManager {
    private HashMap<Integer, Class<?>> viewTypeMap;

    private HashMap<Class<?>, Integer> viewHolderMap;

    public VHManager() {
        viewTypeMap = new HashMap<>();
        viewHolderMap = new HashMap<>();
    }

    public VHManager addVH(Class<? extends BaseVH> vh) {
        // The type is the count of types so far, so the first class gets 0 and the second 1;
        // adding a class twice gives it a new type, and only the newest is found from the class.
        addVH(viewTypeMap.size(), vh);
        return this;
    }

    private void addVH(int viewType, Class<? extends BaseVH> vh) {
        viewTypeMap.put(viewType, vh);
        viewHolderMap.put(vh, viewType);
    }


    public HashMap<Integer, Class<?>> getViewTypeMap() {
        return viewTypeMap;
    }

    public HashMap<Class<?>, Integer> getViewHolderMap() {
        return viewHolderMap;
    }

}
