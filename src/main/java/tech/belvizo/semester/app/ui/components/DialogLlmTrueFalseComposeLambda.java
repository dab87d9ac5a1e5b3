/*
 * Replays one of three composable calls with a captured target and flags when invoked with a
 * composer and changed flags. kind picks the call, and the target is cast per kind: kind 0 needs
 * an a_2, kind 1 a LanguageModel, and every other kind a LearningGameViewModel.
 */
package tech.belvizo.semester.app.ui.components;

import H0.j_2;

import Yc.a_2;
import Yc.p_2;

import tech.belvizo.semester.chat.ui.components.LLMDetailsLayoutKt;
import tech.belvizo.semester.games.ui.LearningGameViewModel;
import tech.belvizo.semester.games.ui.types.TrueFalseQuizUiKt;
import tech.belvizo.semester.llm.data.LanguageModel;

// Composable restart lambda: kind selects the function that receives the
// captured target and flags together with the composer and changed flags.
public final class DialogLlmTrueFalseComposeLambda implements p_2 {
  public final int kind;
  public final Object target;
  public final int flags;

  /**
   * The parameters come in the order flags, kind, target, not in field order, so callers must
   * follow this order.
   */
  public DialogLlmTrueFalseComposeLambda(final int flags, final int kind, final Object target) {
    this.kind = kind;
    this.target = target;
    this.flags = flags;
  }

  @Override
  public Object invoke(final Object p0, final Object p1) {
    int _kind = kind;
    j_2 $composer = (j_2) p0;
    // The casts run before the switch, so a bad p0 or p1 fails whatever kind is set.
    int $changed = (Integer) p1;
    switch (_kind) {
      case 0:
        return DialogLottieSubmittingFormKt.restartThankYou((a_2) target, flags, $composer, $changed);
      case 1:
        return LLMDetailsLayoutKt.updateStatsLayout((LanguageModel) target, flags, $composer, $changed);
      default:
        return TrueFalseQuizUiKt.trueFalseQuizUiContent((LearningGameViewModel) target, flags, $composer, $changed);
    }
  }
}
