/*
 * Couples one target with two ints so that invoke(j_2, Integer) can call one of three composables
 * by kind. Kind 0 calls the course-unit shimmer item with the target as an e_2, and kind 1 the
 * matching-quiz double-card preview with a LearningGameViewModel. Any other kind calls the
 * presentation feedback bottom sheet with a FeedBackViewModel. Every call receives both ints and
 * the unboxed integer in the same order.
 */
package tech.belvizo.semester.app.ui.components;

import H0.j_2;

import Yc.p_2;

import tech.belvizo.semester.feedback.ui.FeedBackViewModel;
import tech.belvizo.semester.games.ui.LearningGameViewModel;
import tech.belvizo.semester.games.ui.types.MatchingQuizUiKt;
import tech.belvizo.semester.presentation.ui.components.PresentationFeedbackEventKt;

public final class DoubleCardPreviewUpdateHandler implements p_2 {
    // Selects which wrapped call invoke() makes.
    public final int kind;
    public final Object target;
    public final int changed;
    public final int defaults;

    /**
     * The constructor takes changed and defaults first, then kind, then target, unlike the field
     * order.
     */
    public DoubleCardPreviewUpdateHandler(int changed, int defaults, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        j_2 composer = (j_2) obj;
        // The j_2 cast and the unboxing run before the switch, so they fail the same way for all
        // kinds.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return CourseUnitsItemKt.shimmerItemContent((androidx.compose.ui.e_2) this.target, this.changed, this.defaults, composer, intValue);
            case 1:
                return MatchingQuizUiKt.renderDoubleCardLayoutPreview((LearningGameViewModel) this.target, this.changed, this.defaults, composer, intValue);
            default:
                return PresentationFeedbackEventKt.invokePresentationFeedbackEventBottomSheet((FeedBackViewModel) this.target, this.changed, this.defaults, composer, intValue);
        }
    }
}
