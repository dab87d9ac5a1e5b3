/*
 * Runs one of five deferred calls on a target with one argument, chosen by kind, so that one
 * Runnable type can carry different callbacks to an executor. Kind 0 delivers a postview bitmap
 * from a capture job to its picture request's executor, on the main thread, unless the request was
 * aborted. Kinds 1 to 3 pass target and argument to static methods of other classes. Any other
 * kind reports a paused storage snapshot to an event channel.
 */
package app.pipeline.tasks;

import app.coroutines.EventChannel;
import app.support.MiscUtils;
import app.support.Threads;

import android.app.Activity;
import android.graphics.Bitmap;

import com.applovin.impl.sdk.NativeCrashReporter;
import com.applovin.sdk.AppLovinSdk;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.TaskState;

/**
 * A parameterized runnable for dispatching callback results with the
 * appropriate result parameter.
 */
public final class CallbackTask implements java.lang.Runnable {

    /**
     * Selects the branch in run; any value other than 0 to 3, including negative ones, takes the
     * default branch.
     */
    public final int kind;
    /**
     * Cast in run to the type its branch expects, so a mismatch throws ClassCastException when the
     * task runs, not when it is built.
     */
    public final Object target;
    public final Object argument;

    public CallbackTask(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {

        switch (kind) {
            case 0: {
                // Assumes the target is a CaptureJob whose callback is a RequestCallback.
                RequestCallback pRepeatingRequest = (RequestCallback) ((CaptureJob) target).callback;
                // Dereferences the callback, so a null callback fails here with
                // NullPointerException.
                pRepeatingRequest.getClass();
                Threads.checkMainThread();
                // An aborted request gets no postview, and the bitmap is dropped.
                if (!pRepeatingRequest.aborted) {
                    PictureRequest e = pRepeatingRequest.pictureRequest;
                    // The bitmap reaches the user through a BitmapDispatchTask of kind 0 on the
                    // picture request's own executor, not on the main thread.
                    e.getExecutor().execute(new BitmapDispatchTask(0, e, (Bitmap) argument));
                }
                break;
            }
            case 1: {
                final com.applovin.impl.mediation.g_2 adNatIntegration = (com.applovin.impl.mediation.g_2) target;
                final Activity activity = (Activity) argument;
                com.applovin.impl.mediation.g_2.w(adNatIntegration, activity);
                break;
            }

            case 2: {
                final NativeCrashReporter crashReporter = (NativeCrashReporter) target;
                final com.applovin.impl.sdk.g_2.b_2 integration = (com.applovin.impl.sdk.g_2.b_2) argument;
                NativeCrashReporter.a(crashReporter, integration);
                break;
            }

            case 3: {
                final com.applovin.impl.sdk.j_2 appLovinSdk = (com.applovin.impl.sdk.j_2) target;
                final AppLovinSdk.SdkInitializationListener listener = (AppLovinSdk.SdkInitializationListener) argument;
                com.applovin.impl.sdk.j_2.h(appLovinSdk, listener);
                break;
            }

            default: {
                final EventChannel callback = (EventChannel) target;
                final TaskState.Paused<StorageTask.SnapshotBase> pauseEvent =
                        new TaskState.Paused<>((StorageTask.SnapshotBase) argument);
                // The snapshot is wrapped as a Paused state before it goes to the channel.
                MiscUtils.callSuspendUnchecked(callback, pauseEvent);
                break;
            }
        }
    }
}
