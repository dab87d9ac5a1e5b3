/*
 * Wraps five UI entry functions behind the two-argument invoke of p_2. A single object can then be
 * handed around as a callback that re-enters whichever screen part it was built for. The
 * constructor fixes a variant number, a receiver and a changed value. Invoke picks the target by
 * variant and passes those stored values along with the two call arguments. Variants 0 to 3 each
 * name one target, and every other value falls through to the onboarding preferences function.
 */
package tech.belvizo.semester.auth.deletion;

import H0.j_2;

import Yc.a_2;
import Yc.l_2;
import Yc.p_2;

import tech.belvizo.semester.document.ui.local.components.PdfFilePickerKt;
import tech.belvizo.semester.games.ui.LearningGameViewModel;
import tech.belvizo.semester.games.ui.events.TimeOutEventUiKt;
import tech.belvizo.semester.presentation.ui.PresentationViewModel;
import tech.belvizo.semester.presentation.ui.components.InteractionsCountIndicatorsKt;
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel;
import tech.belvizo.semester.profile.ui.onboarding.components.AskForUserPreferencesKt;

public final class DeletionContentLambda implements p_2 {
    /**
     * Passed unchanged as the third argument to every target; it is fixed at construction, while
     * the last int arrives per call through invoke.
     */
    public final int changed;
    // Selects which composable is invoked
    public final int variant;
    /**
     * Cast inside invoke to the type the chosen variant expects: a_2 for 0, l_2 for 1,
     * LearningGameViewModel for 2, PresentationViewModel for 3, NewUserOnBoardingViewModel
     * otherwise. A mismatch throws ClassCastException only when invoke runs.
     */
    public final Object receiver;

    public DeletionContentLambda(int changed, int variant, Object receiver) {
        this.variant = variant;
        this.receiver = receiver;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        j_2 $composer;

        switch (variant) {
            case 0: {
                // Unboxing throws if the second argument is null or not an Integer, before any
                // target runs.
                int i = (Integer) changedValue;
                $composer = (j_2) composerValue;
                return AccountDeletionUiKt.weAreSadToSeeYouGoContent(
                        (a_2) this.receiver,
                        this.changed,
                        $composer,
                        i
                );
            }

            case 1: {
                int i = (Integer) changedValue;
                $composer = (j_2) composerValue;
                return PdfFilePickerKt.rerunPdfFilePicker(
                        (l_2) this.receiver,
                        this.changed,
                        $composer,
                        i
                );
            }

            case 2: {
                int i = (Integer) changedValue;
                $composer = (j_2) composerValue;
                return TimeOutEventUiKt.recomposeTimeOutEventUi(
                        (LearningGameViewModel) this.receiver,
                        this.changed,
                        $composer,
                        i
                );
            }

            case 3: {
                int i = (Integer) changedValue;
                $composer = (j_2) composerValue;
                return InteractionsCountIndicatorsKt.recomposeInteractionsCountIndicators(
                        (PresentationViewModel) this.receiver,
                        this.changed,
                        $composer,
                        i
                );
            }
            default: {
                int i = (Integer) changedValue;
                $composer = (j_2) composerValue;
                return AskForUserPreferencesKt.recomposeAskForUserPreferences(
                        (NewUserOnBoardingViewModel) this.receiver,
                        this.changed,
                        $composer,
                        i
                );
            }
        }
    }
}
