/*
 * Dagger factory that builds a Repository by pulling one ShitLocalDataSource and one
 * MockedDataSource from their providers. The static create is the entry point for wiring it into
 * the graph, and get is where the dependencies are actually resolved.
 */
package com.eldaza.shit.data.source;

import com.eldaza.shit.data.source.local.MockedDataSource;
import com.eldaza.shit.data.source.local.ShitLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Repository_Factory implements Factory<Repository> {
  private final Provider<ShitLocalDataSource> shitLocalDataSourceProvider;
  private final Provider<MockedDataSource> mockedDataSourceProvider;

  public Repository_Factory(Provider<ShitLocalDataSource> shitLocalDataSourceProvider, Provider<MockedDataSource> mockedDataSourceProvider) {  
    // These null checks run only when JVM assertions are enabled.
    assert shitLocalDataSourceProvider != null;
    this.shitLocalDataSourceProvider = shitLocalDataSourceProvider;
    assert mockedDataSourceProvider != null;
    this.mockedDataSourceProvider = mockedDataSourceProvider;
  }

  @Override
  public Repository get() {  
    // Each call constructs a new Repository from fresh provider values; this factory caches
    // nothing.
    return new Repository(shitLocalDataSourceProvider.get(), mockedDataSourceProvider.get());
  }

  public static Factory<Repository> create(Provider<ShitLocalDataSource> shitLocalDataSourceProvider, Provider<MockedDataSource> mockedDataSourceProvider) {  
    return new Repository_Factory(shitLocalDataSourceProvider, mockedDataSourceProvider);
  }
}
