/*
 * Replays one of three composable calls that take only the captured flags plus the composer and
 * changed flags given to invoke. kind picks which call runs, and every value other than 0 and 1
 * goes to the profile screen preview.
 */
package tech.belvizo.semester.app.ui.components;

import H0.j_2;

import Yc.p_2;

import tech.belvizo.semester.presentation.ui.components.PresentationInteractionsLoadingLayoutsKt;
import tech.belvizo.semester.profile.ui.ProfileScreenKt;

// Composable restart lambda: kind selects the function that receives the
// captured flags together with the composer and changed flags.
public final class DialogPresentationProfileComposeLambda implements p_2 {
  public final int kind;
  public final int flags;

  public DialogPresentationProfileComposeLambda(final int flags, final int kind) {
    this.kind = kind;
    this.flags = flags;
  }

  @Override
  public Object invoke(final Object p0, final Object p1) {
    int _kind = kind;
    j_2 $composer = (j_2) p0;
    // p1 must be a non-null Integer, because unboxing null throws NullPointerException before any
    // case runs.
    int $changed = (Integer) p1;
    switch (_kind) {
      case 0:
        return DialogLottieSubmittingFormKt.restartSubmittingForm(flags, $composer, $changed);
      case 1:
        return PresentationInteractionsLoadingLayoutsKt.invokeAudioLoadingUi(flags, $composer, $changed);
      default:
        return ProfileScreenKt.previewProfileScreen(flags, $composer, $changed);
    }
  }
}
