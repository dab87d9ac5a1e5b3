/*
 * Forwards a two-argument call to one of three layout functions chosen by kind: 0 for the daily
 * free coins pop-up, 1 for the jig-saw puzzle layout of a LearningGameViewModel, and any other
 * value for the new-user coin reward layout. Each target receives the captured object, the stored
 * changedBits, the first argument cast to H0.j_2 and the second argument unboxed to an int.
 */
package tech.belvizo.semester.app.ui.events;

import tech.belvizo.semester.games.ui.LearningGameViewModel;
import tech.belvizo.semester.games.ui.types.MatchingQuizUiKt;
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel;
import tech.belvizo.semester.profile.ui.onboarding.components.NewUserCoinRewardLayoutKt;

public final class DailyCoinsPopUpLambda implements Yc.p_2 {
    // Selects which of the merged lambdas this instance runs.
    public final int kind;
    public final int changedBits;
    public final Object captured;

    /**
     * changedBits comes before kind here. Both are ints, so swapping them still compiles but
     * silently selects a different branch.
     */
    public DailyCoinsPopUpLambda(int changedBits, int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        int kind = this.kind;
        H0.j_2 $this$Layout = (H0.j_2) composer;
        // The second argument must be an Integer. A null throws NullPointerException on unboxing,
        // and any other type throws ClassCastException.
        int $force = ((Integer) force).intValue();
        switch (kind) {
            case 0:
                return GetDailyFreeCoinsPopUpUiKt.recomposeGetDailyFreeCoinsPopUpUi((i4.l_2) this.captured, this.changedBits, $this$Layout, $force);
            case 1:
                return MatchingQuizUiKt.renderJigSawPuzzleLayout((LearningGameViewModel) this.captured, this.changedBits, $this$Layout, $force);
            default:
                return NewUserCoinRewardLayoutKt.renderNewUserCoinRewardLayout((NewUserOnBoardingViewModel) this.captured, this.changedBits, $this$Layout, $force);
        }
    }
}
