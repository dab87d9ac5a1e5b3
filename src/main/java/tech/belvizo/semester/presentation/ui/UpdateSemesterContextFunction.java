/*
 * Chooses by variant between updateInteraction, which maps a PresentationInteraction, and
 * loadingReset, which maps a PresentationState.Loading to a PresentationState.
 */
package tech.belvizo.semester.presentation.ui;

import tech.belvizo.semester.presentation.domain.models.PresentationInteraction;

import kotlin.jvm.functions.Function1;

public final class UpdateSemesterContextFunction implements Function1 {
    // Picks which of the two wrapped calls runs.
    public final int variant;

    public UpdateSemesterContextFunction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        PresentationState loadingReset;
        switch (this.variant) {
            case 0:
                return PresentationViewModel$updateSemesterContext$2.updateInteraction((PresentationInteraction) obj);
            // Every nonzero variant takes this branch, so the caller must then pass a Loading
            // state rather than an interaction.
            default:
                loadingReset = PresentationViewModel.loadingReset((PresentationState.Loading) obj);
                return loadingReset;
        }
    }
}
