/*
 * Captures two objects under a selector and, on each single-argument invoke, either passes a
 * document and reader state with a PdfViewUiState to PdfScreenViewModel.withDocument or forwards a
 * query string to the universities screen.
 */
package tech.belvizo.semester.pdf_reader.ui;

import tech.belvizo.semester.document.data.LocalDocument;
import tech.belvizo.semester.pdf_reader.ui.states.VerticalPdfReaderState;
import tech.belvizo.semester.universities.ui.UniversitiesScreenKt;
import tech.belvizo.semester.universities.ui.UniversitiesViewModel;
import tech.belvizo.semester.utils.PageEventsHandler;

import Yc.l_2;

// Runs one of two lambda bodies, chosen by kind.
public final class PdfDocumentStateLambda implements l_2 {
    public final int kind;
    public final Object receiver;
    public final Object value;

    public PdfDocumentStateLambda(int kind, Object receiver, Object value) {
        this.kind = kind;
        this.receiver = receiver;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind){
            case 0:
                // Kind 0 needs a LocalDocument receiver, a VerticalPdfReaderState value and a
                // PdfViewUiState input; other kinds need a UniversitiesViewModel, a
                // PageEventsHandler and a String.
                return PdfScreenViewModel.withDocument((LocalDocument) receiver, (VerticalPdfReaderState) value,
                        (PdfViewUiState) p0 );

            default:
                return UniversitiesScreenKt.onQueryChanged((UniversitiesViewModel) receiver ,
                        (PageEventsHandler) value,
                        (String) p0 );
        }

    }
}
