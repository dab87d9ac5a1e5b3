/*
 * Exposes reviewDialogAction as a no-argument function that returns whatever that call returns.
 */
package tech.belvizo.semester.app.ui.components;

import Yc.Function0;

public final class ReviewDialogSupplier implements Function0 {
  @Override // Yc.Function0
  public final Object invoke() {
    return ReviewAppOnPlayStoreDialogKt.reviewDialogAction();
  }
}
