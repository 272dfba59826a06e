/*
 * Dagger module that holds the context passed to its constructor and supplies it, along with a new
 * BarChartController built from it, to RecordComponent.
 */
package com.eldaza.shit.record;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class RecordModule {

    private final Context context;

    public RecordModule(Context context) {
        this.context = context;
    }

    @Provides
    BarChartController provideBarChartController(Context context) {
        return new BarChartController(context);
    }

    @Provides
    Context provideContext() {
        return context;
    }
}
