/*
 * Function1 that casts its argument to ShowUiCourseDetails and returns the result of the
 * CourseDetailsScreen$1$7 lambda$61 body.
 */
package tech.belvizo.semester.course.ui;

import Yc.Function1;

public final class CourseDetailsSectionFilterLambda implements Function1 {
    @Override // Yc.Function1
    public final Object invoke(Object obj) {
        return CourseScreenKt$CourseDetailsScreen$1$7.invoke$lambda$61$lambda$60$lambda$59((CourseScreenUIState.Companion.ShowUiCourseDetails) obj);
    }
}
