package app.input.touch.config;

import android.content.Context;

public class TouchConfig {

    public Context context;

    public float friction;
    public float maxSpeed;

    public float velocityX;
    public float velocityY;

    public float scale;

    public boolean enabled;

    /**
     * The defaults of 1 for friction and maxSpeed are replaced by the arguments; velocities start
     * at zero and scale at one.
     */
    public TouchConfig(Context context, float friction, float maxSpeed) {
        this.velocityY = 0.0F;
        this.velocityX = 0.0F;
        this.friction = 1.0F;
        this.maxSpeed = 1.0F;
        this.scale = 1.0F;
        this.enabled = true;

        this.context = context;
        this.friction = friction;
        this.maxSpeed = maxSpeed;
    }
}
