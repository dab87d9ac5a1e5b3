/*
 * Defers a speaker selection. When invoked, it passes the captured provider (cast back to f_2),
 * ChatUiManager and TtsModel to selectSpeakerFromList and returns the result.
 */
package tech.belvizo.semester.tts.ui;

import Yc.a_2;

import se.J_2;

import tech.belvizo.semester.chat.ui.ChatUiManager;
import tech.belvizo.semester.tts.domain.models.TtsModel;

import xe.f_2;

public final class ChatConfigTtsModelSelectionLambda implements a_2 {
    public final J_2 provider;
    public final ChatUiManager chatUiManager;
    public final TtsModel model;

    /**
     * Stored as J_2 but only assigned from an f_2, so the cast in invoke holds.
     */
    public ChatConfigTtsModelSelectionLambda(f_2 provider, ChatUiManager chatUiManager, TtsModel model) {
        this.provider = provider;
        this.chatUiManager = chatUiManager;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        return ChatConfigTtsModelSelectionUiKt.selectSpeakerFromList((f_2) this.provider, this.chatUiManager, this.model);
    }
}
