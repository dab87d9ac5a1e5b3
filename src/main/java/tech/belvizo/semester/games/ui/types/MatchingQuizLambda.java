/*
 * Captures two R0.t_2 lists, each paired with a b_2 object, plus a
 * MultipleChoiceQuizGameController and an o0_2 state. The no-argument invoke() hands all six to
 * MatchingQuizUiKt.selectAnswer in constructor order and returns its result.
 */
package tech.belvizo.semester.games.ui.types;

import H0.o0_2;
import H0.p1;

import Yc.a_2;

import n0.P_2;
import n0.b_2;

import tech.belvizo.semester.games.domain.game_controllers.MultipleChoiceQuizGameController;

public final class MatchingQuizLambda implements a_2 {
    public final R0.t_2 firstList;
    public final P_2 firstPagerState;
    public final R0.t_2 secondList;
    public final P_2 secondPagerState;
    public final MultipleChoiceQuizGameController controller;
    public final p1 state;

    /**
     * The pager arguments are stored as P_2 and the state as p1, but the fields are final and set
     * only here from b_2 and o0_2 values, so the casts back in invoke() always succeed.
     */
    public MatchingQuizLambda(R0.t_2 firstList, b_2 firstPagerState, R0.t_2 secondList, b_2 secondPagerState, MultipleChoiceQuizGameController controller, o0_2 state) {
        this.firstList = firstList;
        this.firstPagerState = firstPagerState;
        this.secondList = secondList;
        this.secondPagerState = secondPagerState;
        this.controller = controller;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return MatchingQuizUiKt.selectAnswer(this.firstList, (b_2) this.firstPagerState, this.secondList, (b_2) this.secondPagerState, this.controller, (o0_2) this.state);
    }
}
