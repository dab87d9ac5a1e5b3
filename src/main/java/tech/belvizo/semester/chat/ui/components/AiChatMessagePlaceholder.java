/*
 * Returns the result of AiChatMessageLayout$lambda$19 on each call, with no captured state.
 */
package tech.belvizo.semester.chat.ui.components;

import Yc.a_2;

public final class AiChatMessagePlaceholder implements a_2 {
    @Override
    public final Object invoke() {
        return AiChatMessageLayoutKt.AiChatMessageLayout$lambda$19();
    }
}
