/*
 * Runnable with two modes, chosen by the constructor used. The camera-state constructor sets mode
 * 0, which switches CameraControlState.active. The view constructor sets mode 1, which asks the
 * system to show the soft keyboard for that view. Mode 0 is the counterpart of the options-update
 * dispatch: activation issues an update that arrived while the control was inactive, and
 * deactivation fails the outstanding request.
 */
package camera.control;

import app.camera.capture.CameraControl;
import app.camera.capture.ControlTask;

import futures.FutureChain;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

import viewcompat.InsetsController;
import viewcompat.ViewHelper;

import camera2.CameraControlImpl;

import compat.ContextHelper;

import concurrent.FutureAdapter;

public final class ControlRunnable implements Runnable {

	public final boolean visible;

	public final int mode;

	public final Object target;

	public ControlRunnable(CameraControlState cameraControlState, boolean visible) {
		mode = 0;
		target = cameraControlState;
		this.visible = visible;
	}

	public ControlRunnable(View view) {
		mode = 1;
		target = view;
		visible = false;
	}

	@Override
	public final void run() {
		View view;
		CameraControlState cameraControlState;
		InsetsController insetsController = null;
		switch (mode) {
			default:
				view = (View) target;
				if (visible) {
					Field reflectedField = ViewHelper.reflectedField;
					if (Build.VERSION.SDK_INT < 30) {
						// Walk the context wrappers until the hosting activity is found
						for (Context context = view.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
							if (context instanceof Activity) {
								Window window = ((Activity) context).getWindow();
								if (window != null) {
									insetsController = new InsetsController(window, view);
								}
								break;
							}
						}
					} else {
						insetsController = ViewHelper.Api30.getInsetsController(view);
					}
					if (insetsController != null) {
						insetsController.impl.showIme();
						return;
					}
				}
				// Flag 1 is InputMethodManager.SHOW_IMPLICIT; the input method manager is looked
				// up from the view's own context.
				ContextHelper.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
				return;
			case 0:
				cameraControlState = (CameraControlState) target;
				// Only a real change of state acts; posting the current value again does nothing.
				if (cameraControlState.active != visible) {
					cameraControlState.active = visible;
					if (visible) {
						// Issues the update stored while inactive and then clears the flag; with
						// no pending update, activation changes only the active flag.
						if (cameraControlState.pendingUpdate) {
							CameraControlImpl cameraControl = cameraControlState.cameraControl;
							cameraControl.getClass();
							FutureChain.from(FutureAdapter.getFuture(new ControlTask(cameraControl, 9))).addListener(new ViewDispatchRunnable(cameraControlState, 0), cameraControlState.executor);
							cameraControlState.pendingUpdate = false;
						}
					} else {
						// Deactivation fails the outstanding completer with a cancellation and
						// drops it, but leaves pendingUpdate unchanged.
						CameraControl.CanceledException canceled = new CameraControl.CanceledException("The camera control has became inactive.");
						FutureAdapter.Completer<Void> completer = cameraControlState.completer;
						if (completer != null) {
							completer.setException(canceled);
							cameraControlState.completer = null;
						}
					}
				}
				return;
		}
	}
}
