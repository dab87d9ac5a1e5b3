/*
 * Serves two unrelated two-argument call sites through one class. The first constructor records
 * kind 0 with a GameQuestion and two l_2 objects for
 * MultipleChoiceQuizUiKt.invokeMultipleChoiceQuizUi; the second records kind 1 with a modifier, a
 * RewardItem and an a_2 callback for RewardItemLayoutKt.rewardItemLayoutUpdate. The generic first,
 * second and callback fields hold whichever objects the chosen constructor got, and invoke() casts
 * them back by kind before forwarding them with flag, changed, defaultFlags and its own two
 * arguments.
 */
package tech.belvizo.semester.games.ui.types;

import H0.j_2;

import Yc.a_2;
import Yc.l_2;
import Yc.p_2;

import tech.belvizo.semester.games.domain.entities.GameQuestion;
import tech.belvizo.semester.monetization.data.models.RewardItem;
import tech.belvizo.semester.monetization.ui.components.RewardItemLayoutKt;

public final class MultipleChoiceQuizItemLambda implements p_2 {
    // Selects which composable this instance restarts.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Kc.f_2 callback;
    public final boolean flag;
    public final int changed;
    public final int defaultFlags;

    /**
     * Sets kind to 0; second and callback must both be l_2 here, since invoke() casts both to l_2
     * on this path.
     */
    public MultipleChoiceQuizItemLambda(GameQuestion question, boolean flag, l_2 second, l_2 callback, int changed, int defaultFlags) {
        this.kind = 0;
        this.first = question;
        this.flag = flag;
        this.second = second;
        this.callback = callback;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    public MultipleChoiceQuizItemLambda(androidx.compose.ui.e_2 modifier, RewardItem rewardItem, a_2 callback, boolean flag, int changed, int defaultFlags) {
        this.kind = 1;
        this.first = modifier;
        this.second = rewardItem;
        this.callback = callback;
        this.flag = flag;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawFlags) {
        switch (this.kind) {
            case 0:
                j_2 composer = (j_2) rawComposer;
                return MultipleChoiceQuizUiKt.invokeMultipleChoiceQuizUi((GameQuestion) this.first, this.flag, (l_2) this.second, (l_2) this.callback, this.changed, this.defaultFlags, composer, ((Integer) rawFlags).intValue());
            // Reached only for kind 1, the sole other value the constructors set.
            default:
                j_2 composer2 = (j_2) rawComposer;
                return RewardItemLayoutKt.rewardItemLayoutUpdate((androidx.compose.ui.e_2) this.first, (RewardItem) this.second, (a_2) this.callback, this.flag, this.changed, this.defaultFlags, composer2, ((Integer) rawFlags).intValue());
        }
    }
}
