/*
 * Binds a PdfRendererPro and a b_2 object. Each PresentationState it receives is passed, with
 * them, to withRenderer, and the resulting state is returned.
 */
package tech.belvizo.semester.presentation.ui;

import n0.P_2;
import n0.b_2;

import tech.belvizo.semester.pdf_reader.ui.PdfRendererPro;

import kotlin.jvm.functions.Function1;

public final class SetUpPdfReaderWithRendererFunction implements Function1 {
    public final PdfRendererPro renderer;
    /**
     * Typed P_2 but only ever set from the b_2 constructor argument, so the cast in invoke
     * succeeds.
     */
    public final P_2 pagerState;

    public SetUpPdfReaderWithRendererFunction(PdfRendererPro pdfRendererPro, b_2 pagerState) {
        this.renderer = pdfRendererPro;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object obj) {
        PresentationState withRenderer;
        withRenderer = PresentationViewModel$setUpPdfReader$1.withRenderer(this.renderer, (b_2) this.pagerState, (PresentationState) obj);
        return withRenderer;
    }
}
