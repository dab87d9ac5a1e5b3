/*
 * Dispatches a two-argument invoke to one of three UI functions by the variant set at
 * construction. Variant 0 goes to the camera permissions screen, 1 to the documents-often-read
 * onboarding step, and any other value to the socials section. Each target receives the stored
 * receiver, the stored changed value, the composer value and the unboxed int. The receiver is held
 * as Object and cast per branch to a_2, NewUserOnBoardingViewModel or Socials, so whoever
 * constructs the object must pair the variant with a receiver of the right type.
 */
package tech.belvizo.semester.camera;

import H0.j_2;

import Yc.a_2;
import Yc.p_2;

import tech.belvizo.semester.core.data.models.Socials;
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel;
import tech.belvizo.semester.profile.ui.onboarding.components.AskDocumentsUserOftenReadsKt;
import tech.belvizo.semester.universities.ui.components.UniversityResearchAgentUisKt;

public final class CameraOnboardingLambda implements p_2 {
    /**
     * Fixed at construction and forwarded unchanged; only the last int varies per call.
     */
    public final int changed;
    // Selects which composable is invoked
    public final int variant;
    public final Object receiver;

    public CameraOnboardingLambda(int changed, int variant, Object receiver) {
        this.variant = variant;
        this.receiver = receiver;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        j_2 $composer;

        switch (variant) {
            case 0: {
                int i = (Integer) changedValue;
                $composer = (j_2) composerValue;
                return CameraPermissionsNeededScreenKt.invokeCameraPermissionsNeededScreen(
                        (a_2) receiver,
                        changed,
                        $composer,
                        i
                );
            }
            case 1: {
                int i = (Integer) changedValue;
                $composer = (j_2) composerValue;
                return AskDocumentsUserOftenReadsKt.updateAskDocumentsUserOftenReads(
                        (NewUserOnBoardingViewModel) receiver,
                        changed,
                        $composer,
                        i
                );
            }
            default: {
                int i = (Integer) changedValue;
                $composer = (j_2) composerValue;
                return UniversityResearchAgentUisKt.showSocialsSection(
                        (Socials) receiver,
                        changed,
                        $composer,
                        i
                );
            }
        }
    }
}
