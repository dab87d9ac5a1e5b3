/*
 * Defers saving a captured bitmap. The constructor captures scope, state, context, bitmap and
 * callback, and invoke passes them all to saveCapturedImage and returns its result.
 */
package tech.belvizo.semester.camera;

import H0.o0_2;

import Yc.a_2;
import Yc.l_2;

import android.content.Context;
import android.graphics.Bitmap;

import se.J_2;

import xe.f_2;

public final class CameraBitmapLambda implements a_2 {
    /**
     * Declared as J_2, but the constructor accepts only f_2, which is what lets invoke cast it
     * back to f_2.
     */
    public final J_2 scope;
    public final o0_2 state;
    public final Context context;
    public final Bitmap bitmap;
    public final l_2 callback;

    public CameraBitmapLambda(
            f_2 scope, o0_2 state,
            Context context, Bitmap bitmap,
            l_2 callback
    ) {
        this.scope = scope;
        this.state = state;
        this.context = context;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        return CameraEventUiKt.saveCapturedImage((f_2) scope, state, context, bitmap, callback);
    }
}
