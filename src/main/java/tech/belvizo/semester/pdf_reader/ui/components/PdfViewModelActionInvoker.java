/*
 * No-argument callback on a PdfScreenViewModel. Kind 0 hides the file info and any other kind
 * reloads the chat session.
 */
package tech.belvizo.semester.pdf_reader.ui.components;

import Yc.a_2;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;

public final class PdfViewModelActionInvoker implements a_2 {
    public final int kind;
    public final PdfScreenViewModel viewModel;

    public PdfViewModelActionInvoker(PdfScreenViewModel pdfScreenViewModel, int kind) {
        this.kind = kind;
        this.viewModel = pdfScreenViewModel;
    }

    @Override // Yc.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DocumentInfoBottomSheetKt.hideFileInfo(this.viewModel);
            // Every non-zero kind reloads the chat session.
            default:
                return PdfChatLayoutKt.reloadChatSession(this.viewModel);
        }
    }
}
