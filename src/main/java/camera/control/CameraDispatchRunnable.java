/*
 * Runs one of several unrelated actions, chosen by mode, and casts receiver and argument to the
 * types that action expects. Modes 0 to 7 pick an explicit case; any other value falls to the
 * default, which forwards a closed session to the adapter's delegate. Mode 0 is the camera options
 * update: it replaces the outstanding completer and, while the control is active, starts the
 * control task whose completion resolves the new completer.
 */
package camera.control;

import app.camera.capture.CameraControl;
import app.camera.capture.CaptureController;
import app.camera.capture.ControlTask;

import app.pipeline.tasks.CaptureTask;

import futures.FutureChain;

import android.hardware.camera2.CameraCaptureSession;
import android.util.Pair;

import analytics.AnalyticsCollector;

import callbacks.StateCallbacks;

import com.applovin.impl.fi;
import com.applovin.impl.ge_2;
import com.applovin.impl.m5_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.q1_2;
import com.google.firebase.firestore.local.LocalStore;

import java.util.List;
import java.util.Objects;

import source.MediaSource;

import camera2.CameraControlImpl;
import camera2.SyncSession;
import camera2.SyncSessionBase;

import concurrent.FutureAdapter;

public final class CameraDispatchRunnable implements Runnable {

	public final int mode;

	public final Object argument;

	public final Object receiver;

	public CameraDispatchRunnable(int mode, Object receiver, Object argument) {
		this.mode = mode;
		this.receiver = receiver;
		this.argument = argument;
	}

	@Override
	public final void run() {
		switch (mode) {
			default:
				((StateCallbacks.Adapter) receiver).delegate.onClosed((CameraCaptureSession) argument);
				break;
			case 7:
				SyncSessionBase session = (SyncSessionBase) receiver;
				// Fails with a NullPointerException before the call when no callback is set.
				Objects.requireNonNull(session.callback);
				session.callback.onSessionFinished((SyncSession) argument);
				break;
			case 6:
				AnalyticsCollector collector = ((androidx.media3.exoplayer.m_2.a_2) receiver).this$0.h;
				Pair pair = (Pair) argument;
				collector.onSourceEvent((Integer) pair.first, (MediaSource.PeriodId) pair.second);
				break;
			case 5:
				LocalStore.p((LocalStore) receiver, (List) argument);
				break;
			case 4:
				com.applovin.impl.q1_2.a_2.j((com.applovin.impl.q1_2.a_2) receiver, (m5_2) argument);
				break;
			case 3:
				MaxAdViewImpl.b((MaxAdViewImpl) receiver, (ge_2) argument);
				break;
			case 2:
				com.applovin.impl.fi.c((fi) receiver, (fi.b_2) argument);
				break;
			case 1:
				CaptureController.CapturedCallback callback = ((CaptureTask) receiver).getCallback();
				Objects.requireNonNull(callback);
				androidx.camera.core.d_2 image = (androidx.camera.core.d_2) argument;
				Objects.requireNonNull(image);
				callback.onCaptureSuccess(image);
				break;
			case 0:
				final CameraControlState cameraControlState = (CameraControlState) receiver;
				// Set first, so that an inactive control keeps the request pending for
				// ControlRunnable to issue when it becomes active.
				cameraControlState.pendingUpdate = true;
				final CameraControl.CanceledException canceled = new CameraControl.CanceledException("Camera2CameraControl was updated with new options.");
				final FutureAdapter.Completer<Void> previous = cameraControlState.completer;
				// Only one request is outstanding at a time: the previous completer is failed with
				// a cancellation before the new one takes its place.
				if (previous != null) {
					previous.setException(canceled);
					cameraControlState.completer = null;
				}
				cameraControlState.completer = (FutureAdapter.Completer) argument;
				// When active, the update is issued now: a ControlTask built with 9 runs on the
				// camera control, and its completion runs ViewDispatchRunnable mode 0 on the
				// executor, which completes whatever completer is stored at that moment.
				if (cameraControlState.active) {
					CameraControlImpl cameraControl = cameraControlState.cameraControl;
					// getClass() is called here only to force a NullPointerException if
					// cameraControl is null.
					cameraControl.getClass();
					FutureChain.from(FutureAdapter.getFuture(new ControlTask(cameraControl, 9))).addListener(new ViewDispatchRunnable(cameraControlState, 0), cameraControlState.executor);
					// Cleared after issuing, so ControlRunnable does not issue the same update a
					// second time on activation.
					cameraControlState.pendingUpdate = false;
				}
				break;

		}
	}
}
