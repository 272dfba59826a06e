/*
 * Dagger factory that supplies a Retrofit by calling provideRetrofitWithGson on the held module
 * each time get is called. It keeps no instance itself, so every call to get runs the module
 * method again.
 */
package com.eldaza.shit.data.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RepositoryModule_ProvideRetrofitWithGsonFactory implements Factory<Retrofit> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideRetrofitWithGsonFactory(RepositoryModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Retrofit get() {  
    // A null from the module method fails here with the given message instead of being passed on
    // into the classes that receive it.
    return Preconditions.checkNotNull(
        module.provideRetrofitWithGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(RepositoryModule module) {  
    return new RepositoryModule_ProvideRetrofitWithGsonFactory(module);
  }
}
