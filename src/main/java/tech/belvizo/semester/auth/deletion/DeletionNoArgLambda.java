/*
 * Binds one l_2 state to a zero-argument invoke and returns that call's result. Variant 0 runs
 * navigateBackToLogIn and any other variant runs onTryPdfFeatureClicked.
 */
package tech.belvizo.semester.auth.deletion;

import Yc.a_2;

import i4.l_2;

import tech.belvizo.semester.profile.ui.onboarding.components.AskUserToTryPdfFeatureKt;

public final class DeletionNoArgLambda implements a_2 {
    // Selects which function is invoked
    public final int variant;
    public final l_2 state;

    public DeletionNoArgLambda(l_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object object;

        // Only 0 is matched explicitly, so any nonzero variant, negative included, takes the PDF
        // path.
        switch (variant) {
            case 0: {
                object = AccountDeletionUiKt.navigateBackToLogIn(state);
                break;
            }
            default: {
                object = AskUserToTryPdfFeatureKt.onTryPdfFeatureClicked(state);
            }
        }
        return object;
    }
}
