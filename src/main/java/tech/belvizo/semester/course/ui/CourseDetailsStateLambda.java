/*
 * Function1 that accepts any CourseScreenUIState and returns what the CourseDetailsScreen
 * lambda$36 body gives.
 */
package tech.belvizo.semester.course.ui;

import Yc.Function1;

public final class CourseDetailsStateLambda implements Function1 {
    @Override // Yc.Function1
    public final Object invoke(Object obj) {
        return CourseScreenKt$CourseDetailsScreen$1.invoke$lambda$36$lambda$35$lambda$34((CourseScreenUIState) obj);
    }
}
