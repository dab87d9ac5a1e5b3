/*
 * Captures everything TrueFalseQuizUiKt.populateSwipeCards needs besides its scope: the item list,
 * a TrueOrFalseQuizController, a k0_2 cards state, three state holders, an Android Context and a
 * flag. A one-argument invoke() casts its argument to LazySwipeCardsScope and passes it last,
 * after the fields in constructor order.
 */
package tech.belvizo.semester.games.ui.types;

import H0.k0_2;
import H0.o0_2;
import H0.p1;

import Yc.l_2;

import android.content.Context;

import tech.belvizo.semester.app.ui.components.swipecards.LazySwipeCardsScope;
import tech.belvizo.semester.games.domain.game_controllers.TrueOrFalseQuizController;

public final class TrueFalseQuizSwipeLambda implements l_2 {
    public final R0.t_2 items;
    public final TrueOrFalseQuizController controller;
    public final k0_2 cardsState;
    public final o0_2 firstState;
    public final Context context;
    public final boolean flag;
    public final p1 secondState;
    public final p1 thirdState;

    /**
     * thirdState arrives as o0_2 but is held as p1; because only this constructor sets the final
     * field, the cast back in invoke() cannot fail.
     */
    public TrueFalseQuizSwipeLambda(R0.t_2 items, TrueOrFalseQuizController controller, k0_2 cardsState, o0_2 firstState, Context context, boolean flag, p1 secondState, o0_2 thirdState) {
        this.items = items;
        this.controller = controller;
        this.cardsState = cardsState;
        this.firstState = firstState;
        this.context = context;
        this.flag = flag;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke(Object rawScope) {
        LazySwipeCardsScope populateSwipeCards = (LazySwipeCardsScope) rawScope;
        return TrueFalseQuizUiKt.populateSwipeCards(this.items, this.controller, this.cardsState, this.firstState, this.context, this.flag, this.secondState, (o0_2) this.thirdState, populateSwipeCards);
    }
}
