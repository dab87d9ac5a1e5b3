package tech.belvizo.semester.chat.ui;

import Yc.l_2;

// Wrapper class for lambda bodies; the id selects which one runs
public final class ChatScreenStateFunction implements l_2 {
  public final int id;

  public ChatScreenStateFunction(int id) {
    this.id = id;
  }

  @Override
  public final Object invoke(Object p) {
    // Id 0 resets the stream state on a ChatState. Every other id needs a ChatScreenState
    // argument.
    switch(this.id) {
      case 0:
          return ChatUiManagerImpl$streamInference$2$1$2.resetStreamState((ChatState) p);
      default:
          return ChatScreenViewModel.applyNoUserError((ChatScreenState) p);
    }
  }
}
