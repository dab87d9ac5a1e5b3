/*
 * Applies one of two functions by kind: kind 0 hands a String to
 * CustomSearchBarKt.ignoreTextChange, and any other kind hands an Integer to
 * PdfScreenToolBarKt.negatePage.
 */
package tech.belvizo.semester.app.ui.components;

import Yc.l_2;

import tech.belvizo.semester.pdf_reader.ui.components.toolbar.PdfScreenToolBarKt;

public final class SearchBarToolBarMapper implements l_2 {
    // Selects which wrapped call invoke() makes.
    public final int kind;

    public SearchBarToolBarMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument type must match kind; for example, a String reaching the default case
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                return CustomSearchBarKt.ignoreTextChange((String) obj);
            default:
                return PdfScreenToolBarKt.negatePage((Integer) obj);
        }
    }
}
