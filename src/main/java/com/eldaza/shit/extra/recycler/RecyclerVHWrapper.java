/*
 * Wraps a BaseVH as a RecyclerView holder, using its view as the item view, so createView must
 * already have run; it links itself back into the BaseVH and forwards binding.
 */
package com.eldaza.shit.extra.recycler;

import android.support.v7.widget.RecyclerView;

/**
 * Desc: 实现与BaseVH的功能绑定
 */
public class RecyclerVHWrapper<T> extends RecyclerView.ViewHolder {

    private BaseVH baseVH;

    public RecyclerVHWrapper(BaseVH baseVH) {
        super(baseVH.getView());
        this.baseVH = baseVH;
        baseVH.setRecyclerVHWrapper(this);
    }

    public BaseVH getBaseVH(){
        return baseVH;
    }

    public void bindData(ItemData<T> itemData){
        baseVH.bindData(itemData);
    }

}
