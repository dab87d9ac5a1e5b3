/*
 * Function1 that casts its argument to ShowUiCourseDetails and forwards it to the
 * CourseDetailsScreen lambda$51 body, returning its result.
 */
package tech.belvizo.semester.course.ui;

import Yc.Function1;

public final class CourseDetailsActionFilterLambda implements Function1 {
    @Override // Yc.Function1
    public final Object invoke(Object obj) {
        return CourseScreenKt$CourseDetailsScreen$1$2$1$4.invoke$lambda$51$lambda$50$lambda$49((CourseScreenUIState.Companion.ShowUiCourseDetails) obj);
    }
}
