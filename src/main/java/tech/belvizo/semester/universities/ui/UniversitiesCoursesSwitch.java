/*
 * One class serves two state-update callbacks. The constructor fixes kind and arg. invoke then
 * feeds arg and the incoming state to either UniversityDetailsViewModel$getCourses$1 or
 * UniversitiesViewModel.loadUniversities$lambda$3.
 */
package tech.belvizo.semester.universities.ui;

import Yc.l_2;

import java.util.List;

import tech.belvizo.semester.utils.PageEventsHandler;

public final class UniversitiesCoursesSwitch implements l_2 {
    // Selects which of the two update bodies runs.
    public final int kind;
    public final Object arg;

    public UniversitiesCoursesSwitch(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        // With kind 0, arg must be a List and obj a UniversityDetailsUiState. Every other kind
        // takes the default branch, which expects a PageEventsHandler and a UniversitiesUiState.
        // Mismatches throw ClassCastException here.
        switch (kind) {
            case 0:
                obj2 = UniversityDetailsViewModel$getCourses$1.invokeSuspend$lambda$1((List) arg, (UniversityDetailsUiState) obj);
                break;
            default:
                obj2 = UniversitiesViewModel.loadUniversities$lambda$3((PageEventsHandler) arg, (UniversitiesUiState) obj);
                break;
        }
        return obj2;
    }
}
