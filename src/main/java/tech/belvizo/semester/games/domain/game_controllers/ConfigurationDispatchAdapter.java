/*
 * Single-argument function object holding a captured value and an integer mode. On each call it
 * forwards both to one of three static helpers spread across the games, PDF toolbar and tutor chat
 * code.
 */
package tech.belvizo.semester.games.domain.game_controllers;

import Yc.l_2;

import android.content.Context;

import g.a_2;

import tech.belvizo.semester.chat.ui.ChatState;
import tech.belvizo.semester.games.domain.entities.GameQuestion;
import tech.belvizo.semester.llm.data.LanguageModel;
import tech.belvizo.semester.pdf_reader.ui.components.toolbar.PdfScreenToolBarKt;
import tech.belvizo.semester.tutors.ui.ChatConfigurationUiKt;

// The mode chosen at construction selects how the captured value is applied.
public final class ConfigurationDispatchAdapter implements l_2 {
    public final int mode;
    public final Object value;

    /**
     * The value comes before the mode here, the reverse of AnswerDispatchAdapter's constructor.
     */
    public ConfigurationDispatchAdapter(Object obj, int i) {
        this.mode = i;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.mode;
        Object obj = this.value;
        Object obj2 = value;
        // Mode 0 expects a String value and a GameQuestion argument. Mode 1 expects a Context and
        // an a_2. Any other mode expects a LanguageModel and a ChatState. Wrong types throw
        // ClassCastException.
        switch (i) {
            case 0:
                return FillInTheBlanksGameController.markAnswered((String) obj, (GameQuestion) obj2);
            case 1:
                return PdfScreenToolBarKt.showDeleteToast((Context) obj, (a_2) obj2);
            default:
                return ChatConfigurationUiKt.withSelectedLlm((LanguageModel) obj, (ChatState) obj2);
        }
    }
}
