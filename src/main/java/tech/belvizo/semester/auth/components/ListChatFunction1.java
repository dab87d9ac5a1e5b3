/*
 * Routes a one-argument call to one of three functions by an integer variant, pairing the captured
 * target with the incoming argument.
 */
package tech.belvizo.semester.auth.components;

import H0.o0_2;

import Y0.E_2;

import Yc.Function1;

import java.util.List;

import tech.belvizo.semester.chat.ui.components.ChatEntrySectionKt;
import tech.belvizo.semester.games.ui.LearningGameViewModel;
import tech.belvizo.semester.games.ui.QuizPageUiState;

public final class ListChatFunction1 implements Function1 {
    // selects which function the captured target and the argument are forwarded to
    public final int kind;
    public final Object target;

    /**
     * Variant 0 expects a Function1 target and a String argument. Variant 1 expects an o0_2 target
     * and an E_2 argument.
     */
    public ListChatFunction1(Object object, int variant) {
        this.kind = variant;
        this.target = object;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                return FieldsKt.lastNameValueChanged((Function1) target, (String) arg);
            }
            case 1: {
                return ChatEntrySectionKt.onFocusChanged((o0_2) target, (E_2) arg);
            }
            // Reached for any variant other than 0 and 1. The target is cast to a raw List, so
            // element types are not checked here.
            default: {
                return LearningGameViewModel.withLearningGames((List) target, (QuizPageUiState) arg);
            }
        }
    }
}
