/*
 * Stateless Function1 that casts its argument to CourseUnitScreenState and returns
 * CourseUnitViewModel$getCourseUnit$1$3.updateState applied to it.
 */
package tech.belvizo.semester.course_unit.ui;

import kotlin.jvm.functions.Function1;

public final class GetCourseUnitStateLambdaThird implements Function1 {
    public GetCourseUnitStateLambdaThird() {
    }

    @Override
    public final Object invoke(Object it) {
        return CourseUnitViewModel$getCourseUnit$1$3.updateState((CourseUnitScreenState) it);
    }
}
