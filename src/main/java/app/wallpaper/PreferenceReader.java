package app.wallpaper;

import android.content.SharedPreferences;

/**
 * Reads preferences by the string resources that hold their keys. The defaults are written from
 * preferences_main.xml where the app starts, so every key read here has a stored value.
 */
public abstract class PreferenceReader {

    /**
     * Returns the stored value of the preference whose key is the string resource keyResId, read as
     * a Boolean, Integer or String by type. The key is resolved through the reader's context.
     */
    public static Object getPreference(PreferenceReader reader, SharedPreferences prefs, int keyResId, Class<?> type) {
        String key = ((WallpaperSettings) reader).context.getString(keyResId);
        if (type == Boolean.class) {
            return prefs.getBoolean(key, false);
        } else if (type == Integer.class) {
            return prefs.getInt(key, 0);
        } else if (type == String.class) {
            return prefs.getString(key, null);
        }
        throw new IllegalArgumentException("Unsupported preference type " + type);
    }
}
