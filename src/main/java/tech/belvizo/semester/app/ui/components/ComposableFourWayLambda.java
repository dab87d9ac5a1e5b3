/*
 * Routes an invocation to one of four composable functions by caseId, passing along only the
 * captured changed value plus the call-time composer and flag. Values 0 to 2 pick the review
 * dialog, colour modifier and dashboard calls. Anything else, including out-of-range numbers,
 * reaches recomposeDisplayVersion.
 */
package tech.belvizo.semester.app.ui.components;

import H0.Composer;

import Yc.Function2;

import tech.belvizo.semester.app.ui.theme.ModifierExtentionsKt;
import tech.belvizo.semester.dashboard.DashBoardScreenKt;
import tech.belvizo.semester.profile.ui.ProfileScreenKt;

public final class ComposableFourWayLambda implements Function2 {
  public final int caseId;
  public final int changed;

  @Override // Yc.Function2
  public final Object invoke(Object composerArg, Object flagsArg) {
    Composer composer = (Composer) composerArg;
    int intValue = ((Integer) flagsArg).intValue();
    switch (this.caseId) {
      case 0:
        return ReviewAppOnPlayStoreDialogKt.reviewDialogEntry(this.changed, composer, intValue);
      case 1:
        return ModifierExtentionsKt.recomposeAnimatingColorModifier(this.changed, composer, intValue);
      case 2:
        return DashBoardScreenKt.updateDashboardPreview(this.changed, composer, intValue);
      default:
        return ProfileScreenKt.recomposeDisplayVersion(this.changed, composer, intValue);
    }
  }

  /**
   * The same changed value is forwarded on every invocation; only caseId decides the target.
   */
  public ComposableFourWayLambda(int changed, int caseId) {
    this.caseId = caseId;
    this.changed = changed;
  }
}
