/*
 * Calls one of three static actions on a captured target when invoked with no arguments. caseId 0
 * passes an ImageText to invokeOnClick, 1 passes a LearningGameController to onNextQuestion, and
 * any other value passes a PdfScreenViewModel to closeSessionAndHideUi.
 */
package tech.belvizo.semester.app.ui.components;

import Yc.Function0;

import tech.belvizo.semester.games.domain.game_controllers.LearningGameController;
import tech.belvizo.semester.games.ui.events.AnswerDiscussionEventUiKt;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;
import tech.belvizo.semester.pdf_reader.ui.components.PdfChatLayoutKt;

public final class ImageTextOrPdfSupplier implements Function0 {
  public final int caseId;
  public final Object target;

  @Override // Yc.Function0
  public final Object invoke() {
    switch (this.caseId) {
      case 0:
        return ImageTextRowKt.invokeOnClick((ImageText) this.target);
      case 1:
        return AnswerDiscussionEventUiKt.onNextQuestion((LearningGameController) this.target);
      default:
        return PdfChatLayoutKt.closeSessionAndHideUi((PdfScreenViewModel) this.target);
    }
  }

  /**
   * target is kept as Object, so a mismatch with caseId surfaces only as a ClassCastException at
   * invoke time.
   */
  public ImageTextOrPdfSupplier(Object target, int caseId) {
    this.caseId = caseId;
    this.target = target;
  }
}
