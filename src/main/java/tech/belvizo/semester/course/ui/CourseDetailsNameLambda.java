/*
 * Function1 forwarding a ShowUiCourseDetails state to the CourseDetailsScreen lambda$24 body and
 * returning that body's result.
 */
package tech.belvizo.semester.course.ui;

import Yc.Function1;

public final class CourseDetailsNameLambda implements Function1 {
    @Override // Yc.Function1
    public final Object invoke(Object obj) {
        return CourseScreenKt$CourseDetailsScreen$1.invoke$lambda$24$lambda$23$lambda$22((CourseScreenUIState.Companion.ShowUiCourseDetails) obj);
    }
}
