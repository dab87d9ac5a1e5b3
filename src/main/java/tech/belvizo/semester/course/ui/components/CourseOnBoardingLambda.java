/*
 * Adapts a Compose-style Function2 call to CourseOnBoardingKt.invokeImagineASpace, passing along
 * the stored action, the stored $$changed value, the Composer and the incoming int.
 */
package tech.belvizo.semester.course.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CourseOnBoardingLambda implements Function2 {
    public final Function0 $action;
    public final int $$changed;

    public CourseOnBoardingLambda(int i, Function0 function0) {
        this.$$changed = i;
        this.$action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The generic arguments are cast and unboxed here. A non-Composer first argument throws
        // ClassCastException, and a null second argument throws NullPointerException.
        return invoke((Composer) obj, ((Integer) obj2).intValue());
    }

    public final Object invoke(Composer composer, int i) {
        return CourseOnBoardingKt.invokeImagineASpace(this.$action, this.$$changed, composer, i);
    }
}
