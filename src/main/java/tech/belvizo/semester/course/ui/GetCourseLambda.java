/*
 * Function1 forwarding a CourseScreenUIState to the getCourse lambda$2$lambda$1 body and returning
 * its result.
 */
package tech.belvizo.semester.course.ui;

import Yc.Function1;

public final class GetCourseLambda implements Function1 {
    @Override // Yc.Function1
    public final Object invoke(Object obj) {
        return CourseViewModel$getCourse$1.invokeSuspend$lambda$2$lambda$1((CourseScreenUIState) obj);
    }
}
