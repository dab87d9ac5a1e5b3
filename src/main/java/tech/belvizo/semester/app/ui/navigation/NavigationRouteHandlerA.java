/*
 * Forwards one argument to one of six static targets, chosen by the int fixed at construction, and
 * returns that target's result unchanged; invoke is the only entry point and keeps no state
 * between calls.
 */
package tech.belvizo.semester.app.ui.navigation;

import N5.k;

import tech.belvizo.semester.games.domain.entities.LearningGameState;
import tech.belvizo.semester.games.domain.game_controllers.LearningGameController;
import tech.belvizo.semester.monetization.ui.PayWallLayoutKt;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;
import tech.belvizo.semester.pdf_reader.ui.PdfViewUiState;
import tech.belvizo.semester.tts.data.cartesia.CartesiaTTS;
import tech.belvizo.semester.tutors.ui.RoutesKt;

public final class NavigationRouteHandlerA implements Yc.l_2 {
    // Selects which target this callback forwards to.
    public final int switchIndex;

    public NavigationRouteHandlerA(int switchIndex) {
        this.switchIndex = switchIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts before calling, so the argument must fit the chosen index; index 4
        // expects a Qe.f_2, and any index outside 0 to 4, such as 9 or -1, takes the default
        // tutor-route call.
        switch (this.switchIndex) {
            case 0:
                return AppNavigationKt.applyFloatArgType((i4.h_2) obj);
            case 1:
                return LearningGameController.mapGameState((LearningGameState) obj);
            case 2:
                return PayWallLayoutKt.onPayWallResult((k) obj);
            case 3:
                return PdfScreenViewModel.updatePdfViewState((PdfViewUiState) obj);
            case 4:
                return CartesiaTTS.configureCartesiaBuilder((Qe.f_2) obj);
            default:
                return RoutesKt.configureTutorRouteArgument((i4.h_2) obj);
        }
    }
}
