/*
 * Opens the about screen under Robolectric and checks what it shows: the toolbar title, the app
 * name and the version text. It then checks that navigating up returns true and finishes the
 * activity.
 */
package com.eldaza.shit.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.eldaza.shit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsNameAndVersionAndUpGoesBack() {
        // setup drives the activity through create, start and resume, so the views and the support
        // action bar exist before the asserts.
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("About", activity.getSupportActionBar().getTitle());
        assertEquals("Shit", ((TextView) activity.findViewById(R.id.tvAppName)).getText().toString());
        assertEquals("v1.1.0", ((TextView) activity.findViewById(R.id.tvVersion)).getText().toString());

        // A true result means the up action was handled; isFinishing confirms it handled it by
        // finishing.
        assertTrue(activity.onSupportNavigateUp());
        assertTrue(activity.isFinishing());
    }
}
