/*
 * Wraps HistoryModule.providePage as a Factory. Each get asks the module for a new Page and
 * rejects a null result with NullPointerException.
 */
package com.eldaza.shit.history;

import com.eldaza.shit.util.Page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryModule_ProvidePageFactory implements Factory<Page> {
  private final HistoryModule module;

  public HistoryModule_ProvidePageFactory(HistoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Page get() {
    return Preconditions.checkNotNull(
        module.providePage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static Factory<Page> create(HistoryModule module) {
    return new HistoryModule_ProvidePageFactory(module);
  }
}
