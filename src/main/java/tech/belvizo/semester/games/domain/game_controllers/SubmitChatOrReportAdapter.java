/*
 * Single-argument function object that, depending on mode, either attaches a captured ChatSession
 * to a GameQuestion or applies a captured GameReport to a LearningGameState.
 */
package tech.belvizo.semester.games.domain.game_controllers;

import Yc.l_2;

import tech.belvizo.semester.chat.data.models.ChatSession;
import tech.belvizo.semester.games.domain.entities.GameQuestion;
import tech.belvizo.semester.games.domain.entities.GameReport;
import tech.belvizo.semester.games.domain.entities.LearningGameState;

// The mode chosen at construction selects how the captured value is applied.
public final class SubmitChatOrReportAdapter implements l_2 {
    public final int mode;
    public final Object value;

    /**
     * The value's required type depends on the mode: a ChatSession for 0, a GameReport otherwise.
     */
    public SubmitChatOrReportAdapter(Object obj, int i) {
        this.mode = i;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.mode;
        Object obj = this.value;
        Object obj2 = value;
        // For example, mode 0 with session s applied to question q returns withChatSessionId(s,
        // q). Any other mode with report r applied to state st returns applyReport(r, st).
        // Mismatched types throw ClassCastException.
        switch (i) {
            case 0:
                return OpenEndedQuestionsGameController$submitAnswer$2$2.withChatSessionId((ChatSession) obj, (GameQuestion) obj2);
            default:
                return LearningGameController.applyReport((GameReport) obj, (LearningGameState) obj2);
        }
    }
}
