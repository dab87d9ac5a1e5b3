/*
 * Wraps one object and a selector as a no-argument function calling either a PDF view-model action
 * or a PDF screen navigation action.
 */
package tech.belvizo.semester.pdf_reader.ui;

import Yc.a_2;

import i4.l_2;

// Runs one of two lambda bodies, chosen by kind.
public final class PdfScreenThunk implements a_2 {

    public final Object receiver;
    public final int kind;

    public PdfScreenThunk(Object receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 needs a PdfScreenViewModel receiver; every other kind needs an i4.l_2.
        switch (this.kind) {
            case 0:
                return PdfScreenViewModel$loadInterstitialAd$1.viewModelAction(
                        (PdfScreenViewModel)
                                receiver  );
            default:
                return PdfScreenKt.navigationAction(
                        (l_2)
                                receiver  );
        }
    }
}
