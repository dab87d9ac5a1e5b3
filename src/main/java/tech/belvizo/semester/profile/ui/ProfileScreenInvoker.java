/*
 * On invoke(), forwards the view model and the sheet state to ProfileScreenKt's nested
 * dismiss-action-sheet method and returns its result.
 */
package tech.belvizo.semester.profile.ui;

import H0.o0_2;
import H0.p1;

import Yc.a_2;

public final class ProfileScreenInvoker implements a_2 {
    public final ProfileViewModel viewModel;
    public final p1 sheetState;

    public ProfileScreenInvoker(ProfileViewModel viewModel, o0_2 sheetState) {
        this.viewModel = viewModel;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        // The field is typed p1, but the constructor only stores an o0_2, so this cast holds.
        o0_2 mutableState = (o0_2) this.sheetState;
        return ProfileScreenKt.dismissActionSheet$lambda$27$lambda$26$lambda$22$lambda$16$lambda$15(this.viewModel, mutableState);
    }
}
