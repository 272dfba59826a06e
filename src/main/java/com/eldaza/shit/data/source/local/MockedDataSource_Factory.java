/*
 * Builds MockedDataSource instances for Dagger. Each get() call takes a Realm from the provider,
 * constructs a new instance with it, and then passes that instance through the members injector
 * before returning it.
 */
package com.eldaza.shit.data.source.local;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.realm.Realm;

import javax.inject.Provider;

public final class MockedDataSource_Factory implements Factory<MockedDataSource> {
  private final MembersInjector<MockedDataSource> mockedDataSourceMembersInjector;

  private final Provider<Realm> realmProvider;

  public MockedDataSource_Factory(
      MembersInjector<MockedDataSource> mockedDataSourceMembersInjector,
      Provider<Realm> realmProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null argument
    // surfaces later, in get().
    assert mockedDataSourceMembersInjector != null;
    this.mockedDataSourceMembersInjector = mockedDataSourceMembersInjector;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public MockedDataSource get() {
    // A new instance is built on every call; the members injector runs after the constructor.
    return MembersInjectors.injectMembers(
        mockedDataSourceMembersInjector, new MockedDataSource(realmProvider.get()));
  }

  public static Factory<MockedDataSource> create(
      MembersInjector<MockedDataSource> mockedDataSourceMembersInjector,
      Provider<Realm> realmProvider) {
    return new MockedDataSource_Factory(mockedDataSourceMembersInjector, realmProvider);
  }
}
