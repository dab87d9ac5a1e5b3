package tech.belvizo.semester.dashboard.components;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import onboarding.OnboardingHost;
import onboarding.OnboardingState;

import tech.belvizo.semester.dashboard.DashBoardViewModel;
import tech.belvizo.semester.pdf_reader.ui.components.MakeSemesterDefaultReaderKt;
import tech.belvizo.semester.profile.ui.ProfileScreenKt;
import tech.belvizo.semester.profile.ui.ProfileViewModel;
import tech.belvizo.semester.universities.ui.UniversityDetailsScreenKt;
import tech.belvizo.semester.universities.ui.UniversityDetailsViewModel;
import tech.belvizo.semester.universities.ui.components.UniversitiesPageOnboardingKt;

/**
 * Stands in for five composable calls of shape (Composer, Int) and picks one by kind. Each call
 * receives the two captured objects, the captured changed int, the Composer and the unboxed int.
 * Cases 0, 2 and 3 take a view model from first and a navigation or onboarding object from second.
 * Case 4 passes second on uncast, as a plain Object.
 */
public final class DashBoardComponentLambda implements Function2 {
    // Selects which of the merged composable lambdas this instance runs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * Arguments come in the order changed, first, second, kind. Unlike the other constructor, this
     * one lets the caller choose any kind.
     */
    public DashBoardComponentLambda(int changed, Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Object captured = this.first;
        Composer composer = (Composer) composerValue;
        int intValue = ((Integer) changedValue).intValue();
        // Any kind above 3, or any negative kind, reaches the onboarding branch.
        switch (this.kind) {
            case 0:
                return JoinUniversityBannerKt.a((NavController) this.second, (DashBoardViewModel) captured, this.changed, composer, intValue);
            case 1:
                return MakeSemesterDefaultReaderKt.l((Function0) captured, (Function0) this.second, this.changed, composer, intValue);
            case 2:
                return ProfileScreenKt.d((NavController) this.second, (ProfileViewModel) captured, this.changed, composer, intValue);
            case 3:
                return UniversityDetailsScreenKt.c((UniversityDetailsViewModel) captured, (OnboardingState) this.second, this.changed, composer, intValue);
            default:
                return UniversitiesPageOnboardingKt.b((OnboardingHost) captured, this.second, this.changed, composer, intValue);
        }
    }

    /**
     * Fixes kind at 2. It stores the NavController in second and the view model in first, which
     * matches the slots that case 2 reads when it calls ProfileScreenKt.d.
     */
    public DashBoardComponentLambda(NavController navController, ProfileViewModel profileViewModel, int changed) {
        this.kind = 2;
        this.second = navController;
        this.first = profileViewModel;
        this.changed = changed;
    }
}
