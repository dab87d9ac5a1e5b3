/*
 * Receives a String and forwards it with the captured view model and state to
 * UniversityDetailsScreenKt$UniversityDetails$1$5.invoke$lambda$60$lambda$52.
 */
package tech.belvizo.semester.universities.ui;

import H0.o0_2;

import Yc.l_2;

public final class UniversityDetailsSubtitleHandler implements l_2 {
    public final UniversityDetailsViewModel viewModel;
    public final o0_2 state;

    public UniversityDetailsSubtitleHandler(UniversityDetailsViewModel viewModel, o0_2 state) {
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument throws ClassCastException here.
        String it = (String) obj;
        Object unit = UniversityDetailsScreenKt$UniversityDetails$1$5.invoke$lambda$60$lambda$52(it, viewModel, state);
        return unit;
    }
}
