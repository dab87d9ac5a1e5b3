/*
 * Routes each invoke to one of two static callbacks chosen by id. Both callbacks receive the
 * captured String first and the invoke argument second.
 */
package tech.belvizo.semester.chat.domain.usecases;

import Yc.l_2;

import tech.belvizo.semester.chat.data.models.ChatSession;
import tech.belvizo.semester.games.domain.entities.GameQuestion;
import tech.belvizo.semester.games.domain.game_controllers.TrueOrFalseQuizController;

// Wrapper class for lambda bodies; the id selects which one runs
public final class ChatTextDispatchFunction implements l_2 {
  public final int id;
  /**
   * This field is typed String, so only the invoke argument is cast. A wrong argument type still
   * throws ClassCastException.
   */
  public final String captured;

  public ChatTextDispatchFunction(String captured, int id) {
    this.id = id;
    this.captured = captured;
  }

  @Override
  public final Object invoke(Object p) {
    switch(this.id) {
      case 0:
          return ChatDataManager.matchesUpdatedSessionId(this.captured, (ChatSession) p);
      // Every id except 0 runs the quiz callback, so for example id 1 and id 7 behave alike.
      default:
          return TrueOrFalseQuizController.recordPendingTrueOrFalseAnswer(this.captured, (GameQuestion) p);
    }
  }
}
