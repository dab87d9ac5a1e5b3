/*
 * No-argument callback that passes one captured MutableState to a dialog-closing function. With id
 * 0 that is EditCourseUnitKt.dismissDialog, and with any other id it is
 * PdfScreenToolBarKt.hideDeleteDialog.
 */
package tech.belvizo.semester.course_unit.ui.components;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import tech.belvizo.semester.pdf_reader.ui.components.toolbar.PdfScreenToolBarKt;

public final class EditCourseUnitOrPdfToolBarLambda implements Function0 {
    // Picks which lambda body this instance runs.
    public final int lambdaId;
    public final MutableState $showMoreDialog$delegate;

    public EditCourseUnitOrPdfToolBarLambda(MutableState mutableState, int i) {
        this.lambdaId = i;
        this.$showMoreDialog$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        // Both branches receive the same MutableState, and only the id decides which file's
        // handler runs.
        switch (this.lambdaId) {
            case 0:
                return EditCourseUnitKt.dismissDialog(this.$showMoreDialog$delegate);
            default:
                return PdfScreenToolBarKt.hideDeleteDialog(this.$showMoreDialog$delegate);
        }
    }
}
