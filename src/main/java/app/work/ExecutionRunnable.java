/*
 * Packs three untyped arguments and a type tag into one Runnable; run() casts first, second and
 * third per tag, so callers must pass them in the order each branch expects. The worker branch
 * blocks on the result future before taking processor.lock, and the preview branch works only on
 * the callback state of the given view.
 */
package app.work;

import android.util.Size;

import app.bridge.WorkSpecLookup;
import app.camera.capture.Log2;
import app.camera.capture.SurfaceRequest;
import futures.ResultFuture;
import logging.Logger2;
import model.WorkId;
import preview.PreviewImplementation;
import preview.SurfaceViewPreview;

import com.google.firebase.storage.StorageTask;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * {@link Runnable} that runs one of three completion steps, chosen by {@link #type}:
 * finishing a worker in the {@link WorkProcessor}, handing a {@link SurfaceRequest}
 * to a surface view preview, or reporting a storage task error.
 */
public final class ExecutionRunnable implements Runnable {

    public final int type;

    /**
     * WorkProcessor for type 0, SurfaceViewPreview for type 1.
     */
    public final Object first;

    /**
     * ResultFuture for type 0, SurfaceRequest for type 1.
     */
    public final Object second;

    /**
     * WorkerWrapper for type 0, surface release listener for type 1.
     */
    public final Object third;

    public ExecutionRunnable(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                WorkProcessor processor = (WorkProcessor) first;
                Future future = (ResultFuture) second;
                WorkerWrapper wrapper = (WorkerWrapper) third;
                // Starts true so an interrupted or failed future leaves the work flagged for
                // rescheduling.
                boolean needsReschedule = true;
                try {
                    needsReschedule = (Boolean) future.get();
                } catch (InterruptedException | ExecutionException e) {
                    // The work is rescheduled when its result can't be read
                }
                synchronized (processor.lock) {
                    WorkId id = WorkSpecLookup.generationalId(wrapper.workSpec);
                    String workSpecId = id.workSpecId;
                    // The identity check removes the map entry only if it still refers to this
                    // wrapper, so a different wrapper registered under the same id is kept.
                    if (processor.findWorkerWrapper(workSpecId) == wrapper) {
                        processor.removeWorkerWrapper(workSpecId);
                    }
                    Logger2.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + workSpecId
                            + " executed; reschedule = " + needsReschedule);
                    // Listeners run in list order while the lock is held, each given the
                    // generational id and the flag.
                    for (ExecutionListener listener : (ArrayList<ExecutionListener>) processor.executionListeners) {
                        listener.onExecuted(id, needsReschedule);
                    }
                }
                return;
            }
            case 1: {
                SurfaceViewPreview preview = (SurfaceViewPreview) first;
                SurfaceViewPreview.SurfaceCallback callback = preview.callback;
                callback.cancelPreviousRequest();
                boolean invalidatePending = callback.invalidatePending;
                SurfaceRequest request = (SurfaceRequest) second;
                // A pending invalidation declines this request: the flag is cleared so only this
                // one is refused, and the completer is set to null.
                if (invalidatePending) {
                    callback.invalidatePending = false;
                    request.willNotProvideSurface();
                    request.completer.set(null);
                } else {
                    callback.surfaceRequest = request;
                    callback.notInUseListener = (PreviewImplementation.SurfaceReleaseListener) third;
                    Size resolution = request.resolution;
                    callback.targetSize = resolution;
                    callback.surfaceProvided = false;
                    // If tryToComplete() returns false, the holder is fixed to the request's
                    // resolution, e.g. 1280 by 720, and completion waits for a new surface.
                    if (!callback.tryToComplete()) {
                        Log2.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                        preview.surfaceView.getHolder().setFixedSize(resolution.getWidth(), resolution.getHeight());
                    }
                }
                return;
            }
            default:
                ((com.google.firebase.storage.s_2) first).e.b(second, (StorageTask.ProvideError) third);
                return;
        }
    }
}
