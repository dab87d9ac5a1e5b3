/*
 * Runs one of two composable calls chosen by variant: 0 calls speakerImage, and any other value
 * calls walletSection. Both receive the stored flags plus the Composer and int passed in as the
 * two invoke arguments.
 */
package tech.belvizo.semester.presentation.ui;

import tech.belvizo.semester.profile.ui.ProfileViewModel;
import tech.belvizo.semester.profile.ui.components.WalletSectionKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PresentationScreenOrWalletFunction implements Function2 {
    // Picks which of the two wrapped composables runs.
    public final int variant;
    /**
     * Holds an i0.i_2 for variant 0 and a ProfileViewModel otherwise. The second field holds the
     * matching String or i4.l_2.
     */
    public final Object first;
    public final Object second;
    public final int flags;

    public PresentationScreenOrWalletFunction(int flags, Object obj, Object obj2, int variant) {
        this.variant = variant;
        this.first = obj;
        this.second = obj2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit speakerImage;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                speakerImage = PresentationScreenKt.speakerImage((i0.i_2) this.first, (String) this.second, this.flags, composer, intValue);
                return speakerImage;
            default:
                // The argument order differs from the first branch: second is passed before first
                // here.
                return WalletSectionKt.walletSection((i4.l_2) this.second, (ProfileViewModel) this.first, this.flags, composer, intValue);
        }
    }
}
