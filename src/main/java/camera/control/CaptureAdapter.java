/*
 * Adapts one target object to several callback interfaces; each method casts target to its own
 * type. handle switches playback of the service's session player: it plays when the player
 * utilities say it should, and otherwise pauses if the player offers command 1. attachCompleter
 * queues the camera options update on the state's executor through CameraDispatchRunnable mode 0.
 */
package camera.control;

import com.applovin.impl.tl;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import playerutil.Listeners;
import playerutil.PlayerUtils;

import session.PlaybackSession;
import session.PlayerWrapper;
import session.SessionControl;
import session.SessionService;

import tracks.TrackInfo;

import player.Player;

import java.util.concurrent.Callable;

import concurrent.FutureAdapter;
import mapping.Mapper;

public final class CaptureAdapter implements FutureAdapter.Resolver, Mapper, SessionService.CommandHandler, Listeners.Event, Continuation {

	public final Object target;

	public CaptureAdapter(Object target) {
		this.target = target;
	}

	@Override
	public Object then(Task task) {
		return CrashlyticsWorker.g((Callable) target, task);
	}

	@Override
	public void handle(SessionControl.Controller controller) {
		PlaybackSession mediaSession = ((SessionService) target).session;
		PlayerWrapper mediaPlayer = mediaSession.player;
		// Playing returns early; pausing is only the fallback.
		if (PlayerUtils.shouldPlay(mediaPlayer, mediaSession.resumeAllowed)) {
			PlayerUtils.play(mediaPlayer);
			return;
		}
		// A null player, or a player without command 1, leaves playback unchanged.
		if (mediaPlayer != null && mediaPlayer.isCommandAvailable(1)) {
			mediaPlayer.pause();
		}
	}

	@Override
	public void invoke(Object listener) {
		TrackInfo trackInfo = (TrackInfo) target;
		boolean pauseAtEnd = trackInfo.pauseAtEnd;
		((Player.Listener) listener).onTrackChanged(trackInfo.item, pauseAtEnd);
	}

	@Override
	public Object apply(Object input) {
		return com.applovin.impl.sdk.ad.b_2.S((com.applovin.impl.sdk.ad.b_2) target, (tl) input);
	}

	@Override
	public Object attachCompleter(FutureAdapter.Completer completer) {
		CameraControlState state = (CameraControlState) target;
		// Takes the same update path as ApplyAdapter.attachCompleter but returns a different fixed
		// label.
		CameraDispatchRunnable runnable = new CameraDispatchRunnable(0, state, completer);
		state.executor.execute(runnable);
		return "clearCaptureRequestOptions";
	}
}
