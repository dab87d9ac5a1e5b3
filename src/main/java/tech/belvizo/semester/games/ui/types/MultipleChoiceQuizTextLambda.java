/*
 * Binds one option string to an l_2 callback and an o0_2 state; the no-argument invoke() calls
 * MultipleChoiceQuizUiKt$MultipleChoiceQuizUi$1$3$1.selectOption with them, passing the option
 * last although the constructor takes it first.
 */
package tech.belvizo.semester.games.ui.types;

import H0.o0_2;

import Yc.a_2;
import Yc.l_2;

public final class MultipleChoiceQuizTextLambda implements a_2 {
    public final String option;
    public final l_2 onSelect;
    public final o0_2 state;

    public MultipleChoiceQuizTextLambda(String option, l_2 onSelect, o0_2 state) {
        this.option = option;
        this.onSelect = onSelect;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return MultipleChoiceQuizUiKt$MultipleChoiceQuizUi$1$3$1.selectOption(this.onSelect, this.state, this.option);
    }
}
