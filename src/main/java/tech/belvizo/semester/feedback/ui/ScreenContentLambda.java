/*
 * Renders one of three screens when called as a two-argument p_2, passing target, the Q_2 view
 * model, both flag ints, the composer cast to j_2 and the changed value cast to Integer. classId
 * decides which content function runs and which types target and viewModel are cast to. Branch 0
 * renders the contribution request form, branch 1 the learning game screen, and any other value
 * the presentation feedback event.
 */
package tech.belvizo.semester.feedback.ui;

import U2.Q_2;

import Yc.a_2;
import Yc.p_2;

import tech.belvizo.semester.games.ui.LearningGameScreenKt;
import tech.belvizo.semester.games.ui.LearningGameViewModel;
import tech.belvizo.semester.presentation.ui.components.PresentationFeedbackEventKt;

import H0.j_2;
import i4.l_2;

public final class ScreenContentLambda implements p_2 {
    /** Selects which of the merged lambda bodies this instance runs. */
    public final int classId;
    public final int changedFlags;
    public final int defaultFlags;
    public final Q_2 viewModel;

    public final Object target;
    /**
     * The caller must match the arguments to classId. For 1, target must be an l_2 and viewModel a
     * LearningGameViewModel. For 2 or more, target must be an a_2 and viewModel a
     * FeedBackViewModel. Otherwise the casts in invoke throw ClassCastException.
     */
    public ScreenContentLambda(Object target, Q_2 viewModel, int changedFlags, int defaultFlags, int classId) {
        super();
        this.classId = classId;
        this.target = target;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
    /**
     * This overload always selects branch 0, and its parameter types already match the l_2 and
     * FeedBackViewModel casts used there.
     */
    public ScreenContentLambda(int changedFlags, int defaultFlags, l_2 target, FeedBackViewModel viewModel) {
        super();
        this.classId = 0;
        this.viewModel = viewModel;
        this.target = target;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
    @Override
    public final Object invoke(Object composer, Object changed) {
        // Any classId above 1, not just 2, falls through to the presentation feedback branch.
        switch (this.classId) {
            case 0:
                return ContributionRequestScreenKt.invokeContributionRequestForm((l_2) this.target, (FeedBackViewModel) this.viewModel, this.changedFlags, this.defaultFlags, (j_2) composer, (Integer) changed);
            case 1:
                return LearningGameScreenKt.LearningGameScreenContent((l_2) this.target, (LearningGameViewModel) this.viewModel, this.changedFlags, this.defaultFlags, (j_2) composer, (Integer) changed);
            default:
                return PresentationFeedbackEventKt.invokePresentationFeedbackEvent((a_2) this.target, (FeedBackViewModel) this.viewModel, this.changedFlags, this.defaultFlags, (j_2) composer, (Integer) changed);
        }
    }

}
