/*
 * Wraps withLoadingTrue as a stateless function that takes and returns a
 * PresentationState.Loading. Other input types fail the cast.
 */
package tech.belvizo.semester.presentation.ui;

import kotlin.jvm.functions.Function1;

public final class SetUpPdfReaderLoadingFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        PresentationState.Loading withLoadingTrue;
        withLoadingTrue = PresentationViewModel$setUpPdfReader$1.withLoadingTrue((PresentationState.Loading) obj);
        return withLoadingTrue;
    }
}
