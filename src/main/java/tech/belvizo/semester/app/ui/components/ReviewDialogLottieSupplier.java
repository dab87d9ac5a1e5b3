/*
 * Runs one of two actions on a captured target. caseId 0 passes it as a Function0 to onDismiss.
 * Any other value casts it to l_2 then b_2 and passes it to LottieViewKt.viewProgress.
 */
package tech.belvizo.semester.app.ui.components;

import t5.b_2;
import t5.l_2;

import Yc.Function0;

public final class ReviewDialogLottieSupplier implements Function0 {
  public final int caseId;
  public final Object target;

  @Override // Yc.Function0
  public final Object invoke() {
    switch (this.caseId) {
      case 0:
        return ReviewAppOnPlayStoreDialogKt$ReviewAppOnPlayStoreDialog$2.onDismiss((Function0) this.target);
      default:
        return LottieViewKt.viewProgress((b_2) ((l_2) this.target));
    }
  }

  public ReviewDialogLottieSupplier(Object target, int caseId) {
    this.caseId = caseId;
    this.target = target;
  }
}
