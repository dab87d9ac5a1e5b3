/*
 * Captures a state, the feedback view model and two ints, so that a later two-argument invoke can
 * call accountDeletionUiContent with them plus the composer value and the per-call int.
 */
package tech.belvizo.semester.auth.deletion;

import H0.j_2;

import Yc.p_2;

import i4.l_2;

import tech.belvizo.semester.feedback.ui.FeedBackViewModel;

public final class DeletionFeedbackLambda
implements p_2 {
    public final l_2 state;
    public final FeedBackViewModel viewModel;
    public final int changed;
    public final int defaults;

    public DeletionFeedbackLambda(int changed, int defaults, l_2 state, FeedBackViewModel viewModel) {
        this.state = state;
        this.viewModel = viewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        j_2 $composer = (j_2) composerValue;
        // Unboxing throws if the second argument is null or not an Integer.
        int i = (Integer) changedValue;
        return AccountDeletionUiKt.accountDeletionUiContent(this.state, this.viewModel, this.changed, this.defaults, $composer, i);
    }
}
