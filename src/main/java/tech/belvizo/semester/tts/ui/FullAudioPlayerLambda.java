/*
 * Captures two state holders, the audio player and the chapter and book ids. Each call hands them,
 * with the argument cast to c_2, to configureWaveform.
 */
package tech.belvizo.semester.tts.ui;

import H0.o0_2;
import H0.p1;

import I9.c_2;

import Yc.l_2;

import tech.belvizo.semester.utils.AudioPlayer;

public final class FullAudioPlayerLambda implements l_2 {
    public final p1 state;
    public final AudioPlayer audioPlayer;
    public final int chapterId;
    public final int bookId;
    public final p1 progressState;

    public FullAudioPlayerLambda(o0_2 state, AudioPlayer audioPlayer, int chapterId, int bookId, p1 progressState) {
        // Stored as p1 but only assigned from an o0_2, so invoke's cast back to o0_2 holds.
        this.state = state;
        this.audioPlayer = audioPlayer;
        this.chapterId = chapterId;
        this.bookId = bookId;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke(Object obj) {
        return FullAudioPlayerUIKt.configureWaveform((o0_2) this.state, this.audioPlayer, this.chapterId, this.bookId, this.progressState, (c_2) obj);
    }
}
