/*
 * Wraps one target object so it can be passed to several callback interfaces. Each method casts
 * target to the type that method needs, so only the methods that match the target's actual class
 * can run without a ClassCastException. attachCompleter is the only method here that touches
 * CameraControlState: it queues the options update on that state's executor.
 */
package camera.control;

import player.Player;
import player.PlayerInfo;

import com.applovin.impl.tl;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.s_2;

import playerutil.Listeners;

import java.util.concurrent.Callable;

import concurrent.FutureAdapter;
import mapping.Mapper;
import transform.Transformer;

public final class ApplyAdapter implements FutureAdapter.Resolver, Transformer.Step, Mapper, s_2.a_2, Listeners.Event, Continuation {

	public final Object target;

	public ApplyAdapter(Object target) {
		this.target = target;
	}

	@Override
	public Object then(Task task) {
		return CrashlyticsWorker.b((Callable) target, task);
	}

	@Override
	public void b(Object listener, Object error) {
		StorageTask.h(
				(StorageTask) target,
				(OnCanceledListener) listener,
				(StorageTask.ProvideError) error
		);
	}

	@Override
	public Object attachCompleter(FutureAdapter.Completer completer) {
		// The update is not run here but posted to the state's executor, so the changes to
		// completer and pendingUpdate happen on that executor; the returned value is a fixed label
		// string.
		CameraControlState state = (CameraControlState) target;
		StorageDispatchRunnable runnable = new StorageDispatchRunnable(0, state, completer);
		state.executor.execute(runnable);
		return "addCaptureRequestOptions";
	}

	@Override
	public void invoke(Object listener) {
		((Player.Listener) listener).onInfoChanged((PlayerInfo) target);
	}

	@Override
	public Object apply(Object input) {
		return com.applovin.impl.sdk.ad.b_2.z((com.applovin.impl.sdk.ad.b_2) target, (tl) input);
	}
}
