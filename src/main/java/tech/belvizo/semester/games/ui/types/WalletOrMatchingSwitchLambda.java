/*
 * Wraps one target and a kind so that a no-argument call goes to MatchingQuizUiKt.sizeOfQuestions
 * with the target as R0.t_2 when kind is 0, or to WalletSectionKt.navigateToShop with it as i4.l_2
 * for any other kind; the constructor takes target before kind.
 */
package tech.belvizo.semester.games.ui.types;

import Yc.a_2;

import i4.l_2;

import tech.belvizo.semester.profile.ui.components.WalletSectionKt;

public final class WalletOrMatchingSwitchLambda implements a_2 {
    // Selects which call this instance forwards to.
    public final int kind;
    public final Object target;

    public WalletOrMatchingSwitchLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MatchingQuizUiKt.sizeOfQuestions((R0.t_2) this.target);
            default:
                return WalletSectionKt.navigateToShop((l_2) this.target);
        }
    }
}
