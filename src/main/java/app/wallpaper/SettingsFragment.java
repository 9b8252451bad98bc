/*
 * Builds the main preference screen and wires three preferences to one listener class that
 * branches on kind: 0 stores the rated flag and opens the app's store page, 1 opens the same page,
 * and 2 opens a developer page. The rated preference is dropped when that stored flag is true, and
 * the upsell preference is always removed after its listener is attached.
 */
package app.wallpaper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.cyphercove.doublehelix.R;

public final class SettingsFragment extends PreferenceFragmentCompat {

    /**
     * Opens url in whatever handles a VIEW intent. If nothing can handle it, a second VIEW intent
     * for fallbackUrl is started. If nothing handles that either, no page opens.
     */
    public static final void openLink(SettingsFragment settingsFragment, String url, String fallbackUrl) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        try {
            settingsFragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                settingsFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fallbackUrl)));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // rootKey is ignored; the whole preferences_main resource is loaded.
        setPreferencesFromResource(R.xml.preferences_main, null);
        Preference ratePreference = findPreference(getString(R.string.key_rated));
        if (ratePreference != null) {
            ratePreference.setOnPreferenceClickListener(new PreferenceClickListener(0, this));
        }
        // Reads the flag the kind 0 listener writes, so after one rate click the preference stays
        // hidden on later visits.
        if (PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean(getString(R.string.key_rated), false)) {
            getPreferenceScreen().removePreferenceRecursively(getString(R.string.key_rated));
        }
        Preference upsellPreference = findPreference(getString(R.string.key_upsell));
        if (upsellPreference != null) {
            upsellPreference.setOnPreferenceClickListener(new PreferenceClickListener(1, this));
        }
        Preference otherAppsPreference = findPreference(getString(R.string.key_other_apps));
        if (otherAppsPreference != null) {
            otherAppsPreference.setOnPreferenceClickListener(new PreferenceClickListener(2, this));
        }
        getPreferenceScreen().removePreferenceRecursively(getString(R.string.key_upsell));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public static final class PreferenceClickListener implements Preference.OnPreferenceClickListener {
        public final int kind;
        /**
         * Stored as Object and cast to SettingsFragment on each click, so a different owner fails
         * only when clicked.
         */
        public final Object owner;

        @Override // androidx.preference.Preference.OnPreferenceClickListener
        public final boolean onPreferenceClick(Preference preference) {
            int kind = this.kind;
            // Any kind other than 0, 1 or 2 reaches throw null, which raises a
            // NullPointerException.
            if (kind != 0) {
                if (kind != 1) {
                    if (kind == 2) {
                        openLink((SettingsFragment) this.owner, "http://play.google.com/store/apps/dev?id=DEVELOPER_ID", "");
                        return true;
                    }
                    throw null;
                }
                // The second address uses the market scheme and serves as the fallback when
                // nothing handles the first.
                openLink((SettingsFragment) this.owner, "http://play.google.com/store/apps/details?id=com.example.wallpaper", "market://details?id=com.example.wallpaper");
                return true;
            }
            // Removing the preference from its parent hides it at once; the stored flag keeps it
            // hidden on the next onCreatePreferences.
            PreferenceGroup parent = preference.getParent();
            if (parent != null) {
                parent.removePreference(preference);
            }
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(((SettingsFragment) this.owner).getContext());
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(((SettingsFragment) this.owner).getString(R.string.key_rated), true);
            // apply writes asynchronously, so the link opens without waiting on storage.
            editor.apply();
            openLink((SettingsFragment) this.owner, "http://play.google.com/store/apps/details?id=com.example.wallpaper", "market://details?id=com.example.wallpaper");
            return true;
        }

        public PreferenceClickListener(int kind, Object owner) {
            this.kind = kind;
            this.owner = owner;
        }
    }
}
