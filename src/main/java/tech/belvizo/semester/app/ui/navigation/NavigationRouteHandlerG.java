/*
 * Forwards one argument to one of seven static targets picked by the stored index and returns
 * their result. The targets cover a char navigation argument type, course details loading items,
 * the next learning game state, PDF toolbar state, the presentation chat sheet, an OpenAI builder
 * and an AudioPlayer.PlayerState transform.
 */
package tech.belvizo.semester.app.ui.navigation;

import m0.A_2;

import tech.belvizo.semester.course.ui.components.CourseDetailsLayoutLoadingKt;
import tech.belvizo.semester.games.domain.entities.LearningGameState;
import tech.belvizo.semester.games.domain.game_controllers.LearningGameController;
import tech.belvizo.semester.pdf_reader.ui.PdfViewUiState;
import tech.belvizo.semester.pdf_reader.ui.components.toolbar.PdfScreenToolBarKt;
import tech.belvizo.semester.presentation.ui.PresentationState;
import tech.belvizo.semester.presentation.ui.components.PresentationChatBottomSheetKt;
import tech.belvizo.semester.tts.data.openai.OpenAiTTS;
import tech.belvizo.semester.utils.AudioPlayer;

public final class NavigationRouteHandlerG implements Yc.l_2 {
    // Selects which target this callback forwards to.
    public final int switchIndex;

    public NavigationRouteHandlerG(int switchIndex) {
        this.switchIndex = switchIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 4 casts to the PresentationState.ShowUi subtype, so any other PresentationState
        // there throws ClassCastException; any index outside 0 to 5, such as 6 or -1, reaches the
        // AudioPlayer transform.
        switch (this.switchIndex) {
            case 0:
                return AppNavigationKt.applyCharArgType((i4.h_2) obj);
            case 1:
                return CourseDetailsLayoutLoadingKt.buildCourseDetailsLoadingItems((A_2) obj);
            case 2:
                return LearningGameController.nextGameState((LearningGameState) obj);
            case 3:
                return PdfScreenToolBarKt.updateToolBarState((PdfViewUiState) obj);
            case 4:
                return PresentationChatBottomSheetKt.updateChatBottomSheetState((PresentationState.ShowUi) obj);
            case 5:
                return OpenAiTTS.configureOpenAiBuilder((Qe.f_2) obj);
            default:
                return AudioPlayer.transformPlayerState((AudioPlayer.PlayerState) obj);
        }
    }
}
