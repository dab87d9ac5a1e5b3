/*
 * Passes a UniversityDetailsUiState to
 * UniversityDetailsViewModel$startCoursesInference$1.invokeSuspend$lambda$5 and returns the
 * updated state. It keeps no fields.
 */
package tech.belvizo.semester.universities.ui;

import Yc.l_2;

public final class UniversityDetailsInferenceSelector implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        UniversityDetailsUiState $this$updateState = (UniversityDetailsUiState) obj;
        UniversityDetailsUiState obj2 = UniversityDetailsViewModel$startCoursesInference$1.invokeSuspend$lambda$5($this$updateState);
        return obj2;
    }
}
