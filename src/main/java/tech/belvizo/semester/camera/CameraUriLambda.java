/*
 * Binds an o0_2 value to a one-argument callback. Variant 0 passes the argument as a Uri to
 * onImageSelected, and any other variant passes it as a String to onImproveChanged.
 */
package tech.belvizo.semester.camera;

import H0.o0_2;

import Yc.l_2;

import android.net.Uri;

import tech.belvizo.semester.feedback.ui.GeneralFeedbackFormKt;

public final class CameraUriLambda implements l_2 {
    // Selects which function is invoked
    public final int variant;
    public final o0_2 state;

    public CameraUriLambda(o0_2 mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object value) {
        Object result;

        // A null argument passes either cast, while a non-null value of the wrong type throws
        // ClassCastException.
        switch (variant) {
            case 0: {
                result = CameraScreenKt.onImageSelected(state, (Uri) value);
                break;
            }
            default: {
                result = GeneralFeedbackFormKt.onImproveChanged(state, (String) value);
            }
        }
        return result;
    }
}
