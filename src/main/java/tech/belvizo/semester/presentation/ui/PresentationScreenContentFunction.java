/*
 * Captures the view model, the PDF renderer, a Context and an o0_2 object. On invoke it passes
 * them, with the M_2 argument, to createPresentationDisposable and returns what that call returns.
 */
package tech.belvizo.semester.presentation.ui;

import H0.M_2;
import H0.o0_2;
import H0.p1;

import android.content.Context;

import tech.belvizo.semester.pdf_reader.ui.PdfRendererPro;

import kotlin.jvm.functions.Function1;

public final class PresentationScreenContentFunction implements Function1 {
    public final PresentationViewModel viewModel;
    public final PdfRendererPro renderer;
    public final Context context;
    /**
     * Declared as p1 but always assigned the o0_2 constructor argument, which invoke casts back to
     * o0_2.
     */
    public final p1 state;

    public PresentationScreenContentFunction(PresentationViewModel presentationViewModel, PdfRendererPro pdfRendererPro, Context context, o0_2 mutableState) {
        this.viewModel = presentationViewModel;
        this.renderer = pdfRendererPro;
        this.context = context;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        return PresentationScreenKt.createPresentationDisposable(this.viewModel, this.renderer, this.context, (o0_2) this.state, (M_2) obj);
    }
}
