/*
 * One captured MutableState serves two input handlers. Id 0 takes a String for
 * EditCourseUnitKt.onNameChanged. Any other id takes a Boolean, unboxed, for
 * UniversityRequestFormKt.onConsentChanged.
 */
package tech.belvizo.semester.course_unit.ui.components;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import tech.belvizo.semester.universities.ui.components.UniversityRequestFormKt;

public final class EditCourseUnitOrUniversityFormLambda implements Function1 {
    // Picks which lambda body this instance runs.
    public final int lambdaId;
    public final MutableState $requestCourseCode$delegate;

    public EditCourseUnitOrUniversityFormLambda(MutableState mutableState, int i) {
        this.lambdaId = i;
        this.$requestCourseCode$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast fixes which invoke overload runs, so the argument must match the id or a
        // ClassCastException follows.
        switch (this.lambdaId) {
            case 0:
                return invoke((String) obj);
            default:
                return invoke(((Boolean) obj).booleanValue());
        }
    }

    public final Object invoke(String it) {
        return EditCourseUnitKt.onNameChanged(this.$requestCourseCode$delegate, it);
    }

    /**
     * A null argument throws NullPointerException during unboxing before reaching this method.
     */
    public final Object invoke(boolean z) {
        return UniversityRequestFormKt.onConsentChanged(this.$requestCourseCode$delegate, z);
    }
}
