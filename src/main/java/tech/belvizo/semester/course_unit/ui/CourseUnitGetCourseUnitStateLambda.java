/*
 * Stateless Function1 that casts its argument to CourseUnitScreenState and returns
 * CourseUnitViewModel$getCourseUnit$1.withUserNotFound applied to it.
 */
package tech.belvizo.semester.course_unit.ui;

import kotlin.jvm.functions.Function1;

public final class CourseUnitGetCourseUnitStateLambda implements Function1 {
    public CourseUnitGetCourseUnitStateLambda() {
    }

    @Override
    public final Object invoke(Object it) {
        return CourseUnitViewModel$getCourseUnit$1.withUserNotFound((CourseUnitScreenState) it);
    }
}
