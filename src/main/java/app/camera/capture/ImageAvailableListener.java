package app.camera.capture;

import androidx.camera.core.b_2;
import androidx.camera.core.c_2;
import androidx.camera.core.d_2;

/**
 * An image listener which lets its owner hand on its pending image, run on the owner's executor.
 */
public final class ImageAvailableListener implements b_2.a_2 {

    public final c_2.b_2 controller;

    public ImageAvailableListener(c_2.b_2 controller) {
        this.controller = controller;
    }

    @Override
    public final void b(d_2 imageProxy) {
        // The passed image is unused. The owner's pending image is handed on, and nothing runs
        // without an owner.
        c_2 owner = this.controller.f.get();
        if (owner != null) {
            owner.p.execute(new ActionRunnable(owner, 0));
        }
    }
}
