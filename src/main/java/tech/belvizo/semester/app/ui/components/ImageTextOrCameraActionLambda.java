/*
 * Builds a no-argument callback from two untyped captured values. invoke casts them to the types
 * the chosen branch needs, so the constructor's first and second must match that branch's types or
 * invoke throws ClassCastException.
 */
package tech.belvizo.semester.app.ui.components;

import H0.o0_2;

import Yc.a_2;

import tech.belvizo.semester.camera.CameraScreenKt;
import tech.belvizo.semester.camera.CameraScreenViewModel;

public final class ImageTextOrCameraActionLambda implements a_2 {
    // Selects which of the shared lambda bodies runs.
    public final int variant;
    public final Object first;
    public final Object second;

    public ImageTextOrCameraActionLambda(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Variant 0 passes (a_2, ImageText) to the row click handler; any other value passes
        // (CameraScreenViewModel, o0_2) to the camera session start.
        switch (this.variant) {
            case 0:
                return ImageTextRowKt.invokeRowClick((a_2) this.first, (ImageText) this.second);
            default:
                return CameraScreenKt.startCameraSession((CameraScreenViewModel) this.first, (o0_2) this.second);
        }
    }
}
