/*
 * Wraps two unrelated state updates behind one invoke. Kind 0 applies a University to a
 * UniversitiesUiState through UniversitiesViewModel$getMyUniversity$1. Any other kind applies a
 * Throwable to a UniversityDetailsUiState through UniversityDetailsViewModel$getUniversity$2.
 */
package tech.belvizo.semester.universities.ui;

import Yc.l_2;

import tech.belvizo.semester.universities.data.models.University;

public final class UniversitiesMyUniversityHandler implements l_2 {
    // Selects which of the two update bodies runs.
    public final int kind;
    public final Object payload;

    /**
     * The payload must match kind: a University for 0, a Throwable otherwise. Nothing checks this
     * until invoke casts it.
     */
    public UniversitiesMyUniversityHandler(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        Throwable it;
        switch (kind) {
            case 0:
                University university = (University) payload;
                UniversitiesUiState $this$updateState = (UniversitiesUiState) obj;
                obj2 = UniversitiesViewModel$getMyUniversity$1.invokeSuspend$lambda$1(university, $this$updateState);
                break;
            default:
                it = (Throwable) payload;
                UniversityDetailsUiState it2 = (UniversityDetailsUiState) obj;
                obj2 = UniversityDetailsViewModel$getUniversity$2.invokeSuspend$lambda$1$lambda$0(it, it2);
                break;
        }
        return obj2;
    }
}
