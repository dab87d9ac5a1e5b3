/*
 * Routes a two-argument invoke() to one of three preview functions. Kind 0 goes to the statistics
 * card, kind 1 to the chat bottom-sheet toolbar, and any other kind to the PDF chat bottom sheet.
 * Each one receives the stored changed value, then the cast j_2 and the unboxed Integer.
 */
package tech.belvizo.semester.app.ui.components;

import H0.j_2;

import Yc.p_2;

import tech.belvizo.semester.chat.ui.components.ChatBottomSheetToolBarKt;
import tech.belvizo.semester.pdf_reader.ui.components.PdfChatBottomSheetKt;

public final class BottomSheetPreviewRestarter implements p_2 {
    // Selects which wrapped call invoke() makes.
    public final int kind;
    /**
     * Passed through untouched as the first argument of whichever preview runs.
     */
    public final int changed;

    public BottomSheetPreviewRestarter(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        j_2 composer = (j_2) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return StatisticsCardsProfileKt.previewStatisticsCard(this.changed, composer, intValue);
            case 1:
                return ChatBottomSheetToolBarKt.invokePreview(this.changed, composer, intValue);
            default:
                return PdfChatBottomSheetKt.recomposePreview(this.changed, composer, intValue);
        }
    }
}
