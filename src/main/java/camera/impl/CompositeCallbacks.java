/*
 * Gathers several one-method callbacks in one class, plus two static helpers. Most methods only
 * cast their argument or forward it to a library call. d is the only one with steps of its own: it
 * builds a Surface over a fresh SurfaceTexture and hands over a SurfaceReleaser that frees both
 * once the request completes.
 */
package camera.impl;

import C.f0_2;

import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.util.JsonReader;
import android.view.Surface;

import com.applovin.impl.o2_2;
import com.applovin.impl.r3_2;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;

import f4.z0_2;

import w3.q_2;

/**
 * Implements several single-method callback interfaces in one class.
 */
public final class CompositeCallbacks implements f0_2.c_2, q_2, o2_2.a_2, f3.g_2, r.a_2, CrashlyticsReportJsonTransform.a_2 {

    @Override
    public void accept(Object t) {
        ((z0_2) t).O0();
    }

    @Override
    public Object apply(Object value) {
        // Void has no instances, so only null passes this cast; any other value throws
        // ClassCastException instead of returning true.
        Void parsed = (Void) value;
        return true;
    }

    /** Provides a surface backed by a detached texture sized to the request. */
    @Override
    public void d(C.z0_2 surfaceRequest) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(surfaceRequest.b.getWidth(), surfaceRequest.b.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        surfaceRequest.a(surface, H.a_2.b(), new SurfaceReleaser(surfaceTexture, surface));
    }

    @Override
    public w3.m_2[] f() {
        return new w3.m_2[]{new Q3.h_2(16, T3.n_2.a_2.a)};
    }

    @Override
    public o2_2 a(Bundle bundle) {
        return r3_2.b(bundle);
    }

    @Override
    public Object e(JsonReader jsonReader) {
        return CrashlyticsReportJsonTransform.f(jsonReader);
    }

    public static void runWithFlags(int key, P0.a_2 content, H0.k composer, boolean flag, boolean p) {
        content.invoke(composer, Integer.valueOf(key));
        // The two flags reach the composer only after content has run, with flag before p.
        composer.V(flag);
        composer.V(p);
    }

    /**
     * Appends the four parts with no separators, so 5, "hello", 3, "abc" yields 5hello3abc.
     */
    public static void appendParts(StringBuilder b, int charCount, String string, int receiptSize, String receipt) {
        b.append(charCount);
        b.append(string);
        b.append(receiptSize);
        b.append(receipt);
    }

}
