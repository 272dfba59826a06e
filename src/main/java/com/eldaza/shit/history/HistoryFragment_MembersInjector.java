/*
 * Fills HistoryFragment's two injected fields from the providers it holds. injectMembers calls get
 * on each provider for every fragment, so how long the values live depends on the providers. The
 * static methods each set a single field.
 */
package com.eldaza.shit.history;

import com.eldaza.shit.extra.recycler.LoadMoreHelper;
import com.eldaza.shit.util.Page;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<LoadMoreHelper> loadMoreHelperProvider;
  private final Provider<Page> pageProvider;

  public HistoryFragment_MembersInjector(
      Provider<LoadMoreHelper> loadMoreHelperProvider, Provider<Page> pageProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert loadMoreHelperProvider != null;
    this.loadMoreHelperProvider = loadMoreHelperProvider;
    assert pageProvider != null;
    this.pageProvider = pageProvider;
  }

  public static MembersInjector<HistoryFragment> create(
      Provider<LoadMoreHelper> loadMoreHelperProvider, Provider<Page> pageProvider) {
    return new HistoryFragment_MembersInjector(loadMoreHelperProvider, pageProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loadMoreHelper = loadMoreHelperProvider.get();
    instance.page = pageProvider.get();
  }

  public static void injectLoadMoreHelper(
      HistoryFragment instance, Provider<LoadMoreHelper> loadMoreHelperProvider) {
    instance.loadMoreHelper = loadMoreHelperProvider.get();
  }

  public static void injectPage(HistoryFragment instance, Provider<Page> pageProvider) {
    instance.page = pageProvider.get();
  }
}
