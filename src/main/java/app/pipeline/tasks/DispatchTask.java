/*
 * Runs one of five deferred calls chosen by kind. Kind 0 ends a capture job with an error. On the
 * main thread it checks that the image-captured step completed, marks the request finished and
 * posts a CaptureException to the picture request's executor through an ErrorDispatchTask. Kinds 1
 * to 3 pass target and argument to static methods of other classes. Any other kind releases a
 * session controller's surfaces and an optional image handle.
 */
package app.pipeline.tasks;

import app.camera.base.ReleaseHandle;
import app.camera.base.SurfaceRelease;
import app.camera.capture.CaptureException;
import app.camera2.SessionController;
import app.checks.Preconditions;
import app.support.Threads;

import android.app.Activity;

import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.firebase.firestore.local.LocalStore;

/**
 * A parameterized runnable for dispatching callback results with the
 * appropriate result or error parameter.
 */
public final class DispatchTask implements Runnable {

    /**
     * Selects the branch in run; any value other than 0 to 3 takes the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchTask(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                RequestCallback pRepeatingRequest = (RequestCallback) ((CaptureJob) target).callback;
                pRepeatingRequest.getClass();
                Threads.checkMainThread();
                // For an aborted request the error is swallowed: nothing is marked finished and
                // nothing is delivered.
                if (pRepeatingRequest.aborted) {
                    ;
                } else {
                    // Order guard: the capture tracker's future must be done before the final
                    // result arrives, otherwise checkState throws with this message.
                    Preconditions.checkState(pRepeatingRequest.captureTracker.future.isDone(), "onImageCaptured() must be called before onFinalResult()");
                    // The request is marked finished before the error is handed to its executor.
                    pRepeatingRequest.markFinished();
                    Threads.checkMainThread();
                    PictureRequest e = pRepeatingRequest.pictureRequest;
                    // The argument must be a CaptureException here.
                    e.getExecutor().execute(new ErrorDispatchTask(0, e, (CaptureException) argument));
                }
                break;

            case 1: {
                final com.applovin.impl.mediation.g_2 adNatIntegration = (com.applovin.impl.mediation.g_2) target;
                final Activity activity = (Activity) argument;
                com.applovin.impl.mediation.g_2.s(adNatIntegration, activity);
                break;
            }

            case 2: {
                final com.applovin.impl.sdk.j_2 appLovinSdk = (com.applovin.impl.sdk.j_2) target;
                final String message = (String) argument;
                com.applovin.impl.sdk.j_2.n(appLovinSdk, message);
                break;
            }

            case 3: {
                final LocalStore store = (LocalStore) target;
                final BundleMetadata metadata = (BundleMetadata) argument;
                LocalStore.h(store, metadata);
                break;
            }

            default: {
                final SessionController callback = (SessionController) target;
                // The surfaces are released first, then the image handle; a null handle is allowed
                // and skipped.
                SurfaceRelease.releaseAll(callback.surfaces);
                final ReleaseHandle image = (ReleaseHandle) argument;
                if (image != null) {
                    image.release();
                }
                break;
            }
        }
    }
}
