/*
 * Stateless function that passes a PdfViewUiState to
 * PdfScreenViewModel$openPdfDocument$1.withOpenedDocument and returns its result.
 */
package tech.belvizo.semester.pdf_reader.ui;

import Yc.l_2;

public final class OpenPdfDocumentLambda implements l_2 {

    public OpenPdfDocumentLambda() {
    }

    @Override
    public final Object invoke(Object p0) {
        return PdfScreenViewModel$openPdfDocument$1.withOpenedDocument(
                (PdfViewUiState) p0 );
    }
}
