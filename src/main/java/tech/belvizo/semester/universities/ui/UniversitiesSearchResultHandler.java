/*
 * Carries a search-result list into a later state update. invoke passes it, with the incoming
 * UniversitiesUiState, to UniversitiesViewModel$searchAlgolia$1.invokeSuspend$lambda$4.
 */
package tech.belvizo.semester.universities.ui;

import Yc.l_2;

import java.util.ArrayList;
import java.util.List;

public final class UniversitiesSearchResultHandler implements l_2 {
    public final List results;

    public UniversitiesSearchResultHandler(ArrayList universities) {
        this.results = universities;
    }

    @Override
    public final Object invoke(Object obj) {
        UniversitiesUiState $this$updateState = (UniversitiesUiState) obj;
        // The constructor only accepts an ArrayList, so this cast of the List field cannot fail.
        UniversitiesUiState objInvokeSuspend$lambda$4 = UniversitiesViewModel$searchAlgolia$1.invokeSuspend$lambda$4((ArrayList) results, $this$updateState);
        return objInvokeSuspend$lambda$4;
    }
}
