/*
 * Selects one of three composable calls by caseId: 0 goes to CheckBoxComponentKt, 1 to
 * StatsCardKt, and any other value to GameSettingsEventUiKt. Each receives the captured changed
 * value, the composer and the unboxed flag.
 */
package tech.belvizo.semester.app.ui.components;

import H0.Composer;

import Yc.Function2;

import tech.belvizo.semester.course.ui.components.StatsCardKt;
import tech.belvizo.semester.games.ui.events.GameSettingsEventUiKt;

public final class CheckBoxOrStatsLambda implements Function2 {
  public final int caseId;
  public final int changed;

  @Override // Yc.Function2
  public final Object invoke(Object composerArg, Object flagsArg) {
    Composer composer = (Composer) composerArg;
    int intValue = ((Integer) flagsArg).intValue();
    switch (this.caseId) {
      case 0:
        return CheckBoxComponentKt.forwardCBCPreview(this.changed, composer, intValue);
      case 1:
        return StatsCardKt.startsCardPreviewRestart(this.changed, composer, intValue);
      default:
        return GameSettingsEventUiKt.previewQuizCreationEventUi(this.changed, composer, intValue);
    }
  }

  /**
   * Takes changed before caseId, the reverse of the field order.
   */
  public CheckBoxOrStatsLambda(int changed, int caseId) {
    this.caseId = caseId;
    this.changed = changed;
  }
}
