/*
 * Chooses between the PDF chat layout (kind 0) and the PDF screen toolbar (any other kind). Both
 * get the same controller, view model and stored flags, along with the two call arguments.
 */
package tech.belvizo.semester.pdf_reader.ui.components;

import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;
import tech.belvizo.semester.pdf_reader.ui.components.toolbar.PdfScreenToolBarKt;

public final class ChatOrToolBarRenderer implements Yc.p_2 {
    public final int kind;
    public final PdfScreenViewModel viewModel;
    public final i4.l_2 controller;
    public final int flags;

    /**
     * Constructor order is (viewModel, controller, flags, kind), but both targets take the
     * controller first.
     */
    public ChatOrToolBarRenderer(PdfScreenViewModel pdfScreenViewModel, i4.l_2 controller, int flags, int kind) {
        this.kind = kind;
        this.viewModel = pdfScreenViewModel;
        this.controller = controller;
        this.flags = flags;
    }

    @Override // Yc.p_2
    public final Object invoke(Object obj, Object obj2) {
        H0.j_2 composer = (H0.j_2) obj;
        int changed = (Integer) obj2;
        switch (this.kind) {
            case 0:
                return PdfChatLayoutKt.updatePdfChatLayout(this.controller, this.viewModel, this.flags, composer, changed);
            // Any non-zero kind, including negative ones, renders the toolbar.
            default:
                return PdfScreenToolBarKt.invokePdfScreenToolBar(this.controller, this.viewModel, this.flags, composer, changed);
        }
    }
}
