/*
 * Dagger implementation of RepositoryComponent. The Context comes from ApplicationModule, the Realm
 * from RepositoryModule, and every @Singleton binding is wrapped in DoubleCheck, so one component
 * hands out one Realm, one of each data source and one Repository.
 */
package com.eldaza.shit.data.source;

import android.content.Context;

import com.eldaza.shit.ApplicationModule;
import com.eldaza.shit.data.source.local.MockedDataSource;
import com.eldaza.shit.data.source.local.MockedDataSource_Factory;
import com.eldaza.shit.data.source.local.ShitLocalDataSource;
import com.eldaza.shit.data.source.local.ShitLocalDataSource_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * The providers are built once, in initialize, and kept for the component's life. Each one reads
 * only fields set before it, so the Realm and the data sources are shared by every Repository
 * request.
 */
public final class DaggerRepositoryComponent implements RepositoryComponent {
  /**
   * This provider has no DoubleCheck, so each get calls ApplicationModule.provideContext again;
   * that method returns the same held context each time.
   */
  private Provider<Context> provideContextProvider;
  private Provider<Realm> provideRealmProvider;
  private Provider<ShitLocalDataSource> shitLocalDataSourceProvider;
  private Provider<MockedDataSource> mockedDataSourceProvider;
  private Provider<Repository> repositoryProvider;

  /**
   * The constructor is private, so only Builder.build reaches it, after build has made a
   * RepositoryModule if none was set and checked that an ApplicationModule was given.
   */
  private DaggerRepositoryComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The anonymous factory copies builder.applicationModule into its own field when it is
    // created, so later calls on the Builder do not change what this component provides.
    this.provideContextProvider =
        new Factory<Context>() {
          private final ApplicationModule applicationModule = builder.applicationModule;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationModule.provideContext(),
                "Cannot return null from a non-@Nullable @Provides method");
          }
        };

    // DoubleCheck makes the first get call provideRealm, which runs Realm.init and
    // getDefaultInstance; every later get returns that same Realm. Realm instances belong to the
    // thread that opened them, so this is the thread of the first request.
    this.provideRealmProvider =
        DoubleCheck.provider(
            new Factory<Realm>() {
              private final RepositoryModule repositoryModule = builder.repositoryModule;

              @Override
              public Realm get() {
                return Preconditions.checkNotNull(
                    repositoryModule.provideRealm(provideContextProvider.get()),
                    "Cannot return null from a non-@Nullable @Provides method");
              }
            });

    // This must come after provideRealmProvider is set, because the factory captures that provider
    // object when create is called; a null captured here would fail on the first get.
    this.shitLocalDataSourceProvider =
        DoubleCheck.provider(ShitLocalDataSource_Factory.create(provideRealmProvider));

    // The noOp members injector means nothing is injected into MockedDataSource after its
    // constructor runs; its Realm comes only through the constructor.
    this.mockedDataSourceProvider =
        DoubleCheck.provider(
            MockedDataSource_Factory.create(
                MembersInjectors.<MockedDataSource>noOp(), provideRealmProvider));

    // Both data sources are singletons, so the one Repository and any other user of these
    // providers share the same instances.
    this.repositoryProvider =
        DoubleCheck.provider(
            Repository_Factory.create(shitLocalDataSourceProvider, mockedDataSourceProvider));
  }

  @Override
  public Repository getRepository() {
    // The first call builds the whole chain lazily (Context, then Realm, then both data sources,
    // then Repository); later calls return the cached Repository.
    return repositoryProvider.get();
  }

  public static final class Builder {
    private RepositoryModule repositoryModule;

    private ApplicationModule applicationModule;

    private Builder() {}

    /**
     * RepositoryModule has a default constructor and is made when left unset; ApplicationModule
     * needs a Context, so it must be given.
     */
    public RepositoryComponent build() {
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerRepositoryComponent(this);
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      // checkNotNull throws NullPointerException on null, so passing null cannot clear a module
      // that was set earlier.
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Calling this is required: without it build throws IllegalStateException, because the
      // Context comes only from this module.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
