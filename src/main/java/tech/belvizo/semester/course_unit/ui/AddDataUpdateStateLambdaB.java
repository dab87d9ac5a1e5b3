/*
 * Stateless Function1 that casts its argument to CourseUnitScreenState and returns
 * CourseUnitViewModel$addDataUpdate$1.updateState applied to it.
 */
package tech.belvizo.semester.course_unit.ui;

import kotlin.jvm.functions.Function1;

public final class AddDataUpdateStateLambdaB implements Function1 {
    public AddDataUpdateStateLambdaB() {
    }

    @Override
    public final Object invoke(Object it) {
        return CourseUnitViewModel$addDataUpdate$1.updateState((CourseUnitScreenState) it);
    }
}
