/*
 * Function1 forwarding a ShowUiCourseDetails state to the CourseDetailsScreen lambda$28 body and
 * returning that body's result.
 */
package tech.belvizo.semester.course.ui;

import Yc.Function1;

public final class CourseDetailsFirstLambda implements Function1 {
    @Override // Yc.Function1
    public final Object invoke(Object obj) {
        return CourseScreenKt$CourseDetailsScreen$1.invoke$lambda$28$lambda$27$lambda$26((CourseScreenUIState.Companion.ShowUiCourseDetails) obj);
    }
}
