/*
 * A stateless one-argument adapter that routes the argument alone to one of eleven functions,
 * chosen by an integer variant. Nothing is captured besides the variant, so the argument must have
 * the type the selected branch casts to. A wrong pairing surfaces as ClassCastException, or
 * NullPointerException when a boxed value is null, only when invoke runs.
 */
package tech.belvizo.semester.auth.components;

import Yc.Function1;

import common.t_2;

import com.google.firebase.firestore.FirebaseFirestoreSettings;

import r0.m0_2;

import tech.belvizo.semester.chat.ui.components.ChatEntrySectionKt;
import tech.belvizo.semester.firebase.fire_store.FirestoreManager;
import tech.belvizo.semester.pdf_reader.ui.PdfScreenViewModel;
import tech.belvizo.semester.pdf_reader.ui.PdfViewUiState;
import tech.belvizo.semester.pdf_reader.ui.components.toolbar.PdfScreenToolBarKt;
import tech.belvizo.semester.presentation.ui.PresentationScreenKt;
import tech.belvizo.semester.presentation.ui.PresentationState;
import tech.belvizo.semester.presentation.ui.components.ExitPresentationBottomSheetKt;
import tech.belvizo.semester.profile.ui.onboarding.components.AppSimplifiesLearningKt;
import tech.belvizo.semester.profile.ui.onboarding.components.OnBoardingGradientPagerKt;
import tech.belvizo.semester.tts.ui.TtsAudioPlayerUIKt;
import tech.belvizo.semester.universities.ui.UniversitiesUiState;
import tech.belvizo.semester.universities.ui.UniversitiesViewModel;

public final class MultiTargetFunction1 implements Function1 {
    // selects which function the argument is forwarded to
    public final int kind;

    /**
     * Mapping by variant: 0 to FieldsKt with m0_2, 1 to ChatEntrySectionKt with t_2, 2 to the
     * Firestore settings builder, 3 to PdfScreenViewModel, 4 to the toolbar with a Boolean, 5 and
     * 6 to presentation state, 7 and 8 to onboarding with an Integer, 9 to the audio player with a
     * Float, and any other value to UniversitiesViewModel.
     */
    public MultiTargetFunction1(int variant) {
        this.kind = variant;
    }

    @Override
    // Yc.Function1
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                m0_2 scope = (m0_2) arg;
                return FieldsKt.nameFieldsKeyboardAction(scope);
            }
            case 1: {
                t_2 scope = (t_2) arg;
                return ChatEntrySectionKt.contentTransform(scope);
            }
            case 2: {
                FirebaseFirestoreSettings.Builder builder = (FirebaseFirestoreSettings.Builder) arg;
                // The static member is reached through the Companion instance, and the builder is
                // passed straight to it.
                return FirestoreManager.Companion.applySettings(builder);
            }
            case 3: {
                return PdfScreenViewModel.withUserLoadingState((PdfViewUiState) arg);
            }
            case 4: {
                // The Boolean, Integer and Float branches unbox their argument, so a null argument
                // throws NullPointerException before the callee runs.
                return PdfScreenToolBarKt.ignoreBoolean((Boolean) arg);
            }
            case 5: {
                return PresentationScreenKt.flipAutoPlay((PresentationState) arg);
            }
            case 6: {
                // The argument must be the nested PresentationState.ShowUi type, not
                // PresentationState itself as in variant 5.
                return ExitPresentationBottomSheetKt.resetShowUi((PresentationState.ShowUi) arg);
            }
            case 7: {
                return AppSimplifiesLearningKt.negateInt((Integer) arg);
            }
            case 8: {
                return OnBoardingGradientPagerKt.identityInt((Integer) arg);
            }
            case 9: {
                return TtsAudioPlayerUIKt.ignoreFloat((Float) arg);
            }
            default: {
                // Variants of 10 or more, and any negative ones, fall through to this branch.
                return UniversitiesViewModel.withAwaitingData((UniversitiesUiState) arg);
            }
        }
    }
}
