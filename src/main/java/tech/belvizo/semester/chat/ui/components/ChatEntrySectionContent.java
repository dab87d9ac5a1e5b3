/*
 * Captures the Context, coroutine scope, ChatUiManager and four o0_2 values of the chat entry
 * section. It forwards them, plus the one incoming argument cast to m0_2, to
 * ChatEntrySection$lambda$25$lambda$20. The no-argument ChatEntrySectionSupplier passes the same
 * seven values, in the same order, to a different helper.
 */
package tech.belvizo.semester.chat.ui.components;

import H0.o0_2;

import Yc.l_2;

import android.content.Context;

import r0.m0_2;

import se.J_2;

import tech.belvizo.semester.chat.ui.ChatUiManager;

import xe.f_2;

public final class ChatEntrySectionContent implements l_2 {
    public final Context context;

    /**
     * Declared as J_2 but assigned only from the f_2 constructor parameter. The cast back to f_2
     * in invoke therefore cannot fail for instances built here.
     */
    public final J_2 scope;

    public final o0_2 firstState;

    public final ChatUiManager chatUiManager;

    public final o0_2 secondState;

    public final o0_2 thirdState;

    public final o0_2 fourthState;

    public ChatEntrySectionContent(Context context, f_2 scope, o0_2 firstState, ChatUiManager chatUiManager, o0_2 secondState, o0_2 thirdState, o0_2 fourthState) {
        this.context = context;
        this.scope = scope;
        this.firstState = firstState;
        this.chatUiManager = chatUiManager;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final Object invoke(Object actionScope) {
        // The helper's parameter order matches the constructor's, with actionScope appended last.
        return ChatEntrySectionKt.ChatEntrySection$lambda$25$lambda$20(this.context, (f_2) this.scope, this.firstState, this.chatUiManager, this.secondState, this.thirdState, this.fourthState, (m0_2) actionScope);
    }
}
