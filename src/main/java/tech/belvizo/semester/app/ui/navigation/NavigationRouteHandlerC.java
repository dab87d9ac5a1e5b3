/*
 * Forwards one argument to one of four static targets chosen by the stored index (a byte
 * navigation argument type, a password field setup, a game state reduction or a Cartesia HTTP
 * config) and returns whatever that target returns.
 */
package tech.belvizo.semester.app.ui.navigation;

import jb.V_2;

import r0.m0_2;

import tech.belvizo.semester.auth.components.PasswordFieldsKt;
import tech.belvizo.semester.games.domain.entities.LearningGameState;
import tech.belvizo.semester.games.domain.game_controllers.LearningGameController;
import tech.belvizo.semester.tts.data.cartesia.CartesiaTTS;

public final class NavigationRouteHandlerC implements Yc.l_2 {
    // Selects which target this callback forwards to.
    public final int switchIndex;

    public NavigationRouteHandlerC(int switchIndex) {
        this.switchIndex = switchIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any index outside 0 to 2, for example 3 or 10, goes to the Cartesia HTTP config call.
        switch (this.switchIndex) {
            case 0:
                return AppNavigationKt.applyByteArgType((i4.h_2) obj);
            case 1:
                return PasswordFieldsKt.configurePasswordField((m0_2) obj);
            case 2:
                return LearningGameController.reduceGameState((LearningGameState) obj);
            default:
                return CartesiaTTS.configureCartesiaHttpConfig((V_2.a_2) obj);
        }
    }
}
