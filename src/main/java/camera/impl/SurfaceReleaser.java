package camera.impl;

import C.z0_2;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * Releases the surface and its texture once the surface request has completed.
 */
public final class SurfaceReleaser implements q2.b_2 {
    public final Surface surface;
    public final SurfaceTexture surfaceTexture;

    public SurfaceReleaser(SurfaceTexture surfaceTexture, Surface surface) {
        this.surface = surface;
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public final void accept(Object o) {
        z0_2.c_2 result = (z0_2.c_2) o;
        // Both are released whatever the result; the Surface goes first, then the texture it was
        // built on.
        surface.release();
        surfaceTexture.release();
    }
}
