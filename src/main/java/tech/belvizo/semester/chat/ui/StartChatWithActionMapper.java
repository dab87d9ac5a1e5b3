/*
 * Casts the incoming state to ChatScreenState and returns what the startChatWithAction helper
 * produces from it.
 */
package tech.belvizo.semester.chat.ui;

import Yc.l_2;

public final class StartChatWithActionMapper implements l_2 {
    @Override
    public final Object invoke(Object state) {
        return ChatScreenViewModel$startChatWithAction$1.invokeSuspend$lambda$0((ChatScreenState) state);
    }
}
