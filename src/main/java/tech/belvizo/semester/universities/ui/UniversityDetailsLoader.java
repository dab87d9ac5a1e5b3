/*
 * Holds a view model and a state until a one-argument call arrives. That argument, cast to B_2,
 * goes with them to
 * UniversityDetailsScreenKt$UniversityDetails$1.invoke$lambda$32$lambda$30$lambda$19$lambda$18.
 */
package tech.belvizo.semester.universities.ui;

import H0.o0_2;
import H0.p1;

import Yc.l_2;

import j0.B_2;

public final class UniversityDetailsLoader implements l_2 {
    /**
     * The constructor assigns only an o0_2 here, so the cast back in invoke holds.
     */
    public final p1 state;
    public final UniversityDetailsViewModel viewModel;

    public UniversityDetailsLoader(UniversityDetailsViewModel viewModel, o0_2 state) {
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        B_2 LazyColumn = (B_2) obj;
        Object obj2 = UniversityDetailsScreenKt$UniversityDetails$1.invoke$lambda$32$lambda$30$lambda$19$lambda$18((o0_2) state, viewModel, LazyColumn);
        return obj2;
    }
}
