/*
 * Keeps a single captured object and a case number. Invoke casts the capture to whatever the case
 * expects and passes it to an action in the registration, notes header, streak dialog,
 * presentation chat or university details code.
 */
package tech.belvizo.semester.auth.auth_page;

import H0.o0_2;

import Yc.a_2;

import i4.l_2;

import tech.belvizo.semester.course.ui.components.NotesHeaderKt;
import tech.belvizo.semester.dashboard.components.StreakDialogKt;
import tech.belvizo.semester.presentation.ui.PresentationViewModel;
import tech.belvizo.semester.presentation.ui.components.PresentationChatBottomSheetKt;
import tech.belvizo.semester.universities.ui.UniversityDetailsViewModel;
import tech.belvizo.semester.universities.ui.components.UniversityDetailsTopSectionKt;

// Dispatches to one of several no-argument lambda bodies selected by index; the captured value's type depends on the index.
public final class AuthScreenContentSupplier implements a_2 {
    public final int index;
    public final Object captured;

    /**
     * Capture comes first and index second; the type of obj is only checked when invoke casts it.
     */
    public AuthScreenContentSupplier(Object obj, int i) {
        this.index = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return RegistrationPageKt.registrationNavigationAction((l_2) this.captured);
            case 1:
                // Case 1 captures another a_2 and hands it on to the notes header action instead
                // of invoking it here.
                return NotesHeaderKt.notesHeaderAction((a_2) this.captured);
            case 2:
                return StreakDialogKt.streakDialogAction((o0_2) this.captured);
            case 3:
                return PresentationChatBottomSheetKt.presentationChatAction((PresentationViewModel) this.captured);
            // Indexes other than 0 to 3 all reach the university details action.
            default:
                return UniversityDetailsTopSectionKt.universityDetailsAction((UniversityDetailsViewModel) this.captured);
        }
    }
}
