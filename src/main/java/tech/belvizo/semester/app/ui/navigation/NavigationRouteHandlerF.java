/*
 * Forwards one argument to one of eight static targets picked by the stored index and returns
 * their result, covering navigation and game route arguments, Integer-based offsets and share
 * ability, PDF screen state, an OpenAI HTTP config and an AudioPlayer.PlayerState update.
 */
package tech.belvizo.semester.app.ui.navigation;

import jb.V_2;

import tech.belvizo.semester.chat.ui.components.AiChatMessageLayoutKt;
import tech.belvizo.semester.document.domain.usecases.DocumentShareAbilityUseCase;
import tech.belvizo.semester.games.ui.NavigationKt;
import tech.belvizo.semester.games.ui.events.WrongAnswerEventUiKt;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenKt;
import tech.belvizo.semester.pdf_reader.ui.PdfViewUiState;
import tech.belvizo.semester.tts.data.openai.OpenAiTTS;
import tech.belvizo.semester.utils.AudioPlayer;

public final class NavigationRouteHandlerF implements Yc.l_2 {
    // Selects which target this callback forwards to.
    public final int switchIndex;

    public NavigationRouteHandlerF(int switchIndex) {
        this.switchIndex = switchIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 1, 2 and 4 all cast to Integer and cases 0 and 3 both cast to i4.h_2, so a wrong
        // index among those throws nothing and quietly calls the other target; indexes above 6 or
        // below 0 reach the AudioPlayer update.
        switch (this.switchIndex) {
            case 0:
                return AppNavigationKt.applyBoolArgType((i4.h_2) obj);
            case 1:
                return AiChatMessageLayoutKt.computeChatMessageOffset((Integer) obj);
            case 2:
                return DocumentShareAbilityUseCase.mapShareAbility((Integer) obj);
            case 3:
                return NavigationKt.configureGameRouteExtraArgument((i4.h_2) obj);
            case 4:
                return WrongAnswerEventUiKt.computeWrongAnswerOffset((Integer) obj);
            case 5:
                return PdfScreenKt.updatePdfScreenState((PdfViewUiState) obj);
            case 6:
                return OpenAiTTS.configureOpenAiHttpConfig((V_2.a_2) obj);
            default:
                return AudioPlayer.updatePlayerState((AudioPlayer.PlayerState) obj);
        }
    }
}
