/*
 * Passes a captured message list and the invoke argument, cast to ChatState, to
 * ChatUiManagerImpl.withUpdatedMessages.
 */
package tech.belvizo.semester.chat.ui;

import Yc.l_2;

import java.util.ArrayList;
import java.util.List;

// Wrapper class for a lambda body
public final class ChatUiListStateFunction implements l_2 {
  public final List messages;

  public ChatUiListStateFunction(ArrayList messages) {
    this.messages = messages;
  }

  @Override
  public final Object invoke(Object p) {
    ChatState state = (ChatState) p;
    // Casting back to ArrayList cannot fail, since the final field is only set from the ArrayList
    // constructor parameter.
    return ChatUiManagerImpl.withUpdatedMessages((ArrayList) this.messages, state);
  }
}
