package app.input.touch.config;

import android.content.Context;

/**
 * When WallpaperSettings polls the battery, and what it read last.
 */
public class TouchConfig {

    public Context context;

    public float levelInterval;
    public float pluggedInterval;

    public float levelCountdown;
    public float pluggedCountdown;

    public float level;

    public boolean plugged;

    /**
     * The defaults of 1 for levelInterval and pluggedInterval are replaced by the arguments;
     * countdowns start at zero and level at one.
     */
    public TouchConfig(Context context, float levelInterval, float pluggedInterval) {
        this.pluggedCountdown = 0.0F;
        this.levelCountdown = 0.0F;
        this.levelInterval = 1.0F;
        this.pluggedInterval = 1.0F;
        this.level = 1.0F;
        this.plugged = true;

        this.context = context;
        this.levelInterval = levelInterval;
        this.pluggedInterval = pluggedInterval;
    }
}
