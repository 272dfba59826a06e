/*
 * Creates ShitLocalDataSource objects for Dagger. Each get() call takes a Realm from the provider
 * and constructs a new instance with it; create() builds the factory from that provider.
 */
package com.eldaza.shit.data.source.local;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

public final class ShitLocalDataSource_Factory implements Factory<ShitLocalDataSource> {
  private final Provider<Realm> realmProvider;

  public ShitLocalDataSource_Factory(Provider<Realm> realmProvider) {
    // Checked only when Java assertions are enabled.
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public ShitLocalDataSource get() {
    return new ShitLocalDataSource(realmProvider.get());
  }

  public static Factory<ShitLocalDataSource> create(Provider<Realm> realmProvider) {
    return new ShitLocalDataSource_Factory(realmProvider);
  }
}
