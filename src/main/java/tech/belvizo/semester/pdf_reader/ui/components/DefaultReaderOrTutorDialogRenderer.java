/*
 * Renders one of two dialog previews chosen by kind. Kind 0 renders the default-reader prompt
 * dialog and any other value the tutor details dialog, both with the stored flags and the call
 * arguments.
 */
package tech.belvizo.semester.pdf_reader.ui.components;

import tech.belvizo.semester.tutors.ui.TutorDetailsDialogKt;

public final class DefaultReaderOrTutorDialogRenderer implements Yc.p_2 {
    public final int kind;
    public final int flags;

    /**
     * Parameters are (flags, kind), the reverse of the field order.
     */
    public DefaultReaderOrTutorDialogRenderer(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override // Yc.p_2
    public final Object invoke(Object obj, Object obj2) {
        H0.j_2 composer = (H0.j_2) obj;
        int changed = (Integer) obj2;
        switch (this.kind) {
            case 0:
                return MakeSemesterDefaultReaderKt.defaultAppPromptDialogPreviewUpdate(this.flags, composer, changed);
            // The kind check does no range validation, so every non-zero value ends up here.
            default:
                return TutorDetailsDialogKt.previewTutorDetailsDialog(this.flags, composer, changed);
        }
    }
}
