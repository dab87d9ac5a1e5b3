/*
 * Replays one of two composable calls with five captured arguments plus the composer and flags
 * passed to invoke. Index 0 runs the app's navigation setup with an H_2, a Route and FirebaseAuth;
 * any other index restarts the university details onboarding page with the same slots cast to
 * other types.
 */
package tech.belvizo.semester.app.ui.navigation;

import H0.j_2;

import Yc.r_2;

import com.google.firebase.auth.FirebaseAuth;

import i4.H_2;

import tech.belvizo.semester.universities.ui.UniversityDetailsViewModel;
import tech.belvizo.semester.universities.ui.components.UniversityDetailsPageOnBoardingKt;

public final class NavigationScreenBuilderE implements Yc.p_2 {
    // Selects which composable this callback restarts.
    public final int switchIndex;
    /**
     * The three object slots are typed only at call time, so their runtime classes must fit the
     * branch chosen by switchIndex.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int intArgOne;
    public final int intArgTwo;

    public NavigationScreenBuilderE(Object firstArg, Object secondArg, Object thirdArg, int intArgOne, int intArgTwo, int switchIndex) {
        this.switchIndex = switchIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.intArgOne = intArgOne;
        this.intArgTwo = intArgTwo;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        j_2 composer = (j_2) composerObj;
        // Unboxing throws NullPointerException if flags is null.
        int flags = ((Integer) flagsObj).intValue();
        switch (this.switchIndex) {
            case 0:
                return AppNavigationKt.navigationSetupScoped((H_2) firstArg, (Route) secondArg, (FirebaseAuth) thirdArg, intArgOne, intArgTwo, composer, flags);
            default:
                return UniversityDetailsPageOnBoardingKt.restartUniversityDetailsPageOnBoarding((androidx.compose.ui.e_2) firstArg, (UniversityDetailsViewModel) secondArg, (r_2) thirdArg, intArgOne, intArgTwo, composer, flags);
        }
    }
}
