/*
 * Tests the pieces of the paging list. VHManager gives view types in registration order,
 * LoadMoreHelper gates loading, and LoadMoreAdapter adds one status row after the data. A
 * recording observer shows exactly which inserts and removals the adapter reports as rows come and
 * go.
 */
package com.eldaza.shit.extra.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.eldaza.shit.history.ShitVH;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadMoreAdapterTest {

    @Test
    public void viewTypesFollowTheOrderOfRegistration() {
        // Each view type is the index at which its holder class was registered: ShitVH is 0 and
        // StatusVH is 1, and both maps agree.
        VHManager manager = new VHManager().addVH(ShitVH.class).addVH(StatusVH.class);
        assertEquals(ShitVH.class, manager.getViewTypeMap().get(0));
        assertEquals(Integer.valueOf(1), manager.getViewHolderMap().get(StatusVH.class));
    }

    @Test
    public void canLoadOnlyWithMoreAndNoLoadRunning() {
        // canLoad needs both hasMore and no load running. It starts false, turns true with
        // setHasMore, false during startLoad, and true again after loadFinish.
        LoadMoreHelper helper = new LoadMoreHelper();
        assertFalse(helper.canLoad());
        helper.setHasMore(true);
        assertTrue(helper.canLoad());
        helper.startLoad();
        assertFalse(helper.canLoad());
        helper.loadFinish();
        assertTrue(helper.canLoad());
    }

    @Test
    public void statusRowOnlyWithDataAndGoesWithTheLastRow() {
        LoadMoreAdapter adapter = new LoadMoreAdapter(new VHManager().addVH(ShitVH.class));
        final List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                events.add(positionStart + "-" + itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                events.add(positionStart + "+" + itemCount);
            }
        });
        // With no data, there is no status row either.
        assertEquals(0, adapter.getItemCount());

        List<ItemData> data = new ArrayList<>();
        ItemDataUtil.create("a").setVH(ShitVH.class).attach(data);
        ItemDataUtil.create("b").setVH(ShitVH.class).attach(data);
        // Two data rows plus the status row make 3, reported as one insert of 3 at position 0
        // ("0+3").
        adapter.addData(data);
        assertEquals(3, adapter.getItemCount());
        // A data row's view type is its holder's registration index (0 for ShitVH), while the last
        // row uses TYPE_PROGRESS.
        assertEquals(0, adapter.getItemViewType(1));
        assertEquals(LoadMoreAdapter.TYPE_PROGRESS, adapter.getItemViewType(2));
        // The new row goes before the status row, at position 2, reported as "2+1", and the count
        // becomes 4.
        adapter.addData(new ArrayList<>(data.subList(0, 1)));
        assertEquals(4, adapter.getItemCount());

        // Removing data rows 2 and 1 reports one removal each ("2-1", "1-1"). Removing the last
        // data row takes the status row with it, as one removal of 2 at position 0 ("0-2").
        adapter.remove(2);
        adapter.remove(1);
        adapter.remove(0);
        assertEquals(0, adapter.getItemCount());
        assertEquals(Arrays.asList("0+3", "2+1", "2-1", "1-1", "0-2"), events);
    }
}
