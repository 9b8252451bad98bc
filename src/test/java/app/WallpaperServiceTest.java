package app;

import static org.junit.Assert.*;

import app.wallpaper.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperServiceTest {

    @Test
    public void drawsTheSceneFrameByFrame() {
        Wallpaper wallpaper = new Wallpaper().run(100);
        assertNotNull(wallpaper.screen.assets);
        float spin = wallpaper.screen.primarySpinner.endPosition.f;
        wallpaper.run(1000);
        System.out.println("spin " + spin + " -> " + wallpaper.screen.primarySpinner.endPosition.f + " fade " + wallpaper.screen.fadeOverlay.elapsed + " flush " + wallpaper.screen.particleBatch.mesh.renderCount);
    }
}
