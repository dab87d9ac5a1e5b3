/*
 * Binds one o0_2 value to a zero-argument callback and returns the called function's result.
 * Variant 0 clears the scanned image and any other variant toggles a document item's options
 * visibility.
 */
package tech.belvizo.semester.camera;

import H0.o0_2;

import Yc.a_2;

import tech.belvizo.semester.document.ui.local.components.LocalDocumentItemLayoutKt;

public final class CameraDocumentLambda implements a_2 {
    // Selects which function is invoked
    public final int variant;
    public final o0_2 state;

    public CameraDocumentLambda(o0_2 state, int field) {
        this.variant = field;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object unit;

        switch (variant) {
            case 0: {
                unit = CameraEventUiKt.clearScannedImage(state);
                break;
            }
            default: {
                unit = LocalDocumentItemLayoutKt.toggleOptionsVisible(state);
            }
        }
        return unit;
    }
}
