/*
 * Defers one of five calls until run, chosen by mode, using a target and two arguments captured at
 * construction. Mode 0 asks a capture controller to take a picture with the given executor and
 * callback. Modes 1 to 3 pass the target and both arguments to a static method on a session
 * manager, transport manager or local store. Any other mode calls the enhanced intent service's
 * static method with the intent and completion source.
 */
package app.camera.capture;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.core.Target;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.NetworkRequestMetric;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class TaskDispatchRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    /**
     * The target comes first and mode last. The casts in run only fail, with ClassCastException,
     * when run is called, so the objects must match the types that mode expects.
     */
    public TaskDispatchRunnable(Object obj, Object obj2, Object obj3, int mode) {
        this.mode = mode;
        this.target = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CaptureController.CaptureCallback callback = (CaptureController.CaptureCallback) this.arg2;
                CaptureController captureController = (CaptureController) this.target;
                // arg1 must actually be an ExecutorService, not just an Executor, or this cast
                // throws.
                ExecutorService executorService = (ExecutorService) ((Executor) this.arg1);
                captureController.takePicture(executorService, callback);
                return;
            case 1:
                SessionManager.a((SessionManager) this.target, (Context) this.arg1, (PerfSession) this.arg2);
                return;
            case 2:
                TransportManager transportManager = (TransportManager) this.target;
                TransportManager.d(transportManager, (NetworkRequestMetric) this.arg1, (ApplicationProcessState) this.arg2);
                return;
            case 3:
                LocalStore localStore = (LocalStore) this.target;
                LocalStore.a_2 queryData = (LocalStore.a_2) this.arg1;
                Target target = (Target) this.arg2;
                LocalStore.n(localStore, queryData, target);
                return;
            default:
                // Every mode above 3, not only 4, reaches this branch.
                EnhancedIntentService enhancedIntentService = (EnhancedIntentService) this.target;
                Intent intent = (Intent) this.arg1;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.arg2;
                EnhancedIntentService.a(enhancedIntentService, intent, taskCompletionSource);
                return;
        }
    }
}
