package com.cyphercove.doublehelix;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.input.touch.TouchInputHandler;
import app.wallpaper.HelixScreen;
import app.wallpaper.ServiceInputHandler;
import app.wallpaper.WallpaperSettings;

/**
 * The wallpaper service: joins the settings, the scene and the touch handling, and hands them to
 * the engine's live-wallpaper host.
 */
public class LWService extends c.c.a.k.a.AndroidLiveWallpaperService {

    @Override
    public void onCreateApplication() {
        PreferenceManager.setDefaultValues(this, R.xml.preferences_main, false);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        HelixScreen screen = new HelixScreen(new WallpaperSettings(this, prefs));
        initialize(new TouchInputHandler(screen, this, prefs, new ServiceInputHandler(this)));
    }
}
