/*
 * Dagger implementation of RecordComponent. Its Builder requires a RecordModule, and initialize
 * chains the module's context provider into the provider that builds the BarChartController.
 */
package com.eldaza.shit.record;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRecordComponent implements RecordComponent {
  private Provider<Context> provideContextProvider;
  private Provider<BarChartController> provideBarChartControllerProvider;

  private DaggerRecordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The context provider must be created first, because the controller provider takes it as its
   * dependency.
   */
  private void initialize(final Builder builder) {
    this.provideContextProvider = RecordModule_ProvideContextFactory.create(builder.recordModule);
    this.provideBarChartControllerProvider = RecordModule_ProvideBarChartControllerFactory.create(builder.recordModule, provideContextProvider);
  }

  @Override
  public BarChartController getBarChartController() {
    return provideBarChartControllerProvider.get();
  }

  public static final class Builder {
    private RecordModule recordModule;

    private Builder() {
    }

    /**
     * Fails fast with IllegalStateException when recordModule was never called. A null module is
     * rejected earlier, by checkNotNull in recordModule.
     */
    public RecordComponent build() {
      if (recordModule == null) {
        throw new IllegalStateException(RecordModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerRecordComponent(this);
    }

    public Builder recordModule(RecordModule recordModule) {
      this.recordModule = Preconditions.checkNotNull(recordModule);
      return this;
    }
  }
}
