/*
 * Hosts a navigation drawer and a single container that shows one of three fragments at a time,
 * starting with the record fragment. Each show method looks for its fragment first in a cached
 * field, then in the fragment manager by its class-name tag, and only then creates a new one. This
 * way a fragment restored after recreation is reused rather than duplicated. A drawer selection
 * swaps the fragment, sets the toolbar title and closes the drawer, and the toolbar's home button
 * opens the drawer.
 */
package com.eldaza.shit.record;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.eldaza.shit.R;
import com.eldaza.shit.about.AboutActivity;
import com.eldaza.shit.databinding.ActivityMainBinding;
import com.eldaza.shit.history.HistoryFragment;
import com.eldaza.shit.test.TestFragment;
import com.orhanobut.logger.Logger;

import org.apache.commons.lang3.ObjectUtils;

/**
 * Main Activity
 * Host the nav and main content.
 */
public class MainActivity extends AppCompatActivity {

    private ActivityMainBinding binding;
    /**
     * Cached fragment instances. They are null after recreation and are filled again from the
     * fragment manager the first time each fragment is shown.
     */
    private RecordFragment recordFragment;
    private HistoryFragment historyFragment;
    private TestFragment testFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        setSupportActionBar(binding.toolbar);
        ActionBar ab = getSupportActionBar();
        // The home button shows a menu icon instead of an up arrow, and onOptionsItemSelected
        // turns a press on it into opening the drawer.
        ab.setHomeAsUpIndicator(R.drawable.ic_action_navigation_menu);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle(R.string.record);

        setupDrawerContent(binding.navView);

        // Runs on every creation, including after a configuration change, which is why the lookup
        // by tag in showRecordFragment matters.
        showRecordFragment();

    }

    private void showRecordFragment() {
        Logger.d("recordFragment: " + recordFragment);
        if (recordFragment == null) {
            // The tag matches the one used in replace below, so a fragment added earlier is found
            // again instead of being created a second time.
            recordFragment = (RecordFragment) ObjectUtils.defaultIfNull(getSupportFragmentManager().findFragmentByTag(RecordFragment.class.getName()),
                    RecordFragment.newInstance());
        }
        // replace removes whatever fragment currently fills the container before adding this one.
        getSupportFragmentManager().beginTransaction().replace(
                R.id.container, recordFragment, RecordFragment.class.getName()).commit();
    }


    private void showTestFragment() {
        if (testFragment == null) {
            testFragment = (TestFragment) ObjectUtils.defaultIfNull(getSupportFragmentManager().findFragmentByTag(TestFragment.class.getName()),
                    TestFragment.newInstance());
        }
        getSupportFragmentManager().beginTransaction().replace(
                R.id.container, testFragment, TestFragment.class.getName()).commit();
    }

    private void showHistoryFragment() {
        if (historyFragment == null) {
            historyFragment = (HistoryFragment) ObjectUtils.defaultIfNull(getSupportFragmentManager().findFragmentByTag(HistoryFragment.class.getName()),
                    HistoryFragment.newInstance());
        }
        getSupportFragmentManager().beginTransaction().replace(
                R.id.container, historyFragment, HistoryFragment.class.getName()).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // START opens the drawer from the leading edge, so right-to-left layouts are
                // respected.
                binding.drawerLayout.openDrawer(GravityCompat.START);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.nav_record:
                                showRecordFragment();
                                getSupportActionBar().setTitle(R.string.record);
                                break;
                            case R.id.nav_history:
                                showHistoryFragment();
                                getSupportActionBar().setTitle(R.string.history);
                                break;
                            case R.id.nav_test:
                                showTestFragment();
                                getSupportActionBar().setTitle("Test");
                                setAppBarElevation(0);
                                break;
                            // Opens the about screen without changing the container or the title.
                            case R.id.action_about:
                                AboutActivity.startActivity(MainActivity.this);
                            default:
                                break;
                        }
                        // Runs for every item: the elevation is reset, the item is marked as
                        // checked and the drawer closes. Returning true tells NavigationView that
                        // the selection was handled.
                        setAppBarElevation(0);
                        menuItem.setChecked(true);
                        binding.drawerLayout.closeDrawers();
                        return true;
                    }
                });
    }

    public void setAppBarElevation(float elevation) {
        binding.appbar.setElevation(elevation);
    }

}
