/*
 * Forwards one argument to one of five static targets chosen by the stored index and returns their
 * result; the cases cover a short navigation argument type, a Float conversion for LLM details,
 * game and presentation state updates, and a Cartesia client plugin.
 */
package tech.belvizo.semester.app.ui.navigation;

import tech.belvizo.semester.chat.ui.components.LLMDetailsLayoutKt;
import tech.belvizo.semester.games.domain.entities.LearningGameState;
import tech.belvizo.semester.games.domain.game_controllers.LearningGameController;
import tech.belvizo.semester.presentation.ui.PresentationState;
import tech.belvizo.semester.presentation.ui.PresentationViewModel;
import tech.belvizo.semester.tts.data.cartesia.CartesiaTTS;

public final class NavigationRouteHandlerB implements Yc.l_2 {
    // Selects which target this callback forwards to.
    public final int switchIndex;

    public NavigationRouteHandlerB(int switchIndex) {
        this.switchIndex = switchIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        // A mismatched argument throws ClassCastException at the case's cast; indexes other than 0
        // to 3 all reach the Cartesia plugin call.
        switch (this.switchIndex) {
            case 0:
                return AppNavigationKt.applyShortArgType((i4.h_2) obj);
            case 1:
                return LLMDetailsLayoutKt.convertLlmDetailsValue((Float) obj);
            case 2:
                return LearningGameController.updateGameState((LearningGameState) obj);
            case 3:
                return PresentationViewModel.updateLoadingState((PresentationState.Loading) obj);
            default:
                return CartesiaTTS.configureCartesiaClientPlugin((lb.b_2.a_2) obj);
        }
    }
}
