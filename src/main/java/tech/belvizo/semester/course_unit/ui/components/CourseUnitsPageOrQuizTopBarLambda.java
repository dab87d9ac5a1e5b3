/*
 * Two Compose bodies behind one Function2, and each takes two captured objects. Id 0 passes a y_2
 * and an uncast second object to CourseUnitsPageOnBoardingKt.showPageOnBoardingLayouts. Any other
 * id passes a LearningGameViewModel and an i4.l_2 to QuizPageTopBarKt.updateQuizPageTopBar. The
 * stored $$changed value, Composer and incoming int follow in both.
 */
package tech.belvizo.semester.course_unit.ui.components;

import U9.y_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import tech.belvizo.semester.games.ui.LearningGameViewModel;
import tech.belvizo.semester.games.ui.components.QuizPageTopBarKt;

public final class CourseUnitsPageOrQuizTopBarLambda implements Function2 {
    // Picks which lambda body this instance runs.
    public final int lambdaId;
    public final Object $onBoardingSeenState;
    public final Object $navController;
    public final int $$changed;

    /**
     * Constructor arguments are (changed, first object, second object, id).
     */
    public CourseUnitsPageOrQuizTopBarLambda(int i, Object obj, Object obj2, int i2) {
        this.lambdaId = i2;
        this.$onBoardingSeenState = obj;
        this.$navController = obj2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Integer) obj2).intValue());
    }

    public final Object invoke(Composer composer, int i) {
        switch (this.lambdaId) {
            case 0:
                // Only the first object is cast in this branch, and $navController goes on as a
                // plain Object.
                return CourseUnitsPageOnBoardingKt.showPageOnBoardingLayouts((y_2) this.$onBoardingSeenState, this.$navController, this.$$changed, composer, i);
            default:
                // Both fields are cast here, so objects built for id 0 would throw
                // ClassCastException if run under this id.
                return QuizPageTopBarKt.updateQuizPageTopBar((LearningGameViewModel) this.$onBoardingSeenState, (i4.l_2) this.$navController, this.$$changed, composer, i);
        }
    }
}
