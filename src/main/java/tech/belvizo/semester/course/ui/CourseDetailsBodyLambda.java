/*
 * Function1 forwarding a ShowUiCourseDetails state to the CourseDetailsScreen lambda$20 body and
 * returning that body's result.
 */
package tech.belvizo.semester.course.ui;

import Yc.Function1;

public final class CourseDetailsBodyLambda implements Function1 {
    @Override // Yc.Function1
    public final Object invoke(Object obj) {
        return CourseScreenKt$CourseDetailsScreen$1.invoke$lambda$20$lambda$19$lambda$18((CourseScreenUIState.Companion.ShowUiCourseDetails) obj);
    }
}
