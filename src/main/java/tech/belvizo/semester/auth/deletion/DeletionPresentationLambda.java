/*
 * Dispatches a two-argument invoke to the reason-for-deletion screen (variant 0) or to the
 * presentation chat layout (any other variant). Both targets take the stored viewModel and
 * receiver first, then changed, the composer value and the unboxed int. The viewModel is typed Q_2
 * and the receiver Object, and each branch narrows them: to FeedBackViewModel with a_2, or to
 * PresentationViewModel with l_2 from i4.
 */
package tech.belvizo.semester.auth.deletion;

import H0.j_2;

import Yc.a_2;
import Yc.p_2;

import U2.Q_2;

import i4.l_2;

import tech.belvizo.semester.feedback.ui.FeedBackViewModel;
import tech.belvizo.semester.presentation.ui.PresentationViewModel;
import tech.belvizo.semester.presentation.ui.components.PresentationChatLayoutKt;

public final class DeletionPresentationLambda implements p_2 {
    public final Object receiver;
    public final int changed;
    // Selects which composable is invoked
    public final int variant;
    public final Q_2 viewModel;

    /**
     * The parameter order differs from the field order: the variant comes last, after changed.
     */
    public DeletionPresentationLambda(Q_2 viewModel, Object receiver, int changed, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.receiver = receiver;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        j_2 $composer;

        switch (variant) {
            case 0: {
                int i = (Integer) changedValue;
                $composer = (j_2) composerValue;
                return AccountDeletionUiKt.reasonForAccountDeletionContent(
                        (FeedBackViewModel) viewModel,
                        (a_2) receiver,
                        changed,
                        $composer,
                        i
                );
            }
            default: {
                int i = (Integer) changedValue;
                $composer = (j_2) composerValue;
                return PresentationChatLayoutKt.invokePresentationChatLayout(
                        (PresentationViewModel) viewModel,
                        (l_2) receiver,
                        changed,
                        $composer,
                        i
                );
            }
        }
    }
}
