/*
 * Holds one o0_2 value and a kind; the no-argument invoke passes that value to dismissOptions for
 * kind 0, or to dismissMenu for any other kind, and returns the result.
 */
package tech.belvizo.semester.document.ui.local.components;

import H0.o0_2;

import Yc.a_2;

import tech.belvizo.semester.pdf_reader.ui.components.toolbar.PdfScreenToolBarKt;

public final class LocalDocumentItemActionSupplier implements a_2 {
    // Selects which lambda body invoke runs.
    public final int kind;
    public final o0_2 navController;

    /**
     * The same stored value serves both kinds, so the caller picks the kind that matches what it
     * passes in.
     */
    public LocalDocumentItemActionSupplier(o0_2 mutableState, int kind) {
        this.kind = kind;
        this.navController = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LocalDocumentItemLayoutKt.dismissOptions(this.navController);
            default:
                return PdfScreenToolBarKt.dismissMenu(this.navController);
        }
    }
}
