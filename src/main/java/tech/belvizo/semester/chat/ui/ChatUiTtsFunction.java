/*
 * Routes each invoke to one of two static callbacks chosen by id, with the captured value first
 * and the invoke argument second.
 */
package tech.belvizo.semester.chat.ui;

import Yc.l_2;

import tech.belvizo.semester.tts.domain.models.TtsModel;
import tech.belvizo.semester.universities.ui.UniversitiesUiState;
import tech.belvizo.semester.universities.ui.UniversitiesViewModel;

// Wrapper class for lambda bodies; the id selects which one runs
public final class ChatUiTtsFunction implements l_2 {
  public final int id;
  /**
   * A TtsModel for id 0 and a Throwable for any other id. The cast happens only inside invoke.
   */
  public final Object captured;

  public ChatUiTtsFunction(Object captured, int id) {
    this.id = id;
    this.captured = captured;
  }

  @Override
  public final Object invoke(Object p) {
    switch(this.id) {
      case 0:
          return ChatUiManagerImpl.withTtsModel((TtsModel) this.captured, (ChatState) p);
      // Any id except 0 runs this branch.
      default:
          return UniversitiesViewModel.withFetchError((Throwable) this.captured, (UniversitiesUiState) p);
    }
  }
}
