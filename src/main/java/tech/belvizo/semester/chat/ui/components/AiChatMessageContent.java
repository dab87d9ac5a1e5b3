/*
 * Captures everything one AI chat message entry needs: the message, a Context, two callbacks, an
 * enabled flag and three o0_2 values. A no-argument invoke then hands all eight to
 * AiChatMessageLayout$lambda$7$lambda$4. The fields are final and set only in the constructor.
 * Each call therefore passes the same references, in the same order the constructor received them.
 */
package tech.belvizo.semester.chat.ui.components;

import H0.o0_2;

import Yc.a_2;
import Yc.l_2;

import android.content.Context;

import tech.belvizo.semester.chat.data.models.ChatMessage;

public final class AiChatMessageContent implements a_2 {
    public final ChatMessage chatMessage;

    public final Context context;

    public final l_2 messageCallback;

    public final a_2 clickCallback;

    public final o0_2 firstState;

    public final o0_2 secondState;

    public final o0_2 thirdState;

    /**
     * Passed through unchanged as the fourth argument, between messageCallback and clickCallback.
     */
    public final boolean enabled;

    public AiChatMessageContent(ChatMessage chatMessage, Context context, l_2 messageCallback, boolean enabled, a_2 clickCallback, o0_2 firstState, o0_2 secondState, o0_2 thirdState) {
        this.chatMessage = chatMessage;
        this.context = context;
        this.messageCallback = messageCallback;
        this.enabled = enabled;
        this.clickCallback = clickCallback;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        // The argument order must match the helper's parameter list exactly. Swapping the two
        // callbacks or the three o0_2 values would still compile, because they share a type.
        return AiChatMessageLayoutKt.AiChatMessageLayout$lambda$7$lambda$4(this.chatMessage, this.context, this.messageCallback, this.enabled, this.clickCallback, this.firstState, this.secondState, this.thirdState);
    }
}
