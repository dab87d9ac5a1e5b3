/*
 * Function2 shared by two composable restart callbacks, chosen by kind. Kind 0 calls
 * CourseScreen$lambda$11 with first as a CourseViewModel and second as J_2. Any other kind calls
 * EditCourseUnit$lambda$3 with first as a CourseUnit and second as a Function1. Both calls also
 * get the stored changed value, plus the composer and integer flags passed to invoke.
 */
package tech.belvizo.semester.course.ui;

import H0.Composer;

import U9.J_2;

import Yc.Function1;

import Yc.Function2;

import tech.belvizo.semester.course_unit.data.models.CourseUnit;
import tech.belvizo.semester.course_unit.ui.components.EditCourseUnitKt;

public final class CourseScreenDispatchLambda implements Function2 {
    // Selects which of the shared lambda bodies runs with the captured values.
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * The parameter order differs from the field order: changed comes first and kind comes last.
     */
    public CourseScreenDispatchLambda(int changed, Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override // Yc.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return CourseScreenKt.CourseScreen$lambda$11((CourseViewModel) this.first, (J_2) this.second, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return EditCourseUnitKt.EditCourseUnit$lambda$3((CourseUnit) this.first, (Function1) this.second, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
