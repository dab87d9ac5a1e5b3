/*
 * Adapts VerticalPdfReaderState.saveState to Kotlin's two-argument function type, casting the raw
 * arguments to a SaverScope and a VerticalPdfReaderState.
 */
package tech.belvizo.semester.pdf_reader.ui.states;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class VerticalPdfReaderStateFunction implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return VerticalPdfReaderState.saveState((SaverScope) obj, (VerticalPdfReaderState) obj2);
    }
}
