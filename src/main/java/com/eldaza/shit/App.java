/*
 * Runs once per process start: it applies the saved night-mode choice, initialises Joda-Time for
 * Android, and builds the Dagger component that the rest of the app uses to reach the Repository
 * through getRepositoryComponent.
 */
package com.eldaza.shit;

import android.app.Application;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatDelegate;

import com.eldaza.shit.data.source.DaggerRepositoryComponent;
import com.eldaza.shit.data.source.RepositoryComponent;
import com.eldaza.shit.data.source.RepositoryModule;

import net.danlew.android.joda.JodaTimeAndroid;

public class App extends Application {

    private RepositoryComponent repositoryComponent;

    @Override
    public void onCreate() {
        super.onCreate();

        // The "NIGHT" preference defaults to false, so a fresh install starts in day mode; setting
        // the default here, before any activity is created, means every activity starts in that
        // mode.
        if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("NIGHT", false)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        JodaTimeAndroid.init(this);

        // The component is built once and held for the life of the process; getRepositoryComponent
        // returns null if called before onCreate has run.
        repositoryComponent = DaggerRepositoryComponent.builder()
                .applicationModule(new ApplicationModule(getApplicationContext()))
                .repositoryModule(new RepositoryModule()).build();

    }

    public RepositoryComponent getRepositoryComponent() {
        return repositoryComponent;
    }
}
