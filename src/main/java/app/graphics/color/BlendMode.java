package app.graphics.color;

/**
 * How ColorBlending mixes two colors.
 */
public enum BlendMode {
    /** sRGB to linear, to LMS cone space, cube-root compressed; mixed there and converted back. */
    DegammaLmsCompressed
}
