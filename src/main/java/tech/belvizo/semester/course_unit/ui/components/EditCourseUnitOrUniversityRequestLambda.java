/*
 * Captures two MutableState values and sends each incoming String, with both of them, to a text
 * handler chosen by lambdaId. With 0 that is EditCourseUnitKt.onTitleChanged, and with any other
 * id it is UniversityRequestFormKt.onCountryInput.
 */
package tech.belvizo.semester.course_unit.ui.components;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import tech.belvizo.semester.universities.ui.components.UniversityRequestFormKt;

public final class EditCourseUnitOrUniversityRequestLambda implements Function1 {
    // Picks which lambda body this instance runs.
    public final int lambdaId;
    public final MutableState $requestCourseName$delegate;
    public final MutableState $visible$delegate;

    public EditCourseUnitOrUniversityRequestLambda(MutableState mutableState, MutableState mutableState2, int i) {
        this.lambdaId = i;
        this.$requestCourseName$delegate = mutableState;
        this.$visible$delegate = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both cases cast to String, so the outer switch does not split anything; the split
        // happens in the typed invoke.
        switch (this.lambdaId) {
            case 0:
                return invoke((String) obj);
            default:
                return invoke((String) obj);
        }
    }

    public final Object invoke(String it) {
        // Both states go in the same order to either handler. Under any other id,
        // $requestCourseName$delegate is the first argument of onCountryInput.
        switch (this.lambdaId) {
            case 0:
                return EditCourseUnitKt.onTitleChanged(this.$requestCourseName$delegate, this.$visible$delegate, it);
            default:
                return UniversityRequestFormKt.onCountryInput(this.$requestCourseName$delegate, this.$visible$delegate, it);
        }
    }
}
