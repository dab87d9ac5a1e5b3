/*
 * Replays one of three composable preview calls using only the captured flags and the composer and
 * changed flags passed to invoke. kind chooses the call: 0 runs the rating screen preview, 1 the
 * presentation feedback preview, and every other value the action item call.
 */
package tech.belvizo.semester.app.ui.components;

import H0.j_2;

import Yc.p_2;

import tech.belvizo.semester.presentation.ui.components.PresentationFeedbackEventKt;
import tech.belvizo.semester.profile.ui.components.ActionItemKt;

// Composable restart lambda: kind selects the function that receives the
// captured flags together with the composer and changed flags.
public final class MultiTargetRatingComposeLambda implements p_2 {
  public final int kind;
  public final int flags;

  public MultiTargetRatingComposeLambda(final int flags, final int kind) {
    this.kind = kind;
    this.flags = flags;
  }

  @Override
  public Object invoke(final Object p0, final Object p1) {
    int _kind = kind;
    j_2 $composer = (j_2) p0;
    // A null p1 throws NullPointerException on unboxing before the switch is reached.
    int $changed = (Integer) p1;
    switch (_kind) {
      case 0:
        return RatingUisKt.recomposeRatingScreenPreview(flags, $composer, $changed);
      case 1:
        return PresentationFeedbackEventKt.invokePresentationFeedbackEventPreview(flags, $composer, $changed);
      default:
        return ActionItemKt.aiPrevRecompose(flags, $composer, $changed);
    }
  }
}
