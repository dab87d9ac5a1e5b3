/*
 * Sends a composer call to RoundedTabBarKt.previewRoundedTabBar when caseId is 0 and to
 * TrueFalseQuizUiKt.instructionsUiContent otherwise. Both forward the captured changed value with
 * the call-time composer and unboxed flag.
 */
package tech.belvizo.semester.app.ui.components;

import H0.Composer;

import Yc.Function2;

import tech.belvizo.semester.games.ui.types.TrueFalseQuizUiKt;

public final class TabBarOrQuizComposable implements Function2 {
  public final int caseId;
  public final int changed;

  @Override // Yc.Function2
  public final Object invoke(Object composerArg, Object flagsArg) {
    Composer composer = (Composer) composerArg;
    int intValue = ((Integer) flagsArg).intValue();
    switch (this.caseId) {
      case 0:
        return RoundedTabBarKt.previewRoundedTabBar(this.changed, composer, intValue);
      default:
        return TrueFalseQuizUiKt.instructionsUiContent(this.changed, composer, intValue);
    }
  }

  /**
   * Any nonzero caseId selects the quiz instructions branch.
   */
  public TabBarOrQuizComposable(int changed, int caseId) {
    this.caseId = caseId;
    this.changed = changed;
  }
}
