/*
 * Adapts a list of ItemData to a RecyclerView and appends a single status row after the items
 * whenever the list has any. Each item's getVH class is turned into a view type through VHManager,
 * and onCreateViewHolder maps the type back to the class and builds it by reflection, wrapped in a
 * RecyclerVHWrapper. The status row is bound to the adapter's state, which showProgress, showEnd
 * and showError change before asking for that row to be redrawn. setData, addItem and clearAll
 * change the list without notifying, so the caller must notify afterwards.
 */
package com.eldaza.shit.extra.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerVHWrapper> {

    public static final int TYPE_PROGRESS = -1;
    private List<ItemData> data;
    private VHManager vhManager;
    private boolean isShowProgress;

    /**
     * The state the status row shows on its next bind.
     */
    private StatusVH.State state = StatusVH.State.LOADING;

    public LoadMoreAdapter(VHManager vhManager) {
        data = new ArrayList<>();
        this.vhManager = vhManager;

    }

    @Override
    public RecyclerVHWrapper onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseVH baseVH;
        // The status row gets a view type of -1, which never clashes with VHManager types since
        // those count up from 0. Each status row gets its own holder, since an animated change
        // shows the old and the new row side by side.
        if (viewType == TYPE_PROGRESS) {
            baseVH = new StatusVH();
        } else {
            // 反射类
            Class<?> owner = vhManager.getViewTypeMap().get(viewType);
            try {
                // Each registered class needs a public no-argument constructor; any reflection
                // failure ends in a RuntimeException.
                baseVH = (BaseVH) owner.getConstructor().newInstance();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                throw new RuntimeException("baseVH init fail");
            } catch (InstantiationException e) {
                e.printStackTrace();
                throw new RuntimeException("baseVH init fail");

            } catch (IllegalAccessException e) {
                e.printStackTrace();
                throw new RuntimeException("baseVH init fail");
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                throw new RuntimeException("baseVH init fail");
            }
        }

        baseVH.createView(parent);
        return new RecyclerVHWrapper(baseVH);
    }

    @Override
    public void onBindViewHolder(RecyclerVHWrapper holder, int position) {
        // A status row is bound to the current state instead of a data item.
        if (holder.getItemViewType() != TYPE_PROGRESS) {
            holder.bindData(data.get(position));
        } else {
            holder.bindData(ItemDataUtil.create(state));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position data.size() is the trailing status row; other rows need their getVH class
        // registered in VHManager, since an unknown class yields null and unboxing it throws.
        return position == data.size() ? TYPE_PROGRESS : vhManager.getViewHolderMap().get(data.get
                (position).getVH());
    }

    @Override
    public int getItemCount() {
        // One extra row for the status row, but none at all for an empty list, so a list of 3
        // items shows 4 rows.
        return data.size() == 0 ? 0 : data.size() + 1;
    }

    public void showProgress() {

        // No status row exists for an empty list, and a repeated call while progress is already
        // shown does nothing.
        if (isShowProgress || data.size() == 0) {
            return;
        }
        isShowProgress = true;
        state = StatusVH.State.LOADING;
        notifyItemChanged(data.size());
    }

    public void showEnd() {
        isShowProgress = false;
        state = StatusVH.State.END;
        notifyItemChanged(data.size());
    }

    public void showError() {
        isShowProgress = false;
        state = StatusVH.State.ERROR;
        notifyItemChanged(data.size());
    }

    public void setData(List<ItemData> data) {
        this.data = data;
    }

    public void addItem(ItemData itemData) {
        data.add(itemData);
    }

    public void addItem(int position, ItemData itemData) {
        data.add(position, itemData);
    }

    public void addData(List<ItemData> data) {
        int oldCount = getItemCount();
        this.data.addAll(data);
        // For example, 10 old items and 5 new insert 5 rows at 10, before the status row; into an
        // empty list the status row is inserted too.
        notifyItemRangeInserted(oldCount == 0 ? 0 : oldCount - 1, getItemCount() - oldCount);
    }

    public List<ItemData> getData() {
        return data;
    }

    public void clearAll() {
        data.clear();
    }

    public void remove(ItemData itemData) {
        // The item must be in the list, since indexOf gives -1 otherwise.
        int position = data.indexOf(itemData);
        data.remove(position);
        notifyItemRemoved(position);
    }

    public void remove(int position) {
        data.remove(position);
        // Emptying the list also drops the status row, so two rows are reported gone: one item
        // plus the status row is 2 rows before and 0 after.
        if(data.size() == 0){
            notifyItemRangeRemoved(0, 2);
        }else{
            notifyItemRemoved(position);
        }
    }
}
