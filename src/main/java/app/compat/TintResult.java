/*
 * Immutable pair, built by CompatBase.tintFor, holding an alpha fraction and the colour carrying
 * that alpha.
 */
package app.compat;

/**
 * The overlay alpha for an elevation, and the colour with that alpha applied.
 */
public final class TintResult {
    public final float alpha;
    public final int color;

    public TintResult(float alpha, int color) {
        this.alpha = alpha;
        this.color = color;
    }
}
