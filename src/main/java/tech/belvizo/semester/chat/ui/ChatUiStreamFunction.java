package tech.belvizo.semester.chat.ui;

import Yc.l_2;

// Wrapper class for a lambda body
public final class ChatUiStreamFunction implements l_2 {

  @Override
  public final Object invoke(Object p) {
    // The argument must be a ChatState, or the cast throws ClassCastException.
    return ChatUiManagerImpl$streamInference$2$1$2.startStreamState((ChatState) p);
  }
}
