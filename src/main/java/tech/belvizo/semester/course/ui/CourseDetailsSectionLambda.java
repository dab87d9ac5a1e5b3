/*
 * Function1 forwarding a ShowUiCourseDetails state to the CourseDetailsScreen$1$6 lambda$57 body
 * and returning its result.
 */
package tech.belvizo.semester.course.ui;

import Yc.Function1;

public final class CourseDetailsSectionLambda implements Function1 {
    @Override // Yc.Function1
    public final Object invoke(Object obj) {
        return CourseScreenKt$CourseDetailsScreen$1$6.invoke$lambda$57$lambda$56$lambda$55((CourseScreenUIState.Companion.ShowUiCourseDetails) obj);
    }
}
