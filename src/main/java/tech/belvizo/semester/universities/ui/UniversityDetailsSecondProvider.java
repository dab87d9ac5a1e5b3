/*
 * Captures a view model, an l_2 callback and a state so that a zero-argument invoke can call
 * UniversityDetailsScreenKt$UniversityDetails$1.navigateToAddedCourse with them.
 */
package tech.belvizo.semester.universities.ui;

import H0.o0_2;
import H0.p1;

import Yc.a_2;

import i4.l_2;

public final class UniversityDetailsSecondProvider implements a_2 {
    public final UniversityDetailsViewModel viewModel;
    public final l_2 onEvent;
    /**
     * Declared as p1, but it is only ever assigned an o0_2, which invoke casts back.
     */
    public final p1 state;

    public UniversityDetailsSecondProvider(UniversityDetailsViewModel viewModel, l_2 onEvent, o0_2 state) {
        this.viewModel = viewModel;
        this.onEvent = onEvent;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        UniversityDetailsViewModel viewModel;
        viewModel = this.viewModel;
        l_2 callback = this.onEvent;
        o0_2 state = (o0_2) this.state;
        return UniversityDetailsScreenKt$UniversityDetails$1.navigateToAddedCourse(viewModel, callback, state);
    }
}
