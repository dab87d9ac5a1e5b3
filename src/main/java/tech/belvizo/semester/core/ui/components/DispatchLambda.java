/*
 * Function0 that runs one of two no-argument lambda bodies, chosen by kind. Kind 0 calls
 * BackButtonKt.BackButton$lambda$1 with the captured value as l_2. Any other kind calls the
 * PdfChatBottomSheet lambda with it as a PdfScreenViewModel.
 */
package tech.belvizo.semester.core.ui.components;

import i4.l_2;

import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;
import tech.belvizo.semester.pdf_reader.ui.components.PdfChatBottomSheetKt;

import Yc.Function0;

public final class DispatchLambda implements Function0 {
    // Selects which of the shared lambda bodies runs with the captured value.
    public final int kind;
    public final Object captured;

    public DispatchLambda(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // Yc.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The captured object must have the type its kind expects, or the cast throws
                // ClassCastException.
                return BackButtonKt.BackButton$lambda$1((l_2) this.captured);
            default:
                return PdfChatBottomSheetKt.PdfChatBottomSheet$lambda$7$lambda$6((PdfScreenViewModel) this.captured);
        }
    }
}
