/*
 * Stores a receiver object, an int and a selector, and on each two-argument invoke forwards the
 * receiver, the int and both arguments to one of three content functions in different feature
 * packages. The receiver is kept untyped and cast only inside the chosen branch, so its real type
 * must match the kind given at construction.
 */
package tech.belvizo.semester.monetization.ui.components;

import H0.j_2;

import Yc.a_2;
import Yc.p_2;

import java.util.List;

import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;
import tech.belvizo.semester.pdf_reader.ui.components.PdfChatBookMarksKt;
import tech.belvizo.semester.presentation.ui.components.events.PresentationSwipeToScrollInteractionsOnBoardingStepKt;

// Runs one of several composable lambda bodies, chosen by kind.
public final class ComposeLambda2Wrapper implements p_2 {
    public final Object receiver;
    public final int arg;
    public final int kind;

    /**
     * The constructor takes the int before the selector and the receiver last, so callers must
     * follow that order rather than the field order.
     */
    public ComposeLambda2Wrapper(int arg, int kind, Object receiver) {
        this.receiver = receiver;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Kind 0 expects a List receiver, kind 1 a PdfScreenViewModel, and any other kind an a_2;
        // a mismatch fails with ClassCastException only when invoke runs, not when the object is
        // built.
        switch (kind) {
            case 0:
                return ActionsAndTutorsShopPagerKt.actionsAndTutorsShopPagerContent(
                        (List)
                                receiver ,
                        arg,
                        (j_2) p0,
                        (Integer) p1);
            case 1:
                return PdfChatBookMarksKt.pdfChatBookMarksContent (
                        (PdfScreenViewModel)
                                receiver ,
                        arg,
                        (j_2) p0,
                        (Integer) p1);
            default:
                return PresentationSwipeToScrollInteractionsOnBoardingStepKt.swipeToScrollOnBoardingStepContent (
                        (a_2)
                                receiver ,
                        arg,
                        (j_2) p0,
                        (Integer) p1);
        }
    }
}
