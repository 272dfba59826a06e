/*
 * Keeps two flags for paged loading: canLoad allows a new load only when more data is expected and
 * none is running, startLoad and loadFinish bracket each load, and setHasMore can also switch the
 * adapter's status row between progress and end.
 */
package com.eldaza.shit.extra.recycler;

/**
 * Desc: 辅助加载类
 */
public class LoadMoreHelper {

    boolean isLoadingMore;
    boolean hasMore;

    public boolean isLoadingMore() {
        return isLoadingMore;
    }

    public void startLoad() {
        isLoadingMore = true;
    }

    public void loadFinish() {
        isLoadingMore = false;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setHasMore(boolean hasMore, LoadMoreAdapter adapter) {
        this.hasMore = hasMore;
        if(hasMore){
            adapter.showProgress();
        }else{
            adapter.showEnd();
        }
    }

    public boolean canLoad() {
        return hasMore && !isLoadingMore;
    }
}
