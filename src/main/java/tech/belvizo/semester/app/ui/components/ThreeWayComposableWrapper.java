/*
 * Captures three untyped arguments plus changed and defaults. On invocation with a composer and
 * flag, it forwards them to one of three composables chosen by caseId. Case 0 reads them as a
 * Modifier and two Function0 values for reviewDialogContent. Case 1 reads them as a String, an H_2
 * and an AuthViewModel for signInPageContent. Any other value reads them as a Modifier, a
 * ShareDocumentViewModel and a Function1 for restartSelectPdfDocumentToShareLayout.
 */
package tech.belvizo.semester.app.ui.components;

import H0.Composer;

import Yc.Function0;
import Yc.Function1;
import Yc.Function2;

import i4.H_2;

import tech.belvizo.semester.auth.auth_page.AuthViewModel;
import tech.belvizo.semester.auth.auth_page.SignInPageKt;
import tech.belvizo.semester.pdf_reader.ui.components.share.SelectPdfDocumentToShareLayoutKt;
import tech.belvizo.semester.pdf_reader.ui.components.share.ShareDocumentViewModel;

public final class ThreeWayComposableWrapper implements Function2 {
  public final int caseId;
  public final Object firstArg;
  public final Object secondArg;
  public final Object thirdArg;
  public final int changed;
  public final int defaults;

  @Override // Yc.Function2
  public final Object invoke(Object composerArg, Object flagsArg) {
    switch (this.caseId) {
      case 0:
        return ReviewAppOnPlayStoreDialogKt.reviewDialogContent((androidx.compose.ui.Modifier) this.firstArg, (Function0) this.secondArg, (Function0) this.thirdArg, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
      case 1:
        return SignInPageKt.signInPageContent((String) this.firstArg, (H_2) this.secondArg, (AuthViewModel) this.thirdArg, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
      default:
        return SelectPdfDocumentToShareLayoutKt.restartSelectPdfDocumentToShareLayout((androidx.compose.ui.Modifier) this.firstArg, (ShareDocumentViewModel) this.secondArg, (Function1) this.thirdArg, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
    }
  }

  /**
   * The three objects are stored unchecked, so a type mismatch with caseId shows up only as a
   * ClassCastException when invoke runs.
   */
  public ThreeWayComposableWrapper(Object firstArg, Object secondArg, Object thirdArg, int changed, int defaults, int caseId) {
    this.caseId = caseId;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
    this.changed = changed;
    this.defaults = defaults;
  }
}
