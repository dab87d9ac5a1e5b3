/*
 * Composable callback shared by three call sites chosen by kind: 0 renders the paywall from a List
 * and an l_2 callback, 1 updates the default-reader dialog from two a_2 callbacks, and any other
 * value shows the rename-document sheet for a PdfScreenViewModel. Each branch passes the stored
 * flags with the composer and integer from invoke.
 */
package tech.belvizo.semester.monetization.ui;

import H0.j_2;

import Kc.f_2;

import Yc.a_2;
import Yc.l_2;
import Yc.p_2;

import java.util.List;

import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;
import tech.belvizo.semester.pdf_reader.ui.components.MakeSemesterDefaultReaderKt;
import tech.belvizo.semester.pdf_reader.ui.components.toolbar.PdfScreenToolBarKt;

public final class ScreenContentLambda implements p_2 {
    public final Object receiver;
    /**
     * Declared as f_2 but cast to l_2 or a_2 depending on kind, so the stored object must
     * implement the type its branch expects.
     */
    public final f_2 callback;
    public final int flags;
    public final int kind;

    public ScreenContentLambda(Object receiver, f_2 callback, int flags, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.callback = callback;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        j_2 composer = (j_2) p1;
        int intValue = (Integer) p2;

        // kind selects which call site this shared lambda class serves
        switch (kind) {
            case 0: return PayWallLayoutKt.renderSemesterPaywall((List) receiver, (l_2) callback, flags, composer, intValue);

            case 1: return MakeSemesterDefaultReaderKt.missedOpportunityDialogUpdate((a_2) receiver, (a_2) callback, flags, composer, intValue);

            default: return PdfScreenToolBarKt.invokeRenameDocumentBottomSheet((PdfScreenViewModel) receiver, (a_2) callback, flags, composer, intValue);
        }
    }
}
