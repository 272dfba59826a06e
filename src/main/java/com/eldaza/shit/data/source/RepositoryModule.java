/*
 * Dagger module that supplies the one Realm the data sources share, opened on the application
 * context, and a Retrofit that converts with Gson.
 */
package com.eldaza.shit.data.source;

import android.content.Context;

import com.eldaza.shit.util.dagger.Converter;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class RepositoryModule {

    @Provides
    @Singleton
    Realm provideRealm(Context context) {
        Realm.init(context);
        return Realm.getDefaultInstance();
    }

    @Provides
    @Singleton
    @Converter("gson")
    Retrofit provideRetrofitWithGson() {
        return new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
