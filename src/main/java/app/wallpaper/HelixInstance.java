/*
 * Extends c.c.a.m.i with two radii, a depth factor and a 16000-slot profile table built from them.
 * After the parent update in e, when a flip setting is on, transform is given -1 for each flipped
 * axis and passed through the inherited d_4, f and e.
 */
package app.wallpaper;

import com.badlogic.gdx.math.Matrix4;

public class HelixInstance extends c.c.a.m.i {

    public final Matrix4 transform = new Matrix4();

    public float minRadius;
    public float maxRadius;
    public float depth;
    public LookupTable lookup;

    public HelixInstance(float minRadius, float maxRadius, float depth, float height){
        this.minRadius = minRadius;
        this.maxRadius = maxRadius;
        this.depth = depth;
        // Must come last: the LookupTable constructor reads depth, minRadius and maxRadius from
        // this instance.
        this.lookup = new LookupTable(height);
    }
    
    public class LookupTable {
        public final float[] profile = new float[16000];
        public float scale;
        
        public LookupTable(float height){
            // scale is slots per unit of height, so a height h maps to slot h*scale.
            scale = profile.length / height;
            float step = height / profile.length;
            float depthTimesMinRadius = depth*minRadius;
            for (int i = 0; i < profile.length; i++) {
                float h = (i + 0.5f)*step;
                // h is a slot midpoint, so for a positive height it is never 0. Example: minRadius
                // 1, maxRadius 3, depth 2 and h 1 give |(1-3)*2*1/(2*1)|*1 = 2.
                profile[i] = Math.abs((h-maxRadius)*depthTimesMinRadius/((maxRadius-minRadius)*h))*h;
            }
        }
    }
    
    @Override
    public void e(boolean updateFrustum) {
        super.e(updateFrustum);

        if(Settings.flipHorizontal || Settings.flipVertical){
            transform.b();
            transform.j((Settings.flipHorizontal ? -1f : 1f), (Settings.flipVertical ? -1f : 1f), 1f);

            d_4.e(transform);
            f.k(d_4);
            f.e(e);
        }
    }

}
