/*
 * Captures a Q_2 view model and an o0_2 state under a selector and, on each no-argument invoke,
 * passes both to the PDF screen or the universities screen state action.
 */
package tech.belvizo.semester.pdf_reader.ui;

import H0.o0_2;
import H0.p1;

import U2.Q_2;

import Yc.a_2;

import tech.belvizo.semester.universities.ui.UniversitiesScreenKt;
import tech.belvizo.semester.universities.ui.UniversitiesViewModel;

// Runs one of two lambda bodies, chosen by kind.
public final class PdfScreenUniversitiesLambda implements a_2 {
    public final Q_2 receiver;
    public final p1 fields;
    public final int kind;

    public PdfScreenUniversitiesLambda(Q_2 lv, o0_2 state, int kind) {
        this.kind = kind;
        this.receiver = lv;

        // The parameter is o0_2 while the field is declared p1, so the assignment depends on o0_2
        // being assignable to p1; invoke casts it back to o0_2 in both branches.
        this.fields = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 :
                return PdfScreenKt.viewModelStateAction((PdfScreenViewModel)
                        receiver, (o0_2)fields);
            default:
                return UniversitiesScreenKt.universitiesStateAction(
                        (UniversitiesViewModel)
                                receiver, (o0_2)
                                fields);
        }
    }
}
