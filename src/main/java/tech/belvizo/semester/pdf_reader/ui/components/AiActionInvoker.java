/*
 * Turns a click on an AI action into a call to PdfChatLayoutKt.onAiActionClick. The view model,
 * controller, Android context, scope and state are captured at construction and passed along with
 * the clicked action on every invoke.
 */
package tech.belvizo.semester.pdf_reader.ui.components;

import H0.o0_2;
import H0.p1;
import android.content.Context;
import tech.belvizo.semester.ai_actions.domain.models.AiAction;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;

public final class AiActionInvoker implements Yc.l_2 {
    public final PdfScreenViewModel viewModel;
    public final i4.l_2 controller;
    public final Context context;
    public final se.J_2 scope;
    public final p1 state;

    public AiActionInvoker(PdfScreenViewModel pdfScreenViewModel, i4.l_2 controller, Context context, xe.f_2 scope, o0_2 mutableState) {
        this.viewModel = pdfScreenViewModel;
        this.controller = controller;
        this.context = context;
        this.scope = scope;
        this.state = mutableState;
    }

    @Override // Yc.l_2
    public final Object invoke(Object obj) {
        // Any argument that is not an AiAction throws ClassCastException here, before anything is
        // forwarded.
        AiAction aiAction = (AiAction) obj;
        // The constructor only accepts an xe.f_2 and state only an o0_2, so these downcasts from
        // the wider field types always succeed.
        xe.f_2 contextScope = (xe.f_2) this.scope;
        return PdfChatLayoutKt.onAiActionClick(this.viewModel, this.controller, this.context, contextScope, (o0_2) this.state, aiAction);
    }
}
