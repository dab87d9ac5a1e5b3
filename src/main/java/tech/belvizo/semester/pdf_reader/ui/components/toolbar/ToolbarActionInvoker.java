/*
 * Wraps one o0_2 state holder as a no-argument action. Variant 0 calls
 * PdfScreenToolBarKt.invokeMenuButton on it and any other variant calls
 * ChatConfigurationUiKt.toggleJoinSessionDialog. Only the action changes between variants; the
 * captured holder does not.
 */
package tech.belvizo.semester.pdf_reader.ui.components.toolbar;

import H0.o0_2;

import Yc.a_2;

import tech.belvizo.semester.tutors.ui.ChatConfigurationUiKt;

public final class ToolbarActionInvoker implements a_2 {

    public final int variant;

    public final o0_2 state;

    public ToolbarActionInvoker(o0_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        o0_2 state = this.state;
        switch (variant) {
            case 0:
                return PdfScreenToolBarKt.invokeMenuButton(state);
            default:
                return ChatConfigurationUiKt.toggleJoinSessionDialog(state);
        }
    }
}
