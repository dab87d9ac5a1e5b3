/*
 * Starts quiz creation from a document. Each invoke takes a String and passes it, with the
 * captured reader state, controller and state, to createQuizFromDocument.
 */
package tech.belvizo.semester.pdf_reader.ui.components;

import H0.o0_2;
import H0.p1;
import tech.belvizo.semester.pdf_reader.ui.states.VerticalPdfReaderState;

public final class LearningGamesTextInvoker implements Yc.l_2 {
    public final VerticalPdfReaderState readerState;
    public final i4.l_2 controller;
    /**
     * Stored as p1 but built from an o0_2, so the cast in invoke succeeds.
     */
    public final p1 state;

    public LearningGamesTextInvoker(VerticalPdfReaderState verticalPdfReaderState, i4.l_2 controller, o0_2 mutableState) {
        this.readerState = verticalPdfReaderState;
        this.controller = controller;
        this.state = mutableState;
    }

    @Override // Yc.l_2
    public final Object invoke(Object obj) {
        // A null argument passes this cast and is forwarded as null; a non-String argument throws
        // ClassCastException.
        String str = (String) obj;
        i4.l_2 controller = this.controller;
        return PdfLearningGamesBottomSheetKt.createQuizFromDocument(this.readerState, controller, (o0_2) this.state, str);
    }
}
