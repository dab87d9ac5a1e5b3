/*
 * Turns a two-argument invoke() into one of two static calls selected by classId, each receiving
 * the captured object, the stored $changed value, the composer argument and the unboxed int.
 */
package tech.belvizo.semester.course.ui.components;

import Yc.p_2;

import tech.belvizo.semester.games.ui.LearningGameViewModel;
import tech.belvizo.semester.games.ui.components.QuizProgressIndicatorKt;

public final class CourseOnBoardingQuizProgressAction implements p_2 {
    public final int classId;
    public final Object $progressIndicatorId;
    public final int $changed;

    /**
     * Argument order is (changed, classId, progressIndicatorId), so a caller that swaps the two
     * ints would select the wrong branch.
     */
    public CourseOnBoardingQuizProgressAction(int changed, int classId, Object progressIndicatorId) {
        this.classId = classId;
        this.$progressIndicatorId = progressIndicatorId;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.classId;
        Object target = this.$progressIndicatorId;
        int changed = this.$changed;
        H0.j_2 composer = (H0.j_2) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // 0 requires the captured object to be a Yc.a_2; every other id casts it to
        // LearningGameViewModel.
        switch (id) {
            case 0:
                return CourseOnBoardingKt.invokeArentYouTired((Yc.a_2) target, changed, composer, intValue);
            default:
                return QuizProgressIndicatorKt.restartQuizProgressIndicator((LearningGameViewModel) target, changed, composer, intValue);
        }
    }
}
