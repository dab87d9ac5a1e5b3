/*
 * Function1 forwarding a ShowUiCourseDetails state to the CourseDetailsScreen lambda$13 body and
 * returning that body's result.
 */
package tech.belvizo.semester.course.ui;

import Yc.Function1;

public final class CourseDetailsCountLambda implements Function1 {
    @Override // Yc.Function1
    public final Object invoke(Object obj) {
        return CourseScreenKt$CourseDetailsScreen$1.invoke$lambda$13$lambda$12((CourseScreenUIState.Companion.ShowUiCourseDetails) obj);
    }
}
