/*
 * Supplies a new Page and a new LoadMoreHelper on every call, with no scoping, so each injection
 * gets its own.
 */
package com.eldaza.shit.history;

import com.eldaza.shit.extra.recycler.LoadMoreHelper;
import com.eldaza.shit.util.Page;

import dagger.Provides;

@dagger.Module
public class HistoryModule {

    @Provides
    Page providePage() {
        return new Page();
    }

    @Provides
    LoadMoreHelper provideLoadMoreHelper() {
        return new LoadMoreHelper();
    }
}
