/*
 * Runs one of several unrelated actions, chosen by mode, casting receiver and argument for each
 * case. Modes 0 to 7 are explicit; any other value forwards an empty capture queue notice to the
 * adapter's delegate. Mode 0 repeats the options update of CameraDispatchRunnable: it fails the
 * previous completer, stores the new one, and issues the control task only while the state is
 * active.
 */
package camera.control;

import app.camera.capture.CameraControl;
import app.camera.capture.ControlTask;

import coroutines.ChannelOps;

import futures.FutureChain;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.webkit.WebView;

import callbacks.StateCallbacks;

import com.applovin.impl.m5_2;
import com.applovin.impl.q1_2;
import com.applovin.impl.yp;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.QueryListener;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.ktx.TaskState;

import session.PlaybackSession;
import session.PlayerWrapper;
import session.SessionControl;
import session.SessionService;
import session.SessionStub;

import channel.ProducerChannel;

import camera2.CameraControlImpl;

import concurrent.FutureAdapter;

import ops.Action;

public final class StorageDispatchRunnable implements Runnable {

	public final Object argument;

	public final int mode;

	public final Object receiver;

	public StorageDispatchRunnable(int mode, Object receiver, Object argument) {
		this.mode = mode;
		this.receiver = receiver;
		this.argument = argument;
	}

	@Override
	final public void run() {
		switch (mode) {
			default:
				((StateCallbacks.Adapter) receiver).delegate.onCaptureQueueEmpty((CameraCaptureSession) argument);

				break;
			case 7:
				((SessionService) receiver).stateListener.onStateChanged(((PlayerWrapper) argument).getState());
				break;
			case 6:
				Object argument2 = argument;
				((PlaybackSession) receiver).stub.dispatch((SessionControl.Controller) argument2, Integer.MIN_VALUE, 9, SessionStub.wrap(new Action(6)));
				break;
			case 5:
				FirestoreClient.r((FirestoreClient) receiver, (QueryListener) argument);
				break;
			case 4:
				yp.c((Context) receiver, (String) argument);
				break;
			case 3:
				q1_2.a_2.b((q1_2.a_2) receiver, (m5_2) argument);
				break;
			case 2:
				com.applovin.impl.adview.a_2.t((com.applovin.impl.adview.a_2) receiver, (WebView) argument);
				break;
			case 1:
				ChannelOps.trySend((ProducerChannel) receiver, new TaskState.Paused((StorageTask.SnapshotBase) argument));
				break;
			case 0:
				CameraControlState state = (CameraControlState) receiver;
				// Set before checking active, so an inactive state remembers the request for
				// ControlRunnable to issue later.
				state.pendingUpdate = true;
				CameraControl.CanceledException canceled = new CameraControl.CanceledException("Camera2CameraControl was updated with new options.");
				FutureAdapter.Completer<Void> previous = state.completer;
				// A superseded request ends in a cancellation failure instead of being dropped
				// without a result.
				if (previous != null) {
					previous.setException(canceled);
					state.completer = null;
				}
				state.completer = (FutureAdapter.Completer) argument;
				// Issued only while active; the listener, ViewDispatchRunnable mode 0, runs on the
				// state's executor and completes whichever completer is stored when it runs.
				if (state.active) {
					CameraControlImpl cameraControl = state.cameraControl;
					cameraControl.getClass();
					FutureChain.from(FutureAdapter.getFuture(new ControlTask(cameraControl, 9))).addListener(new ViewDispatchRunnable(state, 0), state.executor);
					// Cleared because the update has now been issued.
					state.pendingUpdate = false;
				}
				break;
		}

	}
}
