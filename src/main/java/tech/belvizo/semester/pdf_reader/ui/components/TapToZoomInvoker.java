/*
 * Handles a single-point tap-to-zoom on the vertical PDF reader. The tapped c_2 point is passed,
 * with the captured reader state and two int values, to handleTapToZoom.
 */
package tech.belvizo.semester.pdf_reader.ui.components;

import Z0.c_2;
import tech.belvizo.semester.pdf_reader.ui.states.VerticalPdfReaderState;

public final class TapToZoomInvoker implements Yc.l_2 {
    public final VerticalPdfReaderState readerState;
    public final int firstValue;
    public final int secondValue;

    /**
     * The two int values are stored unchanged and forwarded in the same order.
     */
    public TapToZoomInvoker(VerticalPdfReaderState verticalPdfReaderState, int firstValue, int secondValue) {
        this.readerState = verticalPdfReaderState;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override // Yc.l_2
    public final Object invoke(Object obj) {
        int secondValue = this.secondValue;
        // A non-c_2 argument throws ClassCastException when cast here.
        return VerticalPDFViewKt$tapToZoomVertical$2$1$1.handleTapToZoom(this.readerState, this.firstValue, secondValue, (c_2) obj);
    }
}
