/*
 * Puts two Compose content bodies behind one Function2, and lambdaId picks which one runs. Id 0
 * sends two Function0 callbacks to CourseOnBoardingKt.invokeLetsAllShare. Any other id sends an
 * EditProfileViewModel and a second object to EditProfileScreenKt.recomposeEditStudyDetails. Both
 * paths also pass the stored $$changed value, the Composer and the incoming int.
 */
package tech.belvizo.semester.course.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import tech.belvizo.semester.profile.ui.EditProfileScreenKt;
import tech.belvizo.semester.profile.ui.EditProfileViewModel;

public final class CourseOnBoardingOrEditProfileLambda implements Function2 {
    // Picks which lambda body this instance runs.
    public final int lambdaId;
    public final Object $action;
    public final Object $onCancel;
    public final int $$changed;

    /**
     * The first int becomes $$changed and the last int becomes lambdaId, which is the reverse of
     * the field order.
     */
    public CourseOnBoardingOrEditProfileLambda(int i, Object obj, Object obj2, int i2) {
        this.lambdaId = i2;
        this.$action = obj;
        this.$onCancel = obj2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both cases unbox the arguments the same way, so the id only matters in the typed invoke
        // below.
        switch (this.lambdaId) {
            case 0:
                return invoke((Composer) obj, ((Integer) obj2).intValue());
            default:
                return invoke((Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public final Object invoke(Composer composer, int i) {
        switch (this.lambdaId) {
            case 0:
                return CourseOnBoardingKt.invokeLetsAllShare((Function0) this.$action, (Function0) this.$onCancel, this.$$changed, composer, i);
            default:
                // The untyped fields are cast only here. Objects that don't match the chosen id
                // fail with ClassCastException when the lambda is invoked, not when it is
                // constructed.
                return EditProfileScreenKt.recomposeEditStudyDetails((EditProfileViewModel) this.$action, (i4.l_2) this.$onCancel, this.$$changed, composer, i);
        }
    }
}
