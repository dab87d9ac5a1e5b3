/*
 * Casts both arguments to Integer and returns the result of ignoreIntPair on them.
 */
package tech.belvizo.semester.tts.ui;

import Yc.p_2;

public final class TtsAudioPlayerLambda implements p_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return TtsAudioPlayerUIKt.ignoreIntPair((Integer) obj, (Integer) obj2);
    }
}
