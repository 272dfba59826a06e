/*
 * Single entry point for Shit data, injected by Dagger. Every call forwards to the local data
 * source, except getAllShit, which can switch to the mocked source; callers never pick a source
 * directly.
 */
package com.eldaza.shit.data.source;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.eldaza.shit.data.model.Shit;
import com.eldaza.shit.data.source.local.MockedDataSource;
import com.eldaza.shit.data.source.local.ShitLocalDataSource;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * All data operation
 */
@Singleton
public class Repository {

    private static final String TAG = "Repository";

    private final ShitLocalDataSource shitLocalDataSource;

    private final MockedDataSource mockedDataSource;

    @Inject
    public Repository(ShitLocalDataSource shitLocalDataSource, MockedDataSource mockedDataSource) {
        this.shitLocalDataSource = shitLocalDataSource;
        this.mockedDataSource = mockedDataSource;
    }

    /**
     * The synchronous save returns nothing; use saveShitAsyc when the caller needs the saved
     * result or an error through a callback.
     */
    public void saveShit(final Shit shit) {
        shitLocalDataSource.saveShit(shit);
    }

    public void saveShitAsyc(final Shit shit, Callback<Shit> callback) {
        shitLocalDataSource.saveShitAsync(shit, callback);
    }

    /**
     * The mock flag chooses which source answers the same year and month query; both reply through
     * the same callback type, so callers need no other change when it flips.
     */
    public void getAllShit(boolean mock, int year, int month, @NonNull Callback<List<Shit>> callback) {
        if(mock) {
            mockedDataSource.queryAll(year, month, callback);
        } else {
            shitLocalDataSource.queryAll(year, month, callback);
        }
    }

    public void getAllShitSort(int page, int pageSize, Callback<List<Shit>> callback) {
        shitLocalDataSource.queryAllSort(page, pageSize, callback);
    }

    public void deleteAll() {
        shitLocalDataSource.deleteAll();
    }

    public void delete(Shit shit) {
        shitLocalDataSource.delete(shit);
    }

    public void update(Shit shit) {
        shitLocalDataSource.update(shit);
    }

    /**
     * Callers must handle a null result, as the annotation declares.
     */
    @Nullable
    public Shit getLastShit() {
        return shitLocalDataSource.getLastShit();
    }
}
