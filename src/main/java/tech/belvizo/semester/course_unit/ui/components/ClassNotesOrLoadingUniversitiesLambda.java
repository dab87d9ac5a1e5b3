/*
 * One Function2 class for two Compose bodies that need only the stored $$changed value. With
 * lambdaId 0 it reruns ClassNotesListKt.rerunNotesListPreview, and with any other id
 * LoadingUniversitiesKt.invokeLoadingUniversities, passing the Composer and incoming int either
 * way.
 */
package tech.belvizo.semester.course_unit.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import tech.belvizo.semester.universities.ui.components.LoadingUniversitiesKt;

public final class ClassNotesOrLoadingUniversitiesLambda implements Function2 {
    // Picks which lambda body this instance runs.
    public final int lambdaId;
    public final int $$changed;

    /**
     * The first int is the change value and the second is the id. For example, (5, 1) stores
     * $$changed 5 and runs the loading-universities body.
     */
    public ClassNotesOrLoadingUniversitiesLambda(int i, int i2) {
        this.lambdaId = i2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // There is no switch here because both branches take the same Composer and int arguments.
        return invoke((Composer) obj, ((Integer) obj2).intValue());
    }

    public final Object invoke(Composer composer, int i) {
        switch (this.lambdaId) {
            case 0:
                return ClassNotesListKt.rerunNotesListPreview(this.$$changed, composer, i);
            default:
                return LoadingUniversitiesKt.invokeLoadingUniversities(this.$$changed, composer, i);
        }
    }
}
