/*
 * Shows the app name and a version line under a toolbar with an up arrow. Other screens open it
 * through the static startActivity, and pressing up behaves exactly like pressing back.
 */
package com.eldaza.shit.about;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;

import com.eldaza.shit.R;
import com.eldaza.shit.databinding.ActivityAboutBinding;
import com.eldaza.shit.ui.BaseActivity;

public class AboutActivity extends BaseActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        setSupportActionBar(binding.toolbar);
        // getSupportActionBar returns the toolbar installed on the line above, so these two calls
        // must stay in this order.
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle(R.string.about);

        binding.tvAppName.setText(R.string.app_name);
        // The version is a fixed literal rendered as "v1.1.0", not read from the package info, so
        // it has to be edited by hand whenever the release number changes.
        binding.tvVersion.setText(String.format("v%s", "1.1.0"));
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
