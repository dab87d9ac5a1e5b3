/*
 * One Function2 class for two Compose bodies that take only the stored $$changed value. Id 0 runs
 * NotesRequestMessageKt.updateNotesRequestPreview, and any other id runs
 * ProfileScreenKt.recomposeStreakRibbon, each with the Composer and incoming int.
 */
package tech.belvizo.semester.course_unit.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import tech.belvizo.semester.profile.ui.ProfileScreenKt;

public final class NotesRequestOrProfileLambda implements Function2 {
    // Picks which lambda body this instance runs.
    public final int lambdaId;
    public final int $$changed;

    /**
     * The first int is the change value and the second is the id, so (0, 1) runs the streak
     * ribbon.
     */
    public NotesRequestOrProfileLambda(int i, int i2) {
        this.lambdaId = i2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Integer) obj2).intValue());
    }

    public final Object invoke(Composer composer, int i) {
        switch (this.lambdaId) {
            case 0:
                return NotesRequestMessageKt.updateNotesRequestPreview(this.$$changed, composer, i);
            default:
                return ProfileScreenKt.recomposeStreakRibbon(this.$$changed, composer, i);
        }
    }
}
