/*
 * Handles a tap-to-zoom gesture on the vertical PDF reader. The four call arguments (two c_2
 * points and two Float values) are unpacked and passed, with the captured reader state, two ints
 * and scope, to handleTapToZoomGesture.
 */
package tech.belvizo.semester.pdf_reader.ui.components;

import Yc.r_2;
import Z0.c_2;
import tech.belvizo.semester.pdf_reader.ui.states.VerticalPdfReaderState;

public final class TapToZoomGestureInvoker implements r_2 {
    public final VerticalPdfReaderState readerState;
    public final int firstValue;
    public final int secondValue;
    public final se.J_2 scope;

    /**
     * The order of the two int values matters: they are passed as firstValue then secondValue,
     * exactly as received.
     */
    public TapToZoomGestureInvoker(VerticalPdfReaderState verticalPdfReaderState, int firstValue, int secondValue, se.J_2 scope) {
        this.readerState = verticalPdfReaderState;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.scope = scope;
    }

    @Override // Yc.r_2
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The first two arguments must be c_2 instances or this throws ClassCastException.
        c_2 firstPoint = (c_2) obj;
        c_2 secondPoint = (c_2) obj2;
        // Unboxing throws NullPointerException if either Float argument is null.
        float floatValue = ((Float) obj3).floatValue();
        float floatValue2 = ((Float) obj4).floatValue();
        return VerticalPDFViewKt$tapToZoomVertical$2$2$1.handleTapToZoomGesture(this.readerState, this.firstValue, this.secondValue, this.scope, firstPoint, secondPoint, floatValue, floatValue2);
    }
}
