/*
 * Supplies the fully qualified NewUserOnBoardingViewModel class name as a string key; the private
 * constructor blocks instantiation.
 */
package tech.belvizo.semester.profile.ui.onboarding;

public final class NewUserOnBoardingViewModel_HiltModules$KeyModule {
    private NewUserOnBoardingViewModel_HiltModules$KeyModule() {
    }

    public static String provide() {
        return "tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel";
    }
}
