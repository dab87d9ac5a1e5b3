/*
 * Holds no captured values and returns the result of a static call chosen by lambdaId.
 */
package tech.belvizo.semester.course_unit.ui.components;

import kotlin.jvm.functions.Function0;

import tech.belvizo.semester.tutors.data.repositories.TutorsRepositoryImpl;
import tech.belvizo.semester.universities.ui.components.ProposedDataUpdatesSectionKt;

public final class NotesRequestOrTutorsLambda implements Function0 {
    // Picks which lambda body this instance runs.
    public final int lambdaId;

    public NotesRequestOrTutorsLambda(int i) {
        this.lambdaId = i;
    }

    @Override
    public final Object invoke() {
        // Id 0 maps to emptyPreviewShareAction, id 1 to TutorsRepositoryImpl.defaultValue, and
        // every other id to ProposedDataUpdatesSectionKt.unitAction.
        switch (this.lambdaId) {
            case 0:
                return NotesRequestMessageKt.emptyPreviewShareAction();
            case 1:
                return TutorsRepositoryImpl.defaultValue();
            default:
                return ProposedDataUpdatesSectionKt.unitAction();
        }
    }
}
