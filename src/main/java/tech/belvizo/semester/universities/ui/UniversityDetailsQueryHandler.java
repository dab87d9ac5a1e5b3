/*
 * Keeps a query string, a view model and a result callback. When invoked with an M_2, it forwards
 * all four to UniversityDetailsScreenKt$UniversityDetails$1.handleQuery.
 */
package tech.belvizo.semester.universities.ui;

import H0.M_2;

import Yc.l_2;

public final class UniversityDetailsQueryHandler implements l_2 {
    public final String query;
    public final UniversityDetailsViewModel viewModel;
    public final i4.l_2 onResult;

    /**
     * The constructor's parameter order (viewModel, str, onResult) differs from handleQuery's
     * (query, viewModel, onResult), so keep the two orders straight.
     */
    public UniversityDetailsQueryHandler(UniversityDetailsViewModel viewModel, String str, i4.l_2 onResult) {
        this.query = str;
        this.viewModel = viewModel;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object obj) {
        i4.l_2 onResult = this.onResult;
        M_2 scope = (M_2) obj;
        Object result = UniversityDetailsScreenKt$UniversityDetails$1.handleQuery(query, viewModel, onResult, scope);
        return result;
    }
}
