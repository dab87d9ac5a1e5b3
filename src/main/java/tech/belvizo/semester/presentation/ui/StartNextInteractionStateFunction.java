/*
 * Wraps withInteractionShownIncremented as a stateless one-argument function from one
 * PresentationState to the next. A non-PresentationState argument fails the cast.
 */
package tech.belvizo.semester.presentation.ui;

import kotlin.jvm.functions.Function1;

public final class StartNextInteractionStateFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        PresentationState withInteractionShownIncremented;
        withInteractionShownIncremented = PresentationViewModel$startNextInteraction$1.withInteractionShownIncremented((PresentationState) obj);
        return withInteractionShownIncremented;
    }
}
