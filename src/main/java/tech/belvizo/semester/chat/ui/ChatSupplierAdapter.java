/*
 * Binds one captured object and a kind code so that a no-argument invoke can call one of two
 * static helpers. Kind 0 expects a ChatScreenViewModel. Any other kind expects an i4.l_2 for the
 * chats list helper.
 */
package tech.belvizo.semester.chat.ui;

import Yc.a_2;

import i4.l_2;

public final class ChatSupplierAdapter implements a_2 {
    public final int kind;

    public final Object captured;

    public ChatSupplierAdapter(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    // The kind chosen at construction selects which callback runs.
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object captured = this.captured;
        switch (kind) {
            case 0:
                return ChatScreenViewModel$loadInterstitialAd$1.onInterstitialRetry$lambda$4$lambda$1((ChatScreenViewModel) captured);
            // Reached for every kind except 0, so captured must be an i4.l_2 here. A non-null
            // object of another type throws ClassCastException.
            default:
                return ChatsListScreenKt.chatCardData$lambda$3$lambda$1((l_2) captured);
        }
    }
}
