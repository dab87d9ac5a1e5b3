/*
 * Captures two untyped arguments along with changed and defaults. When invoked with a composer and
 * flag, it forwards them to one of two composables. caseId 0 treats them as a Modifier and an
 * IconText for courseUnitMetaViewContent. Every other value treats them as a String and a
 * Function0 for updateSuggestedQuestionsItems.
 */
package tech.belvizo.semester.app.ui.components;

import H0.Composer;

import Yc.Function0;
import Yc.Function2;

import tech.belvizo.semester.pdf_reader.ui.components.PdfChatLayoutKt;

public final class IconTextOrPdfChatWrapper implements Function2 {
  public final int caseId;
  public final Object firstArg;
  public final Object secondArg;
  public final int changed;
  public final int defaults;

  @Override // Yc.Function2
  public final Object invoke(Object composerArg, Object flagsArg) {
    switch (this.caseId) {
      case 0:
        return IconTextRowKt.courseUnitMetaViewContent((androidx.compose.ui.Modifier) this.firstArg, (IconText) this.secondArg, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
      default:
        return PdfChatLayoutKt.updateSuggestedQuestionsItems((String) this.firstArg, (Function0) this.secondArg, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
    }
  }

  /**
   * caseId comes last here but is stored first. The two objects must suit the branch it picks,
   * because invoke casts them without checking.
   */
  public IconTextOrPdfChatWrapper(Object firstArg, Object secondArg, int changed, int defaults, int caseId) {
    this.caseId = caseId;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.changed = changed;
    this.defaults = defaults;
  }
}
