package com.lorrilio.ramadannameahla;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrilio.ramadannameahla.fragments.DashboardFragment;

/**
 * The launcher activity: shows the list of pictures, whose rows open MainActivity.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new DashboardFragment())
                .commit();
    }
}
