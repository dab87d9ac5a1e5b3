/*
 * Function1 that casts its argument to ShowUiCourseDetails and returns the joinCourse
 * lambda$6$lambda$5$lambda$4 body's result.
 */
package tech.belvizo.semester.course.ui;

import Yc.Function1;

public final class JoinCourseDetailsLambda implements Function1 {
    @Override // Yc.Function1
    public final Object invoke(Object obj) {
        return CourseViewModel$joinCourse$1.invokeSuspend$lambda$6$lambda$5$lambda$4((CourseScreenUIState.Companion.ShowUiCourseDetails) obj);
    }
}
