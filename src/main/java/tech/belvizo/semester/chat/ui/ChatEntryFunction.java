/*
 * Routes each invoke to one of four static callbacks chosen by id. The captured object is passed
 * first and the invoke argument second, each cast to the type of the selected branch.
 */
package tech.belvizo.semester.chat.ui;

import H0.o0_2;

import Yc.l_2;

import java.util.List;

import tech.belvizo.semester.chat.ui.components.ChatEntrySectionKt;
import tech.belvizo.semester.games.ui.LearningGameViewModel;
import tech.belvizo.semester.games.ui.QuizPageUiState;
import tech.belvizo.semester.monetization.domain.models.Ads;
import tech.belvizo.semester.profile.ui.ProfileActionItem;
import tech.belvizo.semester.profile.ui.ProfileActionsKt;

// Wrapper class for lambda bodies; the id selects which one runs
public final class ChatEntryFunction implements l_2 {
  public final int id;
  /**
   * Its runtime type depends on the id: a List for 0, o0_2 for 1, Ads for 2, and i4.l_2 for any
   * other id.
   */
  public final Object captured;

  public ChatEntryFunction(Object captured, int id) {
    this.id = id;
    this.captured = captured;
  }

  @Override
  public final Object invoke(Object p) {
    switch(this.id) {
      case 0:
          return ChatScreenViewModel.applyAiActions((List) this.captured, (ChatScreenState) p);
      case 1:
          return ChatEntrySectionKt.onInputChange((o0_2) this.captured, (String) p);
      case 2:
          return LearningGameViewModel.withBannerAd((Ads) this.captured, (QuizPageUiState) p);
      // Every id above 2, and any negative id, reaches this branch.
      default:
          // i4.l_2 is written fully qualified because the simple name l_2 already refers to the
          // imported Yc.l_2, a different type.
          return ProfileActionsKt.navigateToChatsList((i4.l_2) this.captured, (ProfileActionItem) p);
    }
  }
}
