/*
 * Runs one of two actions on a captured target. caseId 0 passes it as a Function0 to
 * dismissAction. Any other value casts it to l_2 and then b_2 and passes it to
 * LottieViewKt.previewProgress.
 */
package tech.belvizo.semester.app.ui.components;

import t5.b_2;
import t5.l_2;

import Yc.Function0;

public final class LottieOrDialogSupplier implements Function0 {
  public final int caseId;
  public final Object target;

  @Override // Yc.Function0
  public final Object invoke() {
    switch (this.caseId) {
      case 0:
        return ReviewAppOnPlayStoreDialogKt$ReviewAppOnPlayStoreDialog$2.dismissAction((Function0) this.target);
      default:
        return LottieViewKt.previewProgress((b_2) ((l_2) this.target));
    }
  }

  public LottieOrDialogSupplier(Object target, int caseId) {
    this.caseId = caseId;
    this.target = target;
  }
}
