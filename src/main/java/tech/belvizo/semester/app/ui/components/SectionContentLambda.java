/*
 * Two-argument callback holding two untyped captures, a changedFlags int and a variant. invoke
 * unboxes its second argument, casts the captures to the types the chosen branch needs, and
 * forwards everything to a close button, a recent documents section or the PDF page pop-ups. The
 * constructor's first and second must match the chosen branch's types.
 */
package tech.belvizo.semester.app.ui.components;

import H0.j_2;

import Yc.a_2;
import Yc.p_2;

import app.ops.i_2;

import i4.l_2;

import java.util.List;

import tech.belvizo.semester.dashboard.sections.RecentClassDocumentsSectionKt;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenKt;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;

public final class SectionContentLambda implements p_2 {
    public final int changedFlags;
    public final Object first;
    public final Object second;
    // Selects which of the shared lambda bodies runs.
    public final int variant;

    public SectionContentLambda(int changedFlags, Object first, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Unboxing happens before the switch, so every variant needs an Integer second argument.
        int intValue = ((Integer) p2).intValue();
        // Variant 0 expects (i_2, a_2), variant 1 expects (List, l_2), and any other value expects
        // a PdfScreenViewModel in first and an l_2 in second.
        switch (this.variant) {
            case 0:
                return CloseButtonKt.forwardCloseButton((i_2) this.first, (a_2) this.second, this.changedFlags, (j_2) p1, intValue);
            case 1:
                return RecentClassDocumentsSectionKt.invokeSection((List) this.first, (l_2) this.second, this.changedFlags, (j_2) p1, intValue);
            default:
                // This branch passes second before first, the reverse of the other branches'
                // order.
                return PdfScreenKt.invokePdfPagePopUps((l_2) this.second, (PdfScreenViewModel) this.first, this.changedFlags, (j_2) p1, intValue);
        }
    }
}
