/*
 * Replays one of three composable calls with a captured target and flags when given a composer and
 * changed flags. kind fixes the call and the type the target must have: kind 0 needs an a_2, kind
 * 1 a modifier, and every other kind an OpenEndedQuestionEvaluation.
 */
package tech.belvizo.semester.app.ui.components;

import H0.j_2;

import Yc.a_2;
import Yc.p_2;

import tech.belvizo.semester.games.domain.entities.OpenEndedQuestionEvaluation;
import tech.belvizo.semester.games.ui.types.OpenEndedQuestionsQuizUiKt;

// Composable restart lambda: kind selects the function that receives the
// captured target and flags together with the composer and changed flags.
public final class MultiTargetComposeLambda implements p_2 {
  public final int kind;
  public final Object target;
  public final int flags;

  public MultiTargetComposeLambda(final int flags, final int kind, final Object target) {
    this.kind = kind;
    this.target = target;
    this.flags = flags;
  }

  @Override
  public Object invoke(final Object p0, final Object p1) {
    int _kind = kind;
    j_2 $composer = (j_2) p0;
    // Both casts run before the switch, so a bad p0 or p1 fails for every kind.
    int $changed = (Integer) p1;
    switch (_kind) {
      case 0:
        return DialogDataCautionKt.redrawAllowAiVerdictDialog((a_2) target, flags, $composer, $changed);
      case 1:
        return LottieViewKt.tutorLottieAction((androidx.compose.ui.e_2) target, flags, $composer, $changed);
      default:
        return OpenEndedQuestionsQuizUiKt.pageBackgroundEntry((OpenEndedQuestionEvaluation) target, flags, $composer, $changed);
    }
  }
}
