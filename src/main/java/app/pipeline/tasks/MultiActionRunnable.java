/*
 * Runs one of six deferred operations chosen by kind. Kind 0 delivers a job's final captured image
 * to its picture request's executor, on the main thread, or closes the image if the request was
 * aborted. Kind 1 registers a listener with a surface processor. Kind 3 reports an in-progress
 * storage snapshot to an event channel. Kinds 2 and 4 hand their arguments to static methods of
 * other classes. Any other kind forces a highest-priority send of crash reports and then releases
 * a latch.
 */
package app.pipeline.tasks;

import app.checks.Preconditions;
import app.coroutines.EventChannel;
import app.crash.ReportSender;
import camera.control.CameraDispatchRunnable;
import app.perf.PendingPerfEvent;
import app.processing.SurfaceProcessor;
import app.support.MiscUtils;
import app.support.Threads;
import app.transport.api.EventTransport;
import app.transport.api.SendPriority;
import app.transport.logging.LogTags;
import app.transport.runtime.DeliveryContext;
import app.transport.runtime.RuntimeRegistry;
import app.transport.runtime.TransportImplementation;

import android.util.Log;

import androidx.camera.core.ImageProxy;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.TaskState;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;

import java.util.concurrent.CountDownLatch;

/**
 * A parameterized runnable for running against various objects with the
 * parameterized operation as needed.
 */
public final class MultiActionRunnable implements Runnable {

    /**
     * Selects the branch in run; any value other than 0 to 4 takes the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiActionRunnable(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                RequestCallback pRepeatingRequest = (RequestCallback) ((CaptureJob) target).callback;
                pRepeatingRequest.getClass();
                Threads.checkMainThread();
                // An aborted request will never receive the image, so it is closed here to free
                // it.
                if (pRepeatingRequest.aborted) {
                    ((ImageProxy) argument).close();
                } else {
                    // Order guard: the image-captured step must have completed before this final
                    // result, otherwise checkState throws.
                    Preconditions.checkState(pRepeatingRequest.captureTracker.future.isDone(), "onImageCaptured() must be called before onFinalResult()");
                    pRepeatingRequest.markFinished();
                    PictureRequest e = pRepeatingRequest.pictureRequest;
                    // The image is handed to the request's executor through a
                    // CameraDispatchRunnable of kind 1.
                    e.getExecutor().execute(new CameraDispatchRunnable(1, e, (ImageProxy) argument));
                }
                break;
            }
            case 1: {
                final SurfaceProcessor pProcessor = (SurfaceProcessor) target;
                final SurfaceProcessor.Listener pCallback = (SurfaceProcessor.Listener) argument;
                // The listener is added straight to the processor's collection, on whichever
                // thread runs this task.
                pProcessor.listeners.add(pCallback);
                break;
            }

            case 2: {
                final TransportManager transportManager = (TransportManager) target;
                final PendingPerfEvent event = (PendingPerfEvent) argument;
                TransportManager.b(transportManager, event);
                break;
            }

            case 3: {
                EventChannel callback = (EventChannel) target;
                TaskState.InProgress<StorageTask.SnapshotBase> state = new TaskState.InProgress<>((StorageTask.SnapshotBase) argument);
                MiscUtils.callSuspendUnchecked(callback, state);
                break;
            }

            case 4: {
                final BiddingBaseManager pBiddingBaseManager = (BiddingBaseManager) target;
                final String pCatalog = (String) argument;
                BiddingBaseManager.b(pBiddingBaseManager, pCatalog);
                break;
            }

            default: {
                final ReportSender sender = (ReportSender) target;
                sender.getClass();
                try {
                    EventTransport<CrashlyticsReport> transport = sender.transport;
                    SendPriority priority = SendPriority.HIGHEST;
                    if (transport instanceof TransportImplementation) {
                        // Only a TransportImplementation exposes a destination. Its delivery
                        // context is copied with HIGHEST priority and passed to the runtime
                        // scheduler.
                        DeliveryContext host = ((TransportImplementation) transport).destination.withPriority(priority);
                        RuntimeRegistry.getInstance().scheduler.schedule(host, 1);
                    } else {
                        // Any other transport type is only logged, as a warning (level 5) when
                        // that tag is loggable.
                        final String pTag = LogTags.tagFor("ForcedSender");
                        if (Log.isLoggable(pTag, 5)) {
                            Log.w(pTag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                        }
                    }
                } catch (Exception e) {
                    // a failure to force a send is ignored
                }

                // The latch is counted down after the send attempt, whether it succeeded, was
                // skipped or threw an Exception that was swallowed. A thread waiting on the latch
                // is therefore released in each of those cases.
                final CountDownLatch responses = (CountDownLatch) argument;
                responses.countDown();
                break;
            }
        }
    }
}
