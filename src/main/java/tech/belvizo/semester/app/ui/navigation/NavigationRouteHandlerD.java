/*
 * Forwards one argument to one of four static targets picked by the stored index and returns their
 * result: a nullable string navigation argument type, a game route argument, a presentation ShowUi
 * update or a Cartesia request.
 */
package tech.belvizo.semester.app.ui.navigation;

import tech.belvizo.semester.games.ui.NavigationKt;
import tech.belvizo.semester.presentation.ui.PresentationState;
import tech.belvizo.semester.presentation.ui.PresentationViewModel;
import tech.belvizo.semester.tts.data.cartesia.CartesiaTTS;

public final class NavigationRouteHandlerD implements Yc.l_2 {
    // Selects which target this callback forwards to.
    public final int switchIndex;

    public NavigationRouteHandlerD(int switchIndex) {
        this.switchIndex = switchIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 and 1 both cast to i4.h_2, so mixing up those two indexes throws nothing and
        // silently applies the other setup.
        switch (this.switchIndex) {
            case 0:
                return AppNavigationKt.applyNullableStringArgType((i4.h_2) obj);
            case 1:
                return NavigationKt.configureGameRouteArgument((i4.h_2) obj);
            case 2:
                return PresentationViewModel.updateShowUiState((PresentationState.ShowUi) obj);
            default:
                return CartesiaTTS.configureCartesiaRequest((mb.f_2.b_2) obj);
        }
    }
}
