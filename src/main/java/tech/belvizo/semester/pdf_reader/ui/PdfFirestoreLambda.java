/*
 * Stateless function that hands a PdfViewUiState to
 * PdfScreenViewModel$getPdfFromFirestore$1.updateState and returns the result.
 */
package tech.belvizo.semester.pdf_reader.ui;

import Yc.l_2;

public final class PdfFirestoreLambda implements l_2 {

    public PdfFirestoreLambda() {
    }

    @Override
    public final Object invoke(Object p0) {
        return PdfScreenViewModel$getPdfFromFirestore$1.updateState(
                (PdfViewUiState) p0 );
    }
}
