/*
 * Mutable state shared by the camera-control runnables, which read and change it on the given
 * executor.
 */
package camera.control;

import java.util.concurrent.Executor;

import camera2.CameraControlImpl;

import concurrent.FutureAdapter;

import executors.SequentialExecutor;

import options.CaptureOptions;

public final class CameraControlState {

    public final Executor executor;

    public final CameraControlImpl cameraControl;

    /**
     * While false, an options update is not issued; it is remembered through pendingUpdate
     * instead.
     */
    public boolean active = false;

    /**
     * Completer of the latest outstanding options request; when a new one replaces it, the older
     * one is failed.
     */
    public FutureAdapter.Completer<Void> completer;

    public boolean pendingUpdate = false;

    public CaptureOptions.Builder pendingOptions = new CaptureOptions.Builder();

    public final Object lock = new Object();

	public CameraControlState(CameraControlImpl cameraControl, SequentialExecutor executor) {
		this.cameraControl = cameraControl;
		this.executor = executor;
	}

}
