/*
 * Captures two objects and a selector and, on each no-argument invoke, runs a PDF screen
 * navigation, a presentation chat request, or a universities state switch.
 */
package tech.belvizo.semester.pdf_reader.ui;

import H0.o0_2;

import Yc.a_2;

import android.content.Context;

import tech.belvizo.semester.presentation.ui.PresentationViewModel;
import tech.belvizo.semester.presentation.ui.components.PresentationChatLayoutKt;
import tech.belvizo.semester.universities.ui.UniversitiesScreenKt;

import i4.l_2;

// Runs one of three lambda bodies, chosen by kind.
public final class PdfScreenActionLambda implements a_2 {
    public final Object fields;
    public final Object receiver;
    public final int kind;

    public PdfScreenActionLambda(int kind, Object receiver, Object fields) {
        this.kind = kind;
        this.receiver = receiver;
        this.fields = fields;
    }

    /**
     * Two-state form fixed to kind 2; the first parameter is stored in fields and the second in
     * receiver, and switchStates receives them in that same order.
     */
    public PdfScreenActionLambda(o0_2 fields, o0_2 receiver){
        this.kind = 2;
        this.fields = fields;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 casts receiver to i4.l_2, imported here as l_2, while kind 1 expects a
                // PresentationViewModel receiver and a Context in fields.
                return PdfScreenKt.navigateWithState((l_2) receiver, (o0_2) fields);
            case 1:
                return PresentationChatLayoutKt.requestAction((PresentationViewModel) receiver, (Context)this.fields);
            default:
                return UniversitiesScreenKt.switchStates((o0_2) fields, (o0_2)receiver);
        }
    }
}
