/*
 * Runs one of three deferred actions on the object given at construction, chosen by mode: mode 0
 * hands on the owner's pending image under its lock, and the other modes pass the target to a
 * static method.
 */
package app.camera.capture;

import androidx.camera.core.c_2;
import androidx.camera.core.d_2;

import com.google.firebase.firestore.local.LocalStore;

public final class ActionRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public ActionRunnable(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                c_2 owner = (c_2) this.target;
                // Under the lock on q, s is cleared and r is taken and nulled before f runs, so
                // the same pending value cannot be passed to f twice unless r is set again.
                synchronized (owner.q) {
                    owner.s = null;
                    d_2 pending = owner.r;
                    if (pending != null) {
                        owner.r = null;
                        owner.f(pending);
                    }
                }
                return;
            case 1:
                com.applovin.impl.sdk.j_2.g((com.applovin.impl.sdk.j_2) this.target);
                return;
            default:
                LocalStore.o((LocalStore) this.target);
                return;
        }
    }
}
