/*
 * Forwards one argument to one of four static targets picked by the stored index and returns their
 * result: a double navigation argument type, an Algolia builder, share document state or
 * post-registration onboarding state.
 */
package tech.belvizo.semester.app.ui.navigation;

import tech.belvizo.semester.core.data.algolia.AlgoliaExtensionsKt;
import tech.belvizo.semester.pdf_reader.ui.components.share.ShareDocumentViewModel;
import tech.belvizo.semester.pdf_reader.ui.components.share.ShareDocumentViewModelState;
import tech.belvizo.semester.profile.ui.onboarding.NewUserOnBoardingViewModel;
import tech.belvizo.semester.profile.ui.onboarding.PostRegistrationUiState;

public final class NavigationRouteHandlerI implements Yc.l_2 {
    // Selects which target this callback forwards to.
    public final int switchIndex;

    public NavigationRouteHandlerI(int switchIndex) {
        this.switchIndex = switchIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        // Indexes other than 0 to 2 reach the onboarding update; an argument of the wrong class
        // for the chosen case throws ClassCastException.
        switch (this.switchIndex) {
            case 0:
                return AppNavigationKt.applyDoubleArgType((i4.h_2) obj);
            case 1:
                return AlgoliaExtensionsKt.configureAlgoliaBuilder((Qe.f_2) obj);
            case 2:
                return ShareDocumentViewModel.updateShareState((ShareDocumentViewModelState) obj);
            default:
                return NewUserOnBoardingViewModel.updatePostRegistrationState((PostRegistrationUiState) obj);
        }
    }
}
