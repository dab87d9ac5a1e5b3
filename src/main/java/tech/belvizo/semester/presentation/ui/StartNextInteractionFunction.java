/*
 * Wraps withStatusCompleted as a stateless one-argument function over PresentationInteraction
 * rather than PresentationState. It returns the PresentationInteraction that call produces.
 */
package tech.belvizo.semester.presentation.ui;

import tech.belvizo.semester.presentation.domain.models.PresentationInteraction;

import kotlin.jvm.functions.Function1;

public final class StartNextInteractionFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        PresentationInteraction withStatusCompleted;
        withStatusCompleted = PresentationViewModel$startNextInteraction$1.withStatusCompleted((PresentationInteraction) obj);
        return withStatusCompleted;
    }
}
