/*
 * Wraps withLoadingStarted as a one-argument function from a PresentationState.Loading to another
 * Loading. Other inputs fail the cast.
 */
package tech.belvizo.semester.presentation.ui;

import kotlin.jvm.functions.Function1;

public final class SendQuestionReplyFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        PresentationState.Loading withLoadingStarted;
        withLoadingStarted = PresentationViewModel$sendQuestionReply$1.withLoadingStarted((PresentationState.Loading) obj);
        return withLoadingStarted;
    }
}
