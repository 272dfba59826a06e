/*
 * Shows the stored records as a paged list whose rows can be swiped left to delete. Injection in
 * onCreate gives the fragment its own LoadMoreHelper and Page. onViewCreated sets up the
 * RecyclerView and loads the first page, and reaching the bottom loads the next page when
 * loadMoreHelper allows it. fetchData wraps each repository request in startLoad and loadFinish,
 * turns the results into ItemData rows and updates the paging state. Edits posted on the EventBus
 * are saved only while the fragment is started.
 */
package com.eldaza.shit.history;

import android.databinding.DataBindingUtil;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldaza.shit.R;
import com.eldaza.shit.data.model.Shit;
import com.eldaza.shit.data.source.Callback;
import com.eldaza.shit.data.source.Repository;
import com.eldaza.shit.databinding.FragmentHistoryBinding;
import com.eldaza.shit.extra.recycler.DividerItemDecoration;
import com.eldaza.shit.extra.recycler.ItemData;
import com.eldaza.shit.extra.recycler.ItemDataUtil;
import com.eldaza.shit.extra.recycler.LoadMoreAdapter;
import com.eldaza.shit.extra.recycler.LoadMoreHelper;
import com.eldaza.shit.extra.recycler.OnVerticalScrollWithPagingSlopListener;
import com.eldaza.shit.extra.recycler.VHManager;
import com.eldaza.shit.record.MainActivity;
import com.eldaza.shit.ui.BaseFragment;
import com.eldaza.shit.util.Page;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryFragment extends BaseFragment {

    private FragmentHistoryBinding binding;
    private LoadMoreAdapter adapter;

    /**
     * Both injected fields are set in onCreate and must be non-null before onViewCreated starts
     * loading.
     */
    @Inject
    LoadMoreHelper loadMoreHelper;

    @Inject
    Page page;

    private Repository repository;

    /**
     * Returns the fragment with an empty arguments bundle.
     */
    public static HistoryFragment newInstance() {
        Bundle args = new Bundle();
        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The repository and the injected fields must exist before onViewCreated, which fetches
        // data right away. A new HistoryModule gives this fragment paging state of its own.
        repository = getApp().getRepositoryComponent().getRepository();
        DaggerHistoryComponent.builder().historyModule(new HistoryModule()).build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // adapter
        adapter = new LoadMoreAdapter(new VHManager().addVH(ShitVH.class));
        // list view
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(ResourcesCompat.getDrawable(getResources(), R.drawable.divider, null), false, false));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setEmptyView(binding.tvEmpty);
        // Raises the app bar shadow once the list scrolls down and removes it at the top. Both
        // casts require the host activity to be MainActivity.
        binding.recyclerView.addOnScrollListener(new OnVerticalScrollWithPagingSlopListener(getContext()) {
            @Override
            public void onScrolledDown() {
                super.onScrolledDown();
                Logger.d("onScrolledDown");
                ((MainActivity) getActivity()).setAppBarElevation(10f);
            }

            @Override
            public void onScrolledToTop() {
                super.onScrolledToTop();
                Logger.d("onScrolledToTop");
                ((MainActivity) getActivity()).setAppBarElevation(0f);
            }

            @Override
            public void onScrolledToBottom() {
                Logger.d("onScrolledToBottom");
                // Whether another page is loaded is decided by loadMoreHelper, whose state
                // fetchData changes through startLoad and loadFinish.
                if (loadMoreHelper.canLoad()) {
                    fetchData(false);
                }
            }
        });
        setupItemTouchHelper();
        // data
        fetchData(true);
    }

    /**
     * When init is true, the start page is requested and the old rows are dropped; otherwise the
     * next page is added below. Old rows are cleared only inside onSuccess, so they stay visible
     * while loading and after a failed reload.
     */
    private void fetchData(final boolean init) {
        loadMoreHelper.startLoad();
        repository.getAllShitSort(init ? page.getStartPage() : page.getNextPage(), page.getPageSize(), new Callback<List<Shit>>() {
            @Override
            public void onSuccess(List<Shit> shits) {
                Logger.d(shits);

                // create item data
                List<ItemData> dataList = new ArrayList<ItemData>();
                for (Shit shit : shits) {
                    ItemDataUtil.create(shit)
                            .setVH(ShitVH.class)
                            .attach(dataList);
                }

                if (init) {
                    adapter.clearAll();
                }

                adapter.addData(dataList);

                // A full page means more may follow. With a page size of 20, a result of 20 keeps
                // paging on, while a result of 7 marks the end.
                loadMoreHelper.setHasMore(shits.size() == page.getPageSize(), adapter);
                // The cursor holds the last page loaded and moves once, only on success, so a
                // failed load retries the same page.
                page.updatePage(init);

                loadFinish();
            }

            // Shows the adapter's error state and still ends the load through loadFinish, as
            // onSuccess does.
            @Override
            public void onFail(String msg) {
                adapter.showError();
                loadFinish();
            }
        });

    }

    private void loadFinish() {
        loadMoreHelper.loadFinish();
    }

    /**
     * Handles left swipes only. Drag is off because the drag flags are 0 and onMove always returns
     * false.
     */
    private ItemTouchHelper.Callback callback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

        Drawable background = new ColorDrawable(Color.parseColor("#eeeeee"));

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // The status row is not swipeable, so it cannot reach onSwiped and be cast to Shit.
            if (viewHolder.getItemViewType() == LoadMoreAdapter.TYPE_PROGRESS) {
                return 0;
            }
            return super.getSwipeDirs(recyclerView, viewHolder);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // The record is looked up and deleted through the repository before its row is
            // removed, so get(position) still finds it.
            int position = viewHolder.getAdapterPosition();
            Logger.d("position: " + position);
            repository.delete((Shit) adapter.getData().get(position).getContent());
            adapter.remove(position);
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
             /*
             We draw the gray background here. dX is the difference in pixels between the beginning x position
             of the recycler view item and it's current x position.
              */
            View itemView = viewHolder.itemView;
            // dX is negative while swiping left, so the gray area runs from the moved right edge
            // to the first one. With right at 1080 and dX at -300, it covers x from 780 to 1080,
            // and it reaches 1 dp below the item.
            background.setBounds((int) (itemView.getRight() + dX), itemView.getTop(),
                    itemView.getRight(), itemView.getBottom() + dpToPx(1));
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            background.draw(c);
             /*
            We fade out the view based on it's current position
             */
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                // Fades with distance. A dX of -540 on an item 1080 pixels wide gives alpha 0.5,
                // and a full width gives 0.
                final float alpha = 1 - (Math.abs(dX) / itemView.getWidth());
                itemView.setAlpha(alpha);
                itemView.setTranslationX(dX);
            }
        }
    };

    private void setupItemTouchHelper() {
        // Runs from onViewCreated after the adapter is set, so binding already exists.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
    }

    /**
     * Uses the display density, so 1 dp becomes 3 px at density 3. The cast drops any fraction.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * Delivered on the main thread; saves the edited record that ShitVH posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdate(Shit shit) {
        repository.update(shit);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so edits posted while stopped are not saved here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

}
