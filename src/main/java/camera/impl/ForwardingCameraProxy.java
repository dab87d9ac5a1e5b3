package camera.impl;

import C.Q_2;

import F.U0_2;
import F.x_2;

/**
 * Forwards every call to the wrapped instance.
 */
public final class ForwardingCameraProxy implements Q_2 {
    /**
     * Every method passes straight to this instance, so results and timestamps are never cached or
     * altered here.
     */
    public final x_2 mDelegate;

    /**
     * @param delegate the wrapped instance
     */
    public ForwardingCameraProxy(x_2 delegate) {
        mDelegate = delegate;
    }

    @Override
    public final U0_2 a() {
        return mDelegate.a();
    }

    @Override
    public final void b(G.h_2.a_2 callback) {
        mDelegate.b(callback);
    }

    @Override
    public final long getTimestamp() {
        return mDelegate.getTimestamp();
    }
}
