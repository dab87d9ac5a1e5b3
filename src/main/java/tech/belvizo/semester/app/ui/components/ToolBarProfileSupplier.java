/*
 * Holds one navController and, on invoke(), passes it to ToolBarKt.navigateBack for kind 0 or to
 * ProfileInfoHeaderKt.navigateToEditProfile for every other kind.
 */
package tech.belvizo.semester.app.ui.components;

import i4.l_2;

import tech.belvizo.semester.profile.ui.components.ProfileInfoHeaderKt;

public final class ToolBarProfileSupplier implements Yc.a_2 {
    // Selects which wrapped call invoke() makes.
    public final int kind;
    public final l_2 navController;

    /**
     * Both kinds use the same stored navController, so only kind decides which navigation call
     * runs.
     */
    public ToolBarProfileSupplier(l_2 navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ToolBarKt.navigateBack(this.navController);
            default:
                return ProfileInfoHeaderKt.navigateToEditProfile(this.navController);
        }
    }
}
