/*
 * No-argument callback with two untyped captures, used either to close a drop-down menu or to hide
 * a PDF document rating request. The variant decides how first and second are cast, so the
 * constructor's values must match the branch chosen.
 */
package tech.belvizo.semester.app.ui.components.menus;

import H0.o0_2;

import Yc.a_2;
import Yc.l_2;

import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;
import tech.belvizo.semester.pdf_reader.ui.PdfViewUiState;
import tech.belvizo.semester.pdf_reader.ui.components.DocumentRatingRequestKt;

public final class DropDownMenuRatingLambda implements a_2 {
    // Selects which of the shared lambda bodies runs.
    public final int variant;
    public final Object first;
    public final Object second;

    public DropDownMenuRatingLambda(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        // Variant 0 expects a Yc.l_2 in first and an o0_2 in second.
        if (variant == 0) {
            l_2 onDismiss = (l_2) this.first;
            return DropDownMenuKt.closeMenu(onDismiss, (o0_2) this.second);
        }
        // Every non-zero variant, negatives included, reaches this path, and first must be a
        // PdfScreenViewModel and second a PdfPagePermissions.
        PdfScreenViewModel pdfScreenViewModel = (PdfScreenViewModel) this.first;
        PdfViewUiState.Companion.PdfPagePermissions pagePermissions = (PdfViewUiState.Companion.PdfPagePermissions) this.second;
        return DocumentRatingRequestKt.hideRatingRequest(pdfScreenViewModel, pagePermissions);
    }
}
