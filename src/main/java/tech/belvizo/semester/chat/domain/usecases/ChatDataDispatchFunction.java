/*
 * Routes each invoke to one of three static callbacks chosen by id, passing the captured value
 * first and the invoke argument second.
 */
package tech.belvizo.semester.chat.domain.usecases;

import Yc.l_2;

import tech.belvizo.semester.chat.data.models.ChatMessage;
import tech.belvizo.semester.chat.data.models.ChatSession;
import tech.belvizo.semester.chat.ui.ChatState;
import tech.belvizo.semester.chat.ui.ChatUiManagerImpl;
import tech.belvizo.semester.presentation.ui.PresentationState;
import tech.belvizo.semester.presentation.ui.PresentationViewModel;
import tech.belvizo.semester.utils.PageEventsHandler;

// Wrapper class for lambda bodies; the id selects which one runs
public final class ChatDataDispatchFunction implements l_2 {
  public final int id;
  /**
   * Its runtime type must suit the branch the id selects. A mismatch is not caught at construction
   * and only throws ClassCastException when invoke runs.
   */
  public final Object captured;

  public ChatDataDispatchFunction(Object captured, int id) {
    this.id = id;
    this.captured = captured;
  }

  @Override
  public final Object invoke(Object p) {
    switch(this.id) {
      case 0:
          return ChatDataManager.matchesMessageId((String) this.captured, (ChatMessage) p);
      case 1:
          return ChatUiManagerImpl.withNewSession((ChatSession) this.captured, (ChatState) p);
      // Every id other than 0 and 1 lands here, negatives included, so an unexpected id runs the
      // presentation callback instead of failing.
      default:
          return PresentationViewModel.withEventsHandler((PageEventsHandler) this.captured, (PresentationState) p);
    }
  }
}
