/*
 * Turns a two-argument invoke, a composer plus an int of flags, into a call to one of two
 * composable functions chosen by kind. The call passes the stored receiver and both stored change
 * values ahead of the composer.
 */
package tech.belvizo.semester;

import H0.j_2;

import Yc.p_2;

import androidx.compose.ui.Modifier;

import tech.belvizo.semester.chat.ui.ChatsListScreenKt;

public final class DelegatingLambda implements p_2 {
    // Selects which composable this lambda forwards to
    public final int kind;
    public final Object receiver;
    public final int changed;
    public final int changedFlags;

    public DelegatingLambda(int changed, int changedFlags, int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        j_2 composer = (j_2) p0;
        int flags = (Integer) p1;
        // Only kind 0 reaches the app entry, and every other kind takes the loading-card branch. A
        // receiver of the wrong type throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                return MainActivityKt.semesterAppEntry((MainActivityViewModel) this.receiver, this.changed, this.changedFlags, composer, flags);
            default:
                return ChatsListScreenKt.renderChatSessionCardLoading((Modifier) this.receiver, this.changed, this.changedFlags, composer, flags);
        }
    }
}
