/*
 * Dagger factory that makes a BarChartController on every get call by passing the Context from its
 * provider to RecordModule.provideBarChartController; it caches nothing.
 */
package com.eldaza.shit.record;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecordModule_ProvideBarChartControllerFactory implements Factory<BarChartController> {
  private final RecordModule module;
  private final Provider<Context> contextProvider;

  public RecordModule_ProvideBarChartControllerFactory(
      RecordModule module, Provider<Context> contextProvider) {
    // These assert checks run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BarChartController get() {
    // If the module method returns null, this throws a NullPointerException with this message
    // rather than injecting null.
    return Preconditions.checkNotNull(
        module.provideBarChartController(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BarChartController> create(
      RecordModule module, Provider<Context> contextProvider) {
    return new RecordModule_ProvideBarChartControllerFactory(module, contextProvider);
  }
}
