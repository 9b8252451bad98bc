/*
 * Handles tap counts for the wallpaper service: three taps open SettingsActivity when
 * tripleTapEnabled, and return true whether or not that setting is on; any other count returns
 * false.
 */
package app.wallpaper;

import android.content.Intent;

import app.input.touch.TouchCallbackAdapter;

import com.cyphercove.doublehelix.LWService;
import com.cyphercove.doublehelix.SettingsActivity;

public final class ServiceInputHandler extends TouchCallbackAdapter {
  public final LWService service;

  @Override
  public boolean shouldResetTaps(int taps) {
    if (taps != 3) {
      return false;
    } else {
      if (WallpaperSettings.tripleTapEnabled) {
        Intent intent = new Intent(this.service.getApplicationContext(), SettingsActivity.class);
        // Needed to start an activity from a non-activity context such as a service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.service.getBaseContext().startActivity(intent);
      }
      return true;
    }
  }

  public ServiceInputHandler(LWService service) {
    this.service = service;
  }
}
