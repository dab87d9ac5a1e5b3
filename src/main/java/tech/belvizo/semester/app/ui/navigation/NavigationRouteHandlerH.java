/*
 * Forwards one argument to one of seven static targets picked by the stored index and returns
 * their result: an int navigation argument type, chat state, learning game advance, two PDF view
 * state handlers, presentation state and an OpenAI request builder.
 */
package tech.belvizo.semester.app.ui.navigation;

import tech.belvizo.semester.chat.ui.ChatState;
import tech.belvizo.semester.chat.ui.ChatUiManagerImpl;
import tech.belvizo.semester.games.domain.entities.LearningGameState;
import tech.belvizo.semester.games.domain.game_controllers.LearningGameController;
import tech.belvizo.semester.pdf_reader.ui.PdfViewUiState;
import tech.belvizo.semester.pdf_reader.ui.components.PdfPageEventsKt;
import tech.belvizo.semester.pdf_reader.ui.components.toolbar.PdfScreenToolBarKt;
import tech.belvizo.semester.presentation.ui.PresentationState;
import tech.belvizo.semester.presentation.ui.PresentationViewModel;
import tech.belvizo.semester.tts.data.openai.OpenAiTTS;

public final class NavigationRouteHandlerH implements Yc.l_2 {
    // Selects which target this callback forwards to.
    public final int switchIndex;

    public NavigationRouteHandlerH(int switchIndex) {
        this.switchIndex = switchIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 3 and 4 both cast to PdfViewUiState, so confusing those indexes raises no error
        // but swaps the page-events update and the toolbar mapping; case 5 accepts any
        // PresentationState, and indexes outside 0 to 5 reach the OpenAI call.
        switch (this.switchIndex) {
            case 0:
                return AppNavigationKt.applyIntArgType((i4.h_2) obj);
            case 1:
                return ChatUiManagerImpl.updateChatState((ChatState) obj);
            case 2:
                return LearningGameController.advanceGameState((LearningGameState) obj);
            case 3:
                return PdfPageEventsKt.updatePageEventsState((PdfViewUiState) obj);
            case 4:
                return PdfScreenToolBarKt.mapToolBarState((PdfViewUiState) obj);
            case 5:
                return PresentationViewModel.updatePresentationState((PresentationState) obj);
            default:
                return OpenAiTTS.configureOpenAiRequestBuilder((Qe.f_2) obj);
        }
    }
}
