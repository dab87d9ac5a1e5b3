/*
 * Selects among five composable calls by caseId and forwards the captured changed value together
 * with the composer and unboxed flag supplied at call time. Cases 0 to 3 reach BottomBarKt,
 * LazySwipeCardsKt, ShapeKt and ProfileScreenKt. Every other value, such as 4 or -1, reaches
 * previewTutorCard.
 */
package tech.belvizo.semester.app.ui.components;

import H0.Composer;

import Yc.Function2;

import tech.belvizo.semester.app.ui.components.swipecards.LazySwipeCardsKt;
import tech.belvizo.semester.app.ui.theme.ShapeKt;
import tech.belvizo.semester.profile.ui.ProfileScreenKt;
import tech.belvizo.semester.tutors.ui.TutorCardKt;

public final class FiveWayComposableLambda implements Function2 {
  public final int caseId;
  public final int changed;

  @Override // Yc.Function2
  public final Object invoke(Object composerArg, Object flagsArg) {
    Composer composer = (Composer) composerArg;
    int intValue = ((Integer) flagsArg).intValue();
    switch (this.caseId) {
      case 0:
        return BottomBarKt.previewBottomBarContent(this.changed, composer, intValue);
      case 1:
        return LazySwipeCardsKt.renderLazySwipeCards(this.changed, composer, intValue);
      case 2:
        return ShapeKt.renderAppShapes(this.changed, composer, intValue);
      case 3:
        return ProfileScreenKt.previewStreakRibbon(this.changed, composer, intValue);
      default:
        return TutorCardKt.previewTutorCard(this.changed, composer, intValue);
    }
  }

  /**
   * changed is stored unmodified and passed on every invocation, whatever flag arrives.
   */
  public FiveWayComposableLambda(int changed, int caseId) {
    this.caseId = caseId;
    this.changed = changed;
  }
}
