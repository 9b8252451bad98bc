package com.cyphercove.doublehelix;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.wallpaper.SettingsFragment;

/**
 * The settings screen, opened from the wallpaper picker or by a triple tap on the wallpaper.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }
}
