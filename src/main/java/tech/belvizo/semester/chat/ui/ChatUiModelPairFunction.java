/*
 * Routes each invoke to one of two static callbacks. The constructor overload decides which one by
 * fixing id, and a shared list is paired with a single captured value.
 */
package tech.belvizo.semester.chat.ui;

import Yc.l_2;

import java.util.List;

import tech.belvizo.semester.llm.data.LanguageModel;
import tech.belvizo.semester.universities.ui.UniversityDetailsUiState;
import tech.belvizo.semester.universities.ui.UniversityDetailsViewModel;

// Wrapper class for lambda bodies; the id selects which one runs
public final class ChatUiModelPairFunction implements l_2 {
  public final int id;
  public final Object captured;
  public final List list;

  /**
   * Overload resolution chooses the branch: a LanguageModel argument gives id 0, a String gives id
   * 1, and no other id can be stored.
   */
  public ChatUiModelPairFunction(LanguageModel model, List list) {
    this.id = 0;
    this.captured = model;
    this.list = list;
  }

  public ChatUiModelPairFunction(String text, List list) {
    this.id = 1;
    this.captured = text;
    this.list = list;
  }

  @Override
  public final Object invoke(Object p) {
    switch(this.id) {
      case 0:
          List models = this.list;
          ChatState state = (ChatState) p;
          return ChatUiManagerImpl.withModels((LanguageModel) this.captured, models, state);
      default:
          // Here the list comes before the captured String, while case 0 passes the captured value
          // before the list.
          return UniversityDetailsViewModel.filterCoursesState(this.list, (String) this.captured, (UniversityDetailsUiState) p);
    }
  }
}
