/*
 * Renders either the document info bottom sheet or the onboarding prompt to open a document. The
 * view model is held as the shared U2.Q_2 type and narrowed per kind.
 */
package tech.belvizo.semester.pdf_reader.ui.components;

import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel;
import tech.belvizo.semester.profile.ui.onboarding.components.PromptUserToOpenDocumentKt;

public final class DocumentInfoOrPromptRenderer implements Yc.p_2 {
    public final int kind;
    /**
     * Stored as U2.Q_2 so one class can carry either view model; invoke casts it to the type the
     * chosen kind requires.
     */
    public final U2.Q_2 viewModel;
    public final int flags;

    public DocumentInfoOrPromptRenderer(U2.Q_2 viewModel, int flags, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override // Yc.p_2
    public final Object invoke(Object obj, Object obj2) {
        H0.j_2 composer = (H0.j_2) obj;
        int changed = (Integer) obj2;
        switch (this.kind) {
            case 0:
                // Kind 0 requires a PdfScreenViewModel; passing the onboarding view model with
                // kind 0 throws ClassCastException.
                return DocumentInfoBottomSheetKt.recomposeDocumentInfoBottomSheet((PdfScreenViewModel) this.viewModel, this.flags, composer, changed);
            default:
                // Any other kind requires a NewUserOnBoardingViewModel.
                return PromptUserToOpenDocumentKt.updatePromptUserToOpenDocument((NewUserOnBoardingViewModel) this.viewModel, this.flags, composer, changed);
        }
    }
}
