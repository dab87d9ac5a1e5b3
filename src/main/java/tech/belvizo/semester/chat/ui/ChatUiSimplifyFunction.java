/*
 * Dispatches a capture-free invoke to one of five static callbacks chosen by id, passing the
 * invoke argument, cast to the branch's type, as the sole parameter.
 */
package tech.belvizo.semester.chat.ui;

import Yc.l_2;

import tech.belvizo.semester.presentation.ui.PresentationState;
import tech.belvizo.semester.presentation.ui.PresentationViewModel;
import tech.belvizo.semester.profile.ui.onboarding.components.AppSimplifiesLearningKt;
import tech.belvizo.semester.tts.ui.TtsAudioPlayerUIKt;
import tech.belvizo.semester.utils.StringUtilsKt;

// Wrapper class for lambda bodies; the id selects which one runs
public final class ChatUiSimplifyFunction implements l_2 {
  /**
   * Ids 0 to 3 select explicit cases. Any other value, such as 4 or -2, runs the default branch.
   */
  public final int id;

  public ChatUiSimplifyFunction(int id) {
    this.id = id;
  }

  @Override
  public final Object invoke(Object p) {
    switch(this.id) {
      case 0:
          ChatState state = (ChatState) p;
          return ChatUiManagerImpl.mapChatState(state);
      case 1:
          return PresentationViewModel.noPresentationFoundState((PresentationState) p);
      case 2:
          return AppSimplifiesLearningKt.negateOffset((Integer) p);
      case 3:
          return TtsAudioPlayerUIKt.ignoreBoolean((Boolean) p);
      // The argument must be a Byte here. An Integer, for example, throws ClassCastException.
      default:
          return StringUtilsKt.ignoreByte((Byte) p);
    }
  }
}
