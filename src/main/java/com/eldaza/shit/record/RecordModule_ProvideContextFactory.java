/*
 * Dagger factory that supplies the Context held by RecordModule each time get is called.
 */
package com.eldaza.shit.record;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordModule_ProvideContextFactory implements Factory<Context> {
  /**
   * The module is held, not its result, so each get asks the module again.
   */
  private final RecordModule module;

  public RecordModule_ProvideContextFactory(RecordModule module) {
    // This assert runs only when the JVM has assertions enabled; otherwise a null module fails
    // only when get is called.
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // A null from provideContext throws NullPointerException with this message, not handing null
    // to the caller.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call makes a new, unscoped factory for the given module.
   */
  public static Factory<Context> create(RecordModule module) {
    return new RecordModule_ProvideContextFactory(module);
  }
}
