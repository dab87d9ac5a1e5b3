/*
 * Hands a String argument, plus the captured continuation and state objects, to handleYearSelected
 * and returns what it returns.
 */
package tech.belvizo.semester.course.ui.components;

import H0.l0_2;
import H0.o0_2;

public final class CourseEnrollmentSubmitAction implements Yc.l_2 {
    public final o0_2 $continuation$delegate;
    public final l0_2 $state;

    /**
     * Constructed as (state, continuation), yet passed to the handler as continuation, state, then
     * the string.
     */
    public CourseEnrollmentSubmitAction(l0_2 state, o0_2 continuation) {
        this.$continuation$delegate = continuation;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        l0_2 state = this.$state;
        String str = (String) arg;
        return CourseEnrollmentBottomSheetKt$CourseEnrollmentBottomSheet$1$2.handleYearSelected(this.$continuation$delegate, state, str);
    }
}
