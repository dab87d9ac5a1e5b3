/*
 * Forwards a reveal click on the floating action button to
 * PdfFloatingActionButtonKt.onRevealFabClick. The call receives the captured scope, target, view
 * model and two states, along with the raw argument.
 */
package tech.belvizo.semester.pdf_reader.ui.components;

import H0.o0_2;
import H0.p1;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;

public final class FloatingActionButtonInvoker implements Yc.l_2 {
    public final se.J_2 scope;
    public final U9.J_2 target;
    public final PdfScreenViewModel viewModel;
    /**
     * Both states are built from o0_2. The second is held as p1 and cast back to o0_2 in invoke, a
     * cast that cannot fail because the constructor only accepts o0_2.
     */
    public final o0_2 firstState;
    public final p1 secondState;

    public FloatingActionButtonInvoker(xe.f_2 scope, U9.J_2 target, PdfScreenViewModel pdfScreenViewModel, o0_2 mutableState, o0_2 mutableState2) {
        this.scope = scope;
        this.target = target;
        this.viewModel = pdfScreenViewModel;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override // Yc.l_2
    public final Object invoke(Object obj) {
        xe.f_2 contextScope = (xe.f_2) this.scope;
        // The argument is forwarded as Object, without a cast, so no type check happens at this
        // point.
        return PdfFloatingActionButtonKt.onRevealFabClick(contextScope, this.target, this.viewModel, this.firstState, (o0_2) this.secondState, obj);
    }
}
