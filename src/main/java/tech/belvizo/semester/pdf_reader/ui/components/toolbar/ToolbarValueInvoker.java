/*
 * Maps one value through one of three static functions chosen by variant. Variant 0 passes an
 * Integer to PdfScreenToolBarKt.negateToolBarPage. Variant 1 passes PresentationInteractionData to
 * mapInteractionData. Any other variant passes a UniversityDetailsUiState to mapUiState. The same
 * class therefore serves three unrelated callers, and each caller must supply the matching value
 * type.
 */
package tech.belvizo.semester.pdf_reader.ui.components.toolbar;

import Yc.l_2;

import tech.belvizo.semester.presentation.domain.models.PresentationInteractionData;
import tech.belvizo.semester.presentation.domain.usecases.GeneratePresentationInteractionsUseCase;
import tech.belvizo.semester.universities.ui.UniversityDetailsUiState;
import tech.belvizo.semester.universities.ui.UniversityDetailsViewModel;

public final class ToolbarValueInvoker implements l_2 {

    public final int variant;

    public ToolbarValueInvoker(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object value) {
        // Variant 0 passes the Integer still boxed, so unlike the other int-taking classes here,
        // no unboxing happens at this point.
        switch (this.variant) {
            case 0:
                return PdfScreenToolBarKt.negateToolBarPage((Integer) value);
            case 1:
                return GeneratePresentationInteractionsUseCase.mapInteractionData((PresentationInteractionData) value);
            default:
                return UniversityDetailsViewModel.mapUiState((UniversityDetailsUiState) value);
        }
    }
}
