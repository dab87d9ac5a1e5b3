/*
 * Selects one of three static helpers by a kind code and passes them two captured objects. Kind 0
 * shares a ChatMessage using a Context. Kind 1 pairs a Context with an o0_2 for the class notes
 * list. Any other kind pairs an EmailVerificationUseCase with an l0_2. The caller must store first
 * and second with the types that the chosen kind casts to.
 */
package tech.belvizo.semester.chat.ui.components;

import H0.o0_2;
import H0.l0_2;

import Yc.a_2;

import android.content.Context;

import tech.belvizo.semester.chat.data.models.ChatMessage;
import tech.belvizo.semester.course_unit.ui.components.ClassNotesListKt;
import tech.belvizo.semester.profile.domain.usecases.EmailVerificationUseCase;
import tech.belvizo.semester.profile.ui.EmailVerificationKt;

public final class ChatEntryActionSupplier implements a_2 {
    public final int kind;

    public final Object first;

    public final Object second;

    /**
     * Arguments arrive as kind, first, second. Other classes in this package take kind last, so
     * check the call sites when editing.
     */
    public ChatEntryActionSupplier(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // The kind chosen at construction selects which callback runs.
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                // The casts are unchecked until this call. A wrong pairing such as kind 0 with an
                // o0_2 in second fails only when invoke runs.
                return AiChatMessageLayoutKt.shareMessage((Context) first, (ChatMessage) second);
            case 1:
                return ClassNotesListKt.ClassNotesList$lambda$15$lambda$14((Context) first, (o0_2) second);
            // Catches every kind other than 0 and 1, including out-of-range values such as 3.
            default:
                return EmailVerificationKt.EmailVerification$lambda$8$lambda$7((EmailVerificationUseCase) first, (l0_2) second);
        }
    }
}
