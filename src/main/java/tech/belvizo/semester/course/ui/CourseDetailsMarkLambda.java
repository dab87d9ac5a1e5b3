/*
 * Function1 forwarding a ShowUiCourseDetails state to the CourseDetailsScreen lambda$32 body and
 * returning that body's result.
 */
package tech.belvizo.semester.course.ui;

import Yc.Function1;

public final class CourseDetailsMarkLambda implements Function1 {
    @Override // Yc.Function1
    public final Object invoke(Object obj) {
        return CourseScreenKt$CourseDetailsScreen$1.invoke$lambda$32$lambda$31$lambda$30((CourseScreenUIState.Companion.ShowUiCourseDetails) obj);
    }
}
