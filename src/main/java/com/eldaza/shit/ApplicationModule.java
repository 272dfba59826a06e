/*
 * Dagger module that holds the application context passed to its constructor and supplies it to
 * RepositoryComponent.
 */
package com.eldaza.shit;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {

    private final Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }

    @Provides
    public Context provideContext() {
        return context;
    }
}
