/*
 * Robolectric tests of the settings activity. Each test opens a fresh activity, takes its settings
 * fragment from the content root, clicks a preference and reads the link of the activity that
 * click started. The first test checks the pages that the rate and other-apps entries open, and
 * that the rate entry stays gone in later openings. The second registers a handler for the market
 * link, so the test expects that link to open instead.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import app.wallpaper.SettingsFragment;

import com.cyphercove.doublehelix.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings screen, started as the wallpaper picker starts it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    static final String LISTING = "http://play.google.com/store/apps/details?id=com.example.wallpaper";
    final Application application = RuntimeEnvironment.getApplication();

    static SettingsFragment open() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The test expects the settings fragment to sit at the content id; the cast fails if
        // another fragment sits there.
        return (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    String nextLink() {
        // getNextStartedActivity takes the oldest recorded start, so each call checks one click in
        // order; with nothing started it gives null and getDataString throws.
        return shadowOf(application).getNextStartedActivity().getDataString();
    }

    @Test
    public void rateAndOtherAppsOpenTheirPagesAndRateIsGoneOnceClicked() {
        SettingsFragment fragment = open();
        assertEquals(15, fragment.getPreferenceScreen().getPreferenceCount());
        assertNull(fragment.findPreference("upsell"));
        fragment.findPreference("other_apps").performClick();
        assertEquals("http://play.google.com/store/apps/dev?id=DEVELOPER_ID", nextLink());

        fragment.findPreference("rated").performClick();
        assertEquals(LISTING, nextLink());
        assertNull(fragment.findPreference("rated"));
        // A newly built activity must still lack the entry, so the clicked state outlives the
        // first fragment.
        assertNull(open().findPreference("rated"));
        assertNotNull(open().findPreference("other_apps"));
    }

    @Test
    public void withNoStoreAppTheFallbackLinkOpens() {
        // With activity checks on, Robolectric only starts intents that the package manager can
        // resolve, so the market intent registered below is the one that can open.
        shadowOf(application).checkActivities(true);
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "viewer";
        viewer.activityInfo.name = "Viewer";
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.wallpaper")), viewer);
        open().findPreference("rated").performClick();
        assertEquals("market://details?id=com.example.wallpaper", nextLink());
    }
}
