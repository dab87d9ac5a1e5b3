/*
 * Function1 that casts its argument to ShowUiCourseDetails and returns what the
 * CourseDetailsScreen lambda$47 body gives for it.
 */
package tech.belvizo.semester.course.ui;

import Yc.Function1;

public final class CourseDetailsActionLambda implements Function1 {
    @Override // Yc.Function1
    public final Object invoke(Object obj) {
        return CourseScreenKt$CourseDetailsScreen$1$2$1$4.invoke$lambda$47$lambda$46$lambda$45((CourseScreenUIState.Companion.ShowUiCourseDetails) obj);
    }
}
