/*
 * Starts the app in its host, Robolectric: App first, then MainActivity from the launcher's intent,
 * and prints what the main screen shows. Run it with: mvn -q test -Dtest=Start
 */
package com.eldaza.shit;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.eldaza.shit.record.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.eldaza.shit", MainActivity.class.getName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("toolbar:  " + activity.getSupportActionBar().getTitle());
        System.out.println("status:   " + ((TextView) activity.findViewById(R.id.tvTitle)).getText()
                + " " + ((TextView) activity.findViewById(R.id.tvContent)).getText());
        System.out.println("button:   " + ((TextView) activity.findViewById(R.id.btnRecord)).getText());
    }
}
