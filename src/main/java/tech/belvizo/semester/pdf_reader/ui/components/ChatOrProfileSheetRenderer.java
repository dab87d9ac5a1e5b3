/*
 * Renders either the PDF chat bottom sheet (kind 0) or the profile screen error view (any other
 * kind). Two untyped payload objects are reinterpreted per kind, then passed with the stored flags
 * and the call arguments.
 */
package tech.belvizo.semester.pdf_reader.ui.components;

import app.ops.r_2;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;
import tech.belvizo.semester.profile.ui.EditProfileScreenKt;
import tech.belvizo.semester.profile.ui.EditProfileUIState;

public final class ChatOrProfileSheetRenderer implements Yc.p_2 {
    public final int kind;
    /**
     * The types of first and second depend on kind; a pair that doesn't match throws
     * ClassCastException inside invoke.
     */
    public final Object first;
    public final Object second;
    public final int flags;

    public ChatOrProfileSheetRenderer(int flags, Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.flags = flags;
    }

    @Override // Yc.p_2
    public final Object invoke(Object obj, Object obj2) {
        H0.j_2 composer = (H0.j_2) obj;
        int changed = (Integer) obj2;
        switch (this.kind) {
            case 0:
                // Kind 0 passes second (the i4.l_2) before first (the view model), so the call
                // order is swapped relative to storage.
                return PdfChatBottomSheetKt.recomposeChatBottomSheet((i4.l_2) this.second, (PdfScreenViewModel) this.first, this.flags, composer, changed);
            default:
                // For other kinds, first must be an r_2 and second an EditProfileUIState.
                return EditProfileScreenKt.recomposeErrorView((r_2) this.first, (EditProfileUIState) this.second, this.flags, composer, changed);
        }
    }
}
