/*
 * Binds a state holder, an index, a callback, an l0_2 position holder and an input holder so that
 * the single m0_2 value passed to invoke reaches PdfScreenToolBarKt$ScrollToPage$3.onScrollToPage
 * together with all of them.
 */
package tech.belvizo.semester.pdf_reader.ui.components.toolbar;

import H0.l0_2;
import H0.o0_2;

import Yc.l_2;

import r0.m0_2;

public final class ScrollToPageInvoker implements l_2 {

    public final o0_2 state;

    public final int index;

    public final l_2 callback;

    public final l0_2 positionState;

    public final o0_2 inputState;

    public ScrollToPageInvoker(o0_2 state, int index, l_2 callback, l0_2 positionState, o0_2 inputState) {
        this.state = state;
        this.index = index;
        this.callback = callback;
        this.positionState = positionState;
        this.inputState = inputState;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be an m0_2; it is passed last, after the captured values, in the order
        // onScrollToPage expects.
        return PdfScreenToolBarKt$ScrollToPage$3.onScrollToPage(this.state, this.index, this.callback, this.positionState, this.inputState, (m0_2) value);
    }
}
