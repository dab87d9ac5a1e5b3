/*
 * Holds a navigation controller and, when invoked, passes it to either a registration page
 * navigation action or the tutors dashboard navigation action, chosen by index.
 */
package tech.belvizo.semester.auth.auth_page;

import Yc.a_2;

import i4.l_2;

import tech.belvizo.semester.tutors.ui.TutorsDashboardSectionKt;

// Dispatches to one of two navigation lambda bodies selected by index.
public final class RegistrationOrTutorsSupplier implements a_2 {
    public final int index;
    public final l_2 navController;

    public RegistrationOrTutorsSupplier(l_2 l_2, int i) {
        this.index = i;
        this.navController = l_2;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return RegistrationPageKt.registrationSecondaryNavigationAction(this.navController);
            // Any nonzero index routes to the tutors action.
            default:
                return TutorsDashboardSectionKt.tutorsNavigationAction(this.navController);
        }
    }
}
