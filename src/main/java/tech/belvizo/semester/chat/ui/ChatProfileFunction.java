/*
 * Routes each invoke to one of three static callbacks chosen by id, passing the captured value
 * first and the invoke argument second.
 */
package tech.belvizo.semester.chat.ui;

import Yc.l_2;

import java.util.List;

import tech.belvizo.semester.core.data.models.User;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;
import tech.belvizo.semester.pdf_reader.ui.PdfViewUiState;
import tech.belvizo.semester.profile.ui.ProfileActionItem;
import tech.belvizo.semester.profile.ui.ProfileActionsKt;

// Wrapper class for lambda bodies; the id selects which one runs
public final class ChatProfileFunction implements l_2 {
  public final int id;
  /**
   * Holds a User for id 0, a List for id 1 and an i4.l_2 for any other id. A mismatch throws
   * ClassCastException only when invoke runs.
   */
  public final Object captured;

  public ChatProfileFunction(Object captured, int id) {
    this.id = id;
    this.captured = captured;
  }

  @Override
  public final Object invoke(Object p) {
    switch(this.id) {
      case 0:
          return ChatScreenViewModel.applyUser((User) this.captured, (ChatScreenState) p);
      case 1:
          return PdfScreenViewModel.withLearningGameTitles((List) this.captured, (PdfViewUiState) p);
      // All ids other than 0 and 1 run the onboarding navigation callback.
      default:
          // Fully qualified because l_2 alone means the imported Yc.l_2.
          return ProfileActionsKt.navigateToOnBoarding((i4.l_2) this.captured, (ProfileActionItem) p);
    }
  }
}
