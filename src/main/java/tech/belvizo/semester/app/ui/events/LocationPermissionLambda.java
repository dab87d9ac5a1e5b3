/*
 * Applies a one-argument call to the captured object, with the meaning chosen by kind. Kind 0
 * grants location permission through an AppViewModel, using the argument as a String. Kind 1
 * combines a captured List with a PdfViewUiState argument through
 * PdfScreenViewModel.withLearningGames. Any other kind navigates with an i4.l_2 and an L_2
 * argument.
 */
package tech.belvizo.semester.app.ui.events;

import i4.L_2;

import java.util.List;

import tech.belvizo.semester.app.ui.AppViewModel;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;
import tech.belvizo.semester.pdf_reader.ui.PdfViewUiState;
import tech.belvizo.semester.presentation.ui.components.ExitPresentationBottomSheetKt;

public final class LocationPermissionLambda implements Yc.l_2 {
    // Selects which of the merged lambdas this instance runs.
    public final int kind;
    public final Object captured;

    /**
     * Unlike most sibling classes, this constructor takes the captured object first and kind
     * second.
     */
    public LocationPermissionLambda(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                // A null argument passes the String cast, so the call receives null. A non-String
                // argument throws ClassCastException.
                return RequestLocationPermissionsAppEventKt.grantLocationPermission((AppViewModel) this.captured, (String) argument);
            case 1:
                return PdfScreenViewModel.withLearningGames((List) this.captured, (PdfViewUiState) argument);
            default:
                i4.l_2 navigator = (i4.l_2) this.captured;
                L_2 it = (L_2) argument;
                return ExitPresentationBottomSheetKt.navigateToGameScreen(navigator, it);
        }
    }
}
