/*
 * Turns a picked page number into a call to PdfScreenToolBarKt.hideGoToAndScroll, together with
 * the captured f_2 scope, a state holder and the VerticalPdfReaderState.
 */
package tech.belvizo.semester.pdf_reader.ui.components.toolbar;

import H0.o0_2;

import Yc.l_2;

import se.J_2;

import tech.belvizo.semester.pdf_reader.ui.states.VerticalPdfReaderState;

import xe.f_2;

public final class ToolbarPageInvoker implements l_2 {

    public final J_2 scope;

    public final o0_2 state;

    public final VerticalPdfReaderState readerState;

    public ToolbarPageInvoker(f_2 scope, o0_2 state, VerticalPdfReaderState readerState) {
        this.scope = scope;
        this.state = state;
        this.readerState = readerState;
    }

    @Override
    public final Object invoke(Object page) {
        // The argument must be a non-null Integer; it is unboxed before the call, so null throws
        // NullPointerException.
        return PdfScreenToolBarKt.hideGoToAndScroll((f_2) this.scope, this.state, this.readerState, ((Integer) page).intValue());
    }
}
