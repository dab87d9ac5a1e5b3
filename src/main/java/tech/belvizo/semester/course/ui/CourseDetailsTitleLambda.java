/*
 * Function1 forwarding a ShowUiCourseDetails state to the CourseDetailsScreen lambda$40 body and
 * returning that body's result.
 */
package tech.belvizo.semester.course.ui;

import Yc.Function1;

public final class CourseDetailsTitleLambda implements Function1 {
    @Override // Yc.Function1
    public final Object invoke(Object obj) {
        return CourseScreenKt$CourseDetailsScreen$1.invoke$lambda$40$lambda$39$lambda$38((CourseScreenUIState.Companion.ShowUiCourseDetails) obj);
    }
}
