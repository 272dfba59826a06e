/*
 * Wraps HistoryModule.provideLoadMoreHelper as a Factory. Each get calls the module again, which
 * gives a new LoadMoreHelper, and throws NullPointerException if the module returns null.
 */
package com.eldaza.shit.history;

import com.eldaza.shit.extra.recycler.LoadMoreHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryModule_ProvideLoadMoreHelperFactory implements Factory<LoadMoreHelper> {
  private final HistoryModule module;

  public HistoryModule_ProvideLoadMoreHelperFactory(HistoryModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public LoadMoreHelper get() {
    return Preconditions.checkNotNull(
        module.provideLoadMoreHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoadMoreHelper> create(HistoryModule module) {
    return new HistoryModule_ProvideLoadMoreHelperFactory(module);
  }
}
