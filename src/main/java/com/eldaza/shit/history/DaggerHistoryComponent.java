/*
 * Builds the objects that fill a HistoryFragment's injected fields. The builder supplies a
 * HistoryModule, or makes a default one when none was given. initialize wraps the module's two
 * provide methods in unscoped providers and hands them to HistoryFragment_MembersInjector. Each
 * inject call therefore runs the module methods again, so every fragment gets a new LoadMoreHelper
 * and a new Page.
 */
package com.eldaza.shit.history;

import com.eldaza.shit.extra.recycler.LoadMoreHelper;
import com.eldaza.shit.util.Page;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHistoryComponent implements HistoryComponent {
  private Provider<LoadMoreHelper> provideLoadMoreHelperProvider;
  private Provider<Page> providePageProvider;
  private MembersInjector<HistoryFragment> historyFragmentMembersInjector;

  /**
   * Private, so instances come only through Builder.build, which makes sure historyModule is set
   * before initialize reads it.
   */
  private DaggerHistoryComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static HistoryComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideLoadMoreHelperProvider =
        new Factory<LoadMoreHelper>() {
          // Each provider keeps the module it saw at construction. get throws NullPointerException
          // if the module returns null.
          private final HistoryModule historyModule = builder.historyModule;

          @Override
          public LoadMoreHelper get() {
            return Preconditions.checkNotNull(
                historyModule.provideLoadMoreHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providePageProvider =
        new Factory<Page>() {
          private final HistoryModule historyModule = builder.historyModule;

          @Override
          public Page get() {
            return Preconditions.checkNotNull(
                historyModule.providePage(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.historyFragmentMembersInjector =
        HistoryFragment_MembersInjector.create(provideLoadMoreHelperProvider, providePageProvider);
  }

  @Override
  public void inject(HistoryFragment fragment) {
    historyFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private HistoryModule historyModule;

    private Builder() {}

    public HistoryComponent build() {

      // A null module means none was supplied, so a default is made; create() depends on this.
      if (historyModule == null) {
        this.historyModule = new HistoryModule();
      }
      return new DaggerHistoryComponent(this);
    }

    public Builder historyModule(HistoryModule historyModule) {
      // A null argument throws at once instead of being replaced by a default in build.
      this.historyModule = Preconditions.checkNotNull(historyModule);
      return this;
    }
  }
}
