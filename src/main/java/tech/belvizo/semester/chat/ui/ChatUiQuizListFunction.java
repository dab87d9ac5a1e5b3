/*
 * Routes each invoke to one of two static callbacks chosen by id, passing the captured list
 * together with the invoke argument.
 */
package tech.belvizo.semester.chat.ui;

import Yc.l_2;

import java.util.ArrayList;
import java.util.List;

import tech.belvizo.semester.games.ui.LearningGameViewModel;
import tech.belvizo.semester.games.ui.QuizPageUiState;

// Wrapper class for lambda bodies; the id selects which one runs
public final class ChatUiQuizListFunction implements l_2 {
  public final int id;
  /**
   * Typed List, but id 0 casts it to ArrayList, so building id 0 with another List type throws
   * when invoke runs.
   */
  public final List list;

  public ChatUiQuizListFunction(List list, int id) {
    this.id = id;
    this.list = list;
  }

  @Override
  public final Object invoke(Object p) {
    switch(this.id) {
      case 0:
          ChatState state = (ChatState) p;
          return ChatUiManagerImpl.withMessages((ArrayList) this.list, state);
      // Every id except 0 reaches this branch, and any List implementation works here.
      default:
          return LearningGameViewModel.withLoadingImages(this.list, (QuizPageUiState) p);
    }
  }
}
