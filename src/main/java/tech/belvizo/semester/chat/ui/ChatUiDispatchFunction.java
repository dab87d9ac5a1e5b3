/*
 * Routes each invoke to one of four static callbacks chosen by id. Three branches pass the
 * captured list before the invoke argument. The last branch reverses that order.
 */
package tech.belvizo.semester.chat.ui;

import H0.l0_2;

import Yc.l_2;

import java.util.ArrayList;
import java.util.List;

import tech.belvizo.semester.games.ui.events.GameSettingsEventUiKt;
import tech.belvizo.semester.presentation.ui.PresentationState;
import tech.belvizo.semester.presentation.ui.PresentationViewModel;
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel;
import tech.belvizo.semester.profile.ui.onboarding.PostRegistrationUiState;

// Wrapper class for lambda bodies; the id selects which one runs
public final class ChatUiDispatchFunction implements l_2 {
  public final int id;
  /**
   * A List for ids 0 to 2 and an l0_2 for any other id.
   */
  public final Object captured;

  public ChatUiDispatchFunction(Object captured, int id) {
    this.id = id;
    this.captured = captured;
  }

  @Override
  public final Object invoke(Object p) {
    switch(this.id) {
      case 0:
          ChatState state = (ChatState) p;
          // The double cast requires an ArrayList at runtime. Any other List implementation throws
          // ClassCastException here, even though ids 1 and 2 accept any List.
          return ChatUiManagerImpl.withMessagesAdded((ArrayList) (List) this.captured, state);
      case 1:
          return PresentationViewModel.withGeneratedTokenUsage((List) this.captured, (PresentationState) p);
      case 2:
          return NewUserOnBoardingViewModel.getGamesState((List) this.captured, (PostRegistrationUiState) p);
      // Reached by every id above 2 and by negative ids.
      default:
          // The argument order is reversed here: the invoke argument, cast to Integer, goes first
          // and the captured l0_2 second.
          return GameSettingsEventUiKt.setSelectedCriteria((Integer) p, (l0_2) this.captured);
    }
  }
}
