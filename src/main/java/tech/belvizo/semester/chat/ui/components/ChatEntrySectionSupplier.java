/*
 * Captures the chat entry section's Context, coroutine scope, ChatUiManager and four o0_2 values,
 * then passes them to ChatEntrySection$lambda$10 when invoked with no arguments. The field set and
 * order match ChatEntrySectionContent, so a change to one usually needs the same change in the
 * other.
 */
package tech.belvizo.semester.chat.ui.components;

import H0.o0_2;

import Yc.a_2;

import android.content.Context;

import se.J_2;

import tech.belvizo.semester.chat.ui.ChatUiManager;

import xe.f_2;

public final class ChatEntrySectionSupplier implements a_2 {
    public final Context context;

    /**
     * Holds an f_2 typed as J_2. Because only the constructor writes it, the f_2 cast in invoke
     * succeeds for every instance.
     */
    public final J_2 scope;

    public final o0_2 firstState;

    public final ChatUiManager chatUiManager;

    public final o0_2 secondState;

    public final o0_2 thirdState;

    public final o0_2 fourthState;

    public ChatEntrySectionSupplier(Context context, f_2 scope, o0_2 firstState, ChatUiManager chatUiManager, o0_2 secondState, o0_2 thirdState, o0_2 fourthState) {
        this.context = context;
        this.scope = scope;
        this.firstState = firstState;
        this.chatUiManager = chatUiManager;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final Object invoke() {
        return ChatEntrySectionKt.ChatEntrySection$lambda$10(this.context, (f_2) this.scope, this.firstState, this.chatUiManager, this.secondState, this.thirdState, this.fourthState);
    }
}
