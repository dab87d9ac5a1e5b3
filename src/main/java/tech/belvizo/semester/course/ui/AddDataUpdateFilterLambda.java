/*
 * Function1 that casts its argument to CourseScreenUIState and returns what the addDataUpdate
 * lambda$4$lambda$3 body yields.
 */
package tech.belvizo.semester.course.ui;

import Yc.Function1;

public final class AddDataUpdateFilterLambda implements Function1 {
    @Override // Yc.Function1
    public final Object invoke(Object obj) {
        return CourseViewModel$addDataUpdate$1.invokeSuspend$lambda$4$lambda$3((CourseScreenUIState) obj);
    }
}
