/*
 * Uses a single field, viewModel, for two different payloads. In kind 0 it is a
 * UniversitiesViewModel, and the Throwable argument goes to
 * UniversitiesViewModel$searchAlgolia$1.onError. Otherwise it is a List of courses, and the
 * argument is a UniversityDetailsUiState updated through startCoursesInference.
 */
package tech.belvizo.semester.universities.ui;

import Yc.l_2;

import java.util.List;

public final class UniversitiesSearchErrorHandler implements l_2 {
    // 0: search error handler, 1: courses inference state update.
    public final int kind;
    /**
     * Despite its name, this holds a List whenever kind is not 0, so any reader must branch on
     * kind first.
     */
    public final Object viewModel;

    public UniversitiesSearchErrorHandler(Object viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Object objInvokeSuspend$lambda$3;
        // Any kind other than 0 takes the default branch, not only 1.
        switch (kind) {
            case 0: {
                UniversitiesViewModel it = (UniversitiesViewModel) viewModel;
                Throwable it2 = (Throwable) obj;
                objInvokeSuspend$lambda$3 = UniversitiesViewModel$searchAlgolia$1.onError(it, it2);
                break;
            }
            default: {
                List courses = (List) viewModel;
                UniversityDetailsUiState $this$updateState = (UniversityDetailsUiState) obj;
                objInvokeSuspend$lambda$3 = UniversityDetailsViewModel$startCoursesInference$1.invokeSuspend$lambda$7(courses, $this$updateState);
                break;
            }
        }
        return objInvokeSuspend$lambda$3;
    }
}
