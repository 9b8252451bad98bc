/*
 * Adds the distance that SceneRenderer's distanceSorter orders decals by, largest first.
 */
package app.wallpaper;

public class SortableDecal extends c.c.a.m.s.l.a {

    public float distance;

}
