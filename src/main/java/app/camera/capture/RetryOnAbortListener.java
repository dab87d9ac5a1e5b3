/*
 * Responds to an aborted request by retrying the picture in progress and rebuilding the capture
 * session, but only while a camera is attached. It pauses the request manager and fails the
 * current unfinished task with a CaptureException. It then puts that task's request at the front
 * of its retry manager, recreates the pipeline and pushes the new session config. Last, it
 * unpauses the manager so queued requests go on. Each step on a request manager is guarded by
 * Threads.checkMainThread.
 */
package app.camera.capture;

import app.camera.impl.CaptureConfig;
import app.camera.impl.SessionConfig;
import app.camera.impl.StreamSpec;
import app.pipeline.tasks.CaptureRequestManager;
import app.pipeline.tasks.PictureRequestTask;
import app.support.Threads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Future;

/**
 * Aborts the running capture request, queues it again and rebuilds the capture pipeline.
 */
public final class RetryOnAbortListener implements SessionConfig.ErrorListener {
    public final CaptureController controller;

    public RetryOnAbortListener(CaptureController captureController) {
        this.controller = captureController;
    }

    @Override
    public final void onRequestAborted(SessionConfig sessionConfig) {
        CaptureController captureController = this.controller;
        if (captureController.getCamera() != null) {
            CaptureRequestManager requestManager = captureController.requestManager;
            requestManager.getClass();
            Threads.checkMainThread();
            // paused stays true until the pipeline is rebuilt below, where it is cleared just
            // before issueNextRequest runs.
            requestManager.paused = true;
            PictureRequestTask currentTask = requestManager.currentRequest;
            if (currentTask != null) {
                Threads.checkMainThread();
                // A task whose capture future has already finished is left alone; only a pending
                // one is aborted and queued again.
                if (!currentTask.captureResult.future.isDone()) {
                    CaptureException exception = new CaptureException("The request is aborted silently and retried.", (Throwable) null);
                    Threads.checkMainThread();
                    // The pending future is cancelled with interruption. The capture completer
                    // then fails with the exception, while the completion completer succeeds with
                    // null.
                    currentTask.aborted = true;
                    Future<?> future = currentTask.pendingFuture;
                    Objects.requireNonNull(future);
                    future.cancel(true);
                    currentTask.captureCompleter.setException(exception);
                    currentTask.completionCompleter.set(null);
                    CaptureRequestManager retryManager = (CaptureRequestManager) currentTask.retryControl;
                    retryManager.getClass();
                    Threads.checkMainThread();
                    Logger.debug("TakePictureManager", "Add a new request for retrying.");
                    // addFirst puts the retried request ahead of any request already waiting.
                    retryManager.requestQueue.addFirst(currentTask.request);
                    retryManager.issueNextRequest();
                }
            }
            captureController.clearPipeline(true);
            String cameraId = captureController.getCameraId();
            CaptureConfig config = (CaptureConfig) captureController.currentConfig;
            StreamSpec streamSpec = captureController.attachedStreamSpec;
            // The getClass call throws NullPointerException if no stream spec is attached, before
            // any new pipeline is built.
            streamSpec.getClass();
            // The new builder is stored on the controller before build runs, and the session gets
            // a one-element unmodifiable list holding only the built config.
            Object built = (captureController.sessionConfigBuilder = captureController.createPipeline(cameraId, config, streamSpec)).build();
            ArrayList list = new ArrayList<>(1);
            Objects.requireNonNull(built);
            list.add(built);
            captureController.updateSessionConfig(Collections.unmodifiableList(list));
            captureController.notifyReset();
            CaptureRequestManager resumedManager = captureController.requestManager;
            resumedManager.getClass();
            Threads.checkMainThread();
            resumedManager.paused = false;
            resumedManager.issueNextRequest();
        }
    }
}
