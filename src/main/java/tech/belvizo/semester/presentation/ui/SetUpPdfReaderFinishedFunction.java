/*
 * Wraps withLoadingFalse as a stateless function that maps a PresentationState.Loading to a
 * Loading value. Other types fail the cast.
 */
package tech.belvizo.semester.presentation.ui;

import kotlin.jvm.functions.Function1;

public final class SetUpPdfReaderFinishedFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        PresentationState.Loading withLoadingFalse;
        withLoadingFalse = PresentationViewModel$setUpPdfReader$1.withLoadingFalse((PresentationState.Loading) obj);
        return withLoadingFalse;
    }
}
