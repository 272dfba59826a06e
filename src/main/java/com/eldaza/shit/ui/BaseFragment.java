/*
 * Base for the app's fragments, giving subclasses typed access to the application object.
 */
package com.eldaza.shit.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.eldaza.shit.App;

public class BaseFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Casts the host activity's Application to App, so it works only while the fragment is
     * attached.
     */
    protected App getApp() {
        return (App) getActivity().getApplication();
    }

}
