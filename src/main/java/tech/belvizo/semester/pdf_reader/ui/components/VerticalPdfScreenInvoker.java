/*
 * Runs the vertical PDF screen's effect. The H0.M_2 argument from invoke is combined with the
 * captured reader state, scope, two int values and Android context, then passed to
 * invokeVerticalPdfScreen.
 */
package tech.belvizo.semester.pdf_reader.ui.components;

import android.content.Context;
import tech.belvizo.semester.pdf_reader.ui.states.VerticalPdfReaderState;

public final class VerticalPdfScreenInvoker implements Yc.l_2 {
    public final VerticalPdfReaderState readerState;
    public final se.J_2 scope;
    public final int firstValue;
    public final int secondValue;
    public final Context context;

    /**
     * The scope is accepted only as xe.f_2 and stored as the wider se.J_2 type, so the downcast in
     * invoke always succeeds.
     */
    public VerticalPdfScreenInvoker(VerticalPdfReaderState verticalPdfReaderState, xe.f_2 scope, int firstValue, int secondValue, Context context) {
        this.readerState = verticalPdfReaderState;
        this.scope = scope;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.context = context;
    }

    @Override // Yc.l_2
    public final Object invoke(Object obj) {
        // An argument that is not an H0.M_2 throws ClassCastException.
        H0.M_2 effectScope = (H0.M_2) obj;
        int secondValue = this.secondValue;
        xe.f_2 contextScope = (xe.f_2) this.scope;
        return VerticalPDFViewKt$VerticalPdfScreen$1.invokeVerticalPdfScreen(this.readerState, contextScope, this.firstValue, secondValue, this.context, effectScope);
    }
}
