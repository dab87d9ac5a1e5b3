/*
 * Forwards a two-argument call, together with two stored objects and changedBits, to one of three
 * UI functions chosen by kind. Kind 0 draws the insufficient coins event from an i4.l_2 and a
 * User. Kind 1 draws the coin packages grid from a List and a Yc.l_2. Any other kind draws the
 * profile info header from an i4.l_2 and a ProfileViewModel.
 */
package tech.belvizo.semester.app.ui.events;

import java.util.List;

import tech.belvizo.semester.core.data.models.User;
import tech.belvizo.semester.monetization.ui.components.CoinPackagesGridKt;
import tech.belvizo.semester.profile.ui.ProfileViewModel;
import tech.belvizo.semester.profile.ui.components.ProfileInfoHeaderKt;

public final class InsufficientCoinsEventLambda implements Yc.p_2 {
    // Selects which of the merged lambdas this instance runs.
    public final int kind;
    public final int changedBits;
    public final Object captured;
    public final Object extra;

    /**
     * kind is the last parameter here, while changedBits is the first. Both are ints, so a swapped
     * call compiles and picks the wrong branch.
     */
    public InsufficientCoinsEventLambda(int changedBits, Object captured, Object extra, int kind) {
        this.kind = kind;
        this.captured = captured;
        this.extra = extra;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        int kind = this.kind;
        H0.j_2 $this$Layout = (H0.j_2) composer;
        int $force = ((Integer) force).intValue();
        switch (kind) {
            case 0:
                return InsufficientCoinsEventUiKt.recomposeInsufficientCoinsEventUi((i4.l_2) this.captured, (User) this.extra, this.changedBits, $this$Layout, $force);
            case 1:
                // The cast to a raw List does not check element types, so a wrongly typed element
                // only fails where the grid reads it.
                return CoinPackagesGridKt.renderCoinPackagesGrid((List) this.captured, (Yc.l_2) this.extra, this.changedBits, $this$Layout, $force);
            default:
                return ProfileInfoHeaderKt.invokeProfileInfoHeader((i4.l_2) this.captured, (ProfileViewModel) this.extra, this.changedBits, $this$Layout, $force);
        }
    }
}
