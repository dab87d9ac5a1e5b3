package tech.belvizo.semester.dashboard.sections;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function2;

import tech.belvizo.semester.universities.ui.UniversityDetailsViewModel;
import tech.belvizo.semester.universities.ui.components.EditCourseLayoutKt;

/**
 * Sends a (Composer, Int) invocation to one of two composable calls that take one captured object
 * and the changed int. The object is a NavController for kind 0 and a UniversityDetailsViewModel
 * for every other kind.
 */
public final class ToolsSectionLambda implements Function2 {
    // Selects which of the merged composable lambdas this instance runs.
    public final int kind;
    public final Object first;
    public final int changed;

    /**
     * Parameters come in the order changed, kind, first. Both ints share a type, so swapping them
     * compiles but picks a different branch.
     */
    public ToolsSectionLambda(int changed, int kind, Object first) {
        this.kind = kind;
        this.first = first;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int intValue = ((Integer) changedValue).intValue();
        switch (this.kind) {
            case 0:
                return ToolsSectionKt.f((NavController) this.first, this.changed, (Composer) composerValue, intValue);
            default:
                return EditCourseLayoutKt.h((UniversityDetailsViewModel) this.first, this.changed, (Composer) composerValue, intValue);
        }
    }
}
