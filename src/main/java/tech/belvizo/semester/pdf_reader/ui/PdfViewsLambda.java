/*
 * Captures one object and a selector as a single-argument function that either applies a views
 * list to a PdfViewUiState or passes a Throwable, with the page, to
 * PdfRendererPro.Page.onCompletion.
 */
package tech.belvizo.semester.pdf_reader.ui;

import java.util.List;

import Yc.l_2;

// Runs one of two lambda bodies, chosen by kind.
public final class PdfViewsLambda implements l_2 {
    public final Object receiver;
    public final int kind;

    public PdfViewsLambda(Object receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                return PdfScreenViewModel$getViewsOnDocument$3.withViews(
                        (List)
                                receiver ,
                        (PdfViewUiState) p0 );
            default:
                // The argument is cast to Throwable, so a null input passes the cast and reaches
                // onCompletion as null.
                return PdfRendererPro.Page.onCompletion(
                        (PdfRendererPro.Page)
                                receiver ,
                        (Throwable) p0 );
        }
    }
}
