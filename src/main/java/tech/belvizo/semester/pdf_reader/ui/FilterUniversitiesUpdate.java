/*
 * Captures up to two objects and a selector, then on each single-argument invoke forwards them
 * with the input to one of four update functions across the PDF reader, presentation, profile and
 * universities screens. Field types are erased to Object, so each branch casts receiver, value and
 * input to the types its target needs.
 */
package tech.belvizo.semester.pdf_reader.ui;

import H0.o0_2;

import java.util.List;

import n0.P_2;

import tech.belvizo.semester.presentation.ui.PresentationScreenKt;
import tech.belvizo.semester.profile.ui.EditProfileScreenKt;
import tech.belvizo.semester.universities.ui.UniversitiesUiState;
import tech.belvizo.semester.universities.ui.UniversitiesViewModel;

import xe.f_2;

import Yc.l_2;

// Runs one of four lambda bodies, chosen by kind.
public final class FilterUniversitiesUpdate implements l_2 {
    public final Object receiver;
    public final Object value;
    public final int kind;

    public FilterUniversitiesUpdate(int kind, Object receiver, Object value) {
        this.kind = kind;
        this.receiver = receiver;
        this.value = value;
    }


    /**
     * Convenience form fixed to kind 3, which reaches the default branch: the query goes into
     * value and the list into receiver, matching the argument order withFilteredUniversities takes
     * them in.
     */
    public FilterUniversitiesUpdate(String query, List filtered) {
        this.kind = 3;
        this.value = query;
        this.receiver = filtered;
    }


    @Override
    public final Object invoke(Object input) {
        // Any kind other than 0, 1 and 2 runs the universities filter, so the general constructor
        // given such a kind behaves like the two-argument one.
        switch (this.kind) {
            case 0:
                return PdfScreenViewModel.withText(
                        (PdfScreenViewModel) receiver,
                                (String) value,
                                (PdfViewUiState)
                                input);

            case 1:
                return PresentationScreenKt.scrollToPage(
                        (f_2) receiver ,
                        (P_2) value, (Integer) input);
            case 2:
                return EditProfileScreenKt.updateTextStates(
                        (o0_2) receiver,
                        (o0_2) value,
                        (String) input);
            default:
                return UniversitiesViewModel.withFilteredUniversities(
                        (String) value,
                        (List) receiver, (UniversitiesUiState)
                                input);
        }

    }
}
