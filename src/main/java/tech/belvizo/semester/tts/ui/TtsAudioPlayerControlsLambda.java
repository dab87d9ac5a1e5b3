/*
 * Passes the captured audio settings and two state holders, with the argument cast to M_2, to
 * createPlayerDisposableEffect on each call. It returns whatever that builds.
 */
package tech.belvizo.semester.tts.ui;

import H0.M_2;
import H0.o0_2;
import H0.p1;

import Yc.l_2;

import android.net.Uri;

public final class TtsAudioPlayerControlsLambda implements l_2 {
    public final Uri audioUri;
    public final boolean progress;
    public final l_2 autoPlay;
    public final float onPlayed;
    public final p1 playbackState;
    public final o0_2 progressState;

    public TtsAudioPlayerControlsLambda(Uri audioUri, boolean progress, l_2 autoPlay, float onPlayed, o0_2 playbackState, o0_2 progressState) {
        this.audioUri = audioUri;
        this.progress = progress;
        this.autoPlay = autoPlay;
        this.onPlayed = onPlayed;
        // playbackState is typed p1 but only assigned from an o0_2, so the cast in invoke holds.
        // progressState keeps its o0_2 type.
        this.playbackState = playbackState;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke(Object obj) {
        return TtsAudioPlayerUIKt.createPlayerDisposableEffect(this.audioUri, this.progress, this.autoPlay, this.onPlayed, (o0_2) this.playbackState, this.progressState, (M_2) obj);
    }
}
