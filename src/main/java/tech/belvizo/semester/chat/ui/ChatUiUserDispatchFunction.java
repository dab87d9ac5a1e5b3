/*
 * Routes each invoke to one of four static callbacks chosen by id. Each passes the captured value
 * first and the invoke argument second, cast to the selected branch's types.
 */
package tech.belvizo.semester.chat.ui;

import Yc.a_2;
import Yc.l_2;

import e6.g_2;

import tech.belvizo.semester.chat.data.models.ChatSession;
import tech.belvizo.semester.core.data.models.User;
import tech.belvizo.semester.course.ui.CourseScreenUIState;
import tech.belvizo.semester.course.ui.CourseViewModel;
import tech.belvizo.semester.llm.data.gemini.GeminiModelsKt;
import tech.belvizo.semester.profile.ui.components.ActionItemBottomSheetKt;

// Wrapper class for lambda bodies; the id selects which one runs
public final class ChatUiUserDispatchFunction implements l_2 {
  public final int id;
  /**
   * Its required type follows the id: ChatSession for 0, User for 1, String for 2, and Yc.a_2 for
   * any other id.
   */
  public final Object captured;

  public ChatUiUserDispatchFunction(Object captured, int id) {
    this.id = id;
    this.captured = captured;
  }

  @Override
  public final Object invoke(Object p) {
    switch(this.id) {
      case 0:
          return ChatUiManagerImpl.withSession((ChatSession) this.captured, (ChatState) p);
      case 1:
          return CourseViewModel.withUser((User) this.captured, (CourseScreenUIState) p);
      case 2:
          // g_2.a_2 is a nested type of the imported g_2.
          return GeminiModelsKt.addTextContent((String) this.captured, (g_2.a_2) p);
      // Ids above 2 and negative ids reach this branch.
      default:
          // Here the invoke argument must be a Throwable.
          return ActionItemBottomSheetKt.onCloseCompletion((a_2) this.captured, (Throwable) p);
    }
  }
}
