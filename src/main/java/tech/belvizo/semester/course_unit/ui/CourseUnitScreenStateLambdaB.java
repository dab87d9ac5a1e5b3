/*
 * Stateless Function1 that casts its argument to CourseUnitScreenState and returns
 * CourseUnitScreenKt$CourseUnitScreen$1.enableState applied to it.
 */
package tech.belvizo.semester.course_unit.ui;

import kotlin.jvm.functions.Function1;

public final class CourseUnitScreenStateLambdaB implements Function1 {
    public CourseUnitScreenStateLambdaB() {
    }

    @Override
    public final Object invoke(Object state) {
        return CourseUnitScreenKt$CourseUnitScreen$1.enableState((CourseUnitScreenState) state);
    }
}
