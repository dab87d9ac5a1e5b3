/*
 * Function1 that casts its argument to AwaitingCourseDetailsData and returns the joinCourse
 * lambda$10$lambda$9 body's result.
 */
package tech.belvizo.semester.course.ui;

import Yc.Function1;

public final class JoinCourseAwaitingDataLambda implements Function1 {
    @Override // Yc.Function1
    public final Object invoke(Object obj) {
        return CourseViewModel$joinCourse$1.invokeSuspend$lambda$10$lambda$9((CourseScreenUIState.Companion.AwaitingCourseDetailsData) obj);
    }
}
