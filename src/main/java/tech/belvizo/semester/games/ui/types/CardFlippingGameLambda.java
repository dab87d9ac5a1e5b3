/*
 * Bundles a MultipleChoiceQuizGameController with three state holders so that a later no-argument
 * invoke() can run CardFlippingGameUiKt.submitSelectedAnswer on them, passing the fields in
 * constructor order and returning that call's result unchanged.
 */
package tech.belvizo.semester.games.ui.types;

import H0.o0_2;
import H0.p1;

import Yc.a_2;

import tech.belvizo.semester.games.domain.game_controllers.MultipleChoiceQuizGameController;

public final class CardFlippingGameLambda implements a_2 {
    public final MultipleChoiceQuizGameController controller;
    public final p1 firstState;
    public final o0_2 secondState;
    public final o0_2 thirdState;

    public CardFlippingGameLambda(MultipleChoiceQuizGameController controller, o0_2 firstState, o0_2 secondState, o0_2 thirdState) {
        this.controller = controller;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        return CardFlippingGameUiKt.submitSelectedAnswer(this.controller, (o0_2) this.firstState, this.secondState, this.thirdState);
    }
}
