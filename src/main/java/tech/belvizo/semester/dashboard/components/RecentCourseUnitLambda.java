package tech.belvizo.semester.dashboard.components;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavController;

import kotlin.Function;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tech.belvizo.semester.course_unit.data.models.CourseUnit;
import tech.belvizo.semester.feedback.ui.ReachOutLayoutKt;

/**
 * Forwards a (Composer, Int) invocation to one of two composable calls, each fed the captured
 * object, a captured function and the changed int. callback is typed as kotlin.Function so it can
 * hold either the Function1 that case 0 needs or the Function0 that the default branch needs.
 */
public final class RecentCourseUnitLambda implements Function2 {
    // Selects which of the merged composable lambdas this instance runs.
    public final int kind;
    public final Object first;
    public final Function callback;
    public final int changed;

    public RecentCourseUnitLambda(Object first, Function callback, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Object captured = this.first;
        Composer composer = (Composer) composerValue;
        int intValue = ((Integer) changedValue).intValue();
        // Only kind 0 selects the course-unit item. Every other value, including negatives, calls
        // ReachOutLayoutKt.a, which needs first to be a NavController.
        switch (this.kind) {
            case 0:
                return RecentCourseUnitItemKt.b((CourseUnit) captured, (Function1) this.callback, this.changed, composer, intValue);
            default:
                return ReachOutLayoutKt.a((NavController) captured, (Function0) this.callback, this.changed, composer, intValue);
        }
    }
}
