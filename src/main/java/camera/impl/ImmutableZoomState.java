/*
 * Holds four zoom floats fixed at construction and exposes them through getters. equals, hashCode
 * and toString each read all four fields, and comparison is by bit pattern so equality and hashing
 * agree. No range or ordering among the ratios is checked, so a minimum above the maximum is
 * stored as given.
 */
package camera.impl;

/**
 * Immutable value type holding zoom ratios and the linear zoom.
 */
public final class ImmutableZoomState extends ClearStateUpdate {
    public final float zoomRatio;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public final float linearZoom;


    public ImmutableZoomState(
            float zoomRatio,
            float maxZoomRatio,
            float minZoomRatio,
            float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    @Override
    public final float getZoomRatio() {
        return zoomRatio;
    }

    @Override
    public final float getMaxZoomRatio() {
        return maxZoomRatio;
    }

    @Override
    public final float getMinZoomRatio() {
        return minZoomRatio;
    }

    @Override
    public final float getLinearZoom() {
        return linearZoom;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Other subclasses of ClearStateUpdate never compare equal, even with the same four
        // values.
        if (!(o instanceof ImmutableZoomState)) {
            return false;
        }
        ImmutableZoomState that = (ImmutableZoomState) o;
        // Comparing bits makes NaN equal NaN and keeps 0.0f and -0.0f apart, unlike ==.
        return Float.floatToIntBits(this.zoomRatio) == Float.floatToIntBits(that.zoomRatio)
                && Float.floatToIntBits(this.maxZoomRatio) == Float.floatToIntBits(that.maxZoomRatio)
                && Float.floatToIntBits(this.minZoomRatio) == Float.floatToIntBits(that.minZoomRatio)
                && Float.floatToIntBits(this.linearZoom) == Float.floatToIntBits(that.linearZoom);
    }

    @Override
    public final int hashCode() {
        // Mixes each field's bits in the same order as equals, multiplying by 1000003 before each
        // XOR; a zoom of 1.0f contributes the bits 0x3F800000.
        int h = 1;
        h *= 1000003;
        h ^= Float.floatToIntBits(zoomRatio);
        h *= 1000003;
        h ^= Float.floatToIntBits(maxZoomRatio);
        h *= 1000003;
        h ^= Float.floatToIntBits(minZoomRatio);
        h *= 1000003;
        h ^= Float.floatToIntBits(linearZoom);
        return h;
    }

    @Override
    public final String toString() {
        return "ImmutableZoomState"
                + "{zoomRatio=" + zoomRatio
                + ", maxZoomRatio=" + maxZoomRatio
                + ", minZoomRatio=" + minZoomRatio
                + ", linearZoom=" + linearZoom
                + "}";
    }
}
