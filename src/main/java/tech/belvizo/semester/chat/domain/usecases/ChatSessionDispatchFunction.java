/*
 * Routes each invoke to one of three static callbacks chosen by id, passing the captured value
 * first and the invoke argument, cast to the type that branch expects, second.
 */
package tech.belvizo.semester.chat.domain.usecases;

import Yc.l_2;

import tech.belvizo.semester.chat.data.models.ChatSession;
import tech.belvizo.semester.course.ui.CourseScreenUIState;
import tech.belvizo.semester.course.ui.CourseViewModel;
import tech.belvizo.semester.games.domain.entities.GameQuestion;
import tech.belvizo.semester.games.domain.game_controllers.TrueOrFalseQuizController;
import tech.belvizo.semester.utils.PageEventsHandler;

// Wrapper class for lambda bodies; the id selects which one runs
public final class ChatSessionDispatchFunction implements l_2 {
  public final int id;
  /**
   * Ids 0 and 1 both need a String here, while every other id needs a PageEventsHandler. The cast
   * happens only inside invoke.
   */
  public final Object captured;

  public ChatSessionDispatchFunction(Object captured, int id) {
    this.id = id;
    this.captured = captured;
  }

  @Override
  public final Object invoke(Object p) {
    switch(this.id) {
      case 0:
          return ChatDataManager.matchesDeletedSessionId((String) this.captured, (ChatSession) p);
      case 1:
          return TrueOrFalseQuizController.answerCurrentTrueOrFalseQuestion((String) this.captured, (GameQuestion) p);
      // Any id except 0 and 1 reaches this branch, so an out-of-range id runs the course callback
      // rather than throwing.
      default:
          return CourseViewModel.withEventsHandler((PageEventsHandler) this.captured, (CourseScreenUIState) p);
    }
  }
}
