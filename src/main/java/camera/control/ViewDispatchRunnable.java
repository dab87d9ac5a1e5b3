/*
 * Runs one action on a single target, chosen by mode, casting the target for each case; any mode
 * outside 0 to 7 reports the session as finished to itself. Mode 0 is the completion listener of
 * the camera options update, and mode 7 releases a reference-counted resource.
 */
package camera.control;

import com.applovin.impl.jb_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.rg_2;
import com.google.firebase.firestore.core.FirestoreClient;
import com.unity3d.services.banners.view.ScarBannerContainer;

import camera2.SyncSessionBase;

import concurrent.FutureAdapter;

import resource.RefCounted;

public final class ViewDispatchRunnable implements Runnable {

	public final int mode;

	public final Object target;

	public ViewDispatchRunnable(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (mode) {
			default:
				SyncSessionBase session = (SyncSessionBase) target;
				session.onSessionFinished(session);
				break;
			case 7:
				RefCounted resource = (RefCounted) target;
				// Decrements first and then checks: a count of 2 becomes 1 and returns, 1 becomes
				// 0 and releases, and 0 becomes -1 and throws with the message -1.
				resource.refCount -= 1;
				if (resource.refCount <= 0) {
					if (resource.refCount < 0) {
						throw new IllegalStateException(String.valueOf(resource.refCount));
					} else {
						resource.releaser.release();
					}
				} else {
					return;
				}
				break;
			case 6:
				ScarBannerContainer.a((ScarBannerContainer) target);
				break;
			case 5:
				com.google.firebase.firestore.remote.a_2.b((com.google.firebase.firestore.remote.a_2) target);
				break;
			case 4:
				FirestoreClient.p((FirestoreClient) target);
				break;
			case 3:
				rg_2.u((rg_2) target);
				break;
			case 2:
				MaxAdViewImpl.i((MaxAdViewImpl) target);
				break;
			case 1:
				jb_2.f((jb_2) target);
				break;
			case 0:
				CameraControlState state = (CameraControlState) target;
				FutureAdapter.Completer<Void> completer = state.completer;
				// Null when the request was already cancelled or completed; otherwise the
				// completer succeeds with a null result and is cleared.
				if (completer != null) {
					completer.set(null);
					state.completer = null;
				}
				break;
		}
	}
}
