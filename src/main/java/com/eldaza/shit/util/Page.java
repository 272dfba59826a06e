/*
 * Tracks a zero-based page cursor for paged loading, with a fixed page size of 20; callers move it
 * with updatePage or getNextPage(boolean) and check a loaded batch with hasMore or isEnd.
 */
package com.eldaza.shit.util;

public class Page {

    private int currentPage = 0;

    private int pageSize = 20;

    public void resetPage() {
        this.currentPage = getStartPage();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getNextPage() {
        return this.currentPage + 1;
    }

    public int getStartPage() {
        return 0;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public boolean isEnd(int pageSize) {
        return this.pageSize > pageSize;
    }

    public void updatePage(boolean isRefresh) {
        if (isRefresh) {
            this.resetPage();
        } else {
            this.currentPage++;
        }
    }

    public void updatePage() {
        this.currentPage++;
    }

    /**
     * Returns the current page and then advances it, so cursor 0 yields 0 and becomes 1; with
     * refresh it returns page 0 and the cursor becomes 1.
     */
    public int getNextPage(boolean refresh) {
        int page;
        if (refresh) {
            page = getStartPage();
            this.currentPage = page + 1;
        } else {
            page = this.currentPage;
            this.currentPage++;
        }
        return page;
    }

    /**
     * Non-refresh offsets use the page after the cursor: cursor 2 gives 3 * 20 = 60.
     */
    public int getIndex(boolean isRefresh) {
        if (isRefresh) {
            return getStartPage() * getPageSize();
        } else {
            return getNextPage() * getPageSize();
        }
    }

    public boolean hasMore(int listSize) {
        return listSize == getPageSize();
    }
}
