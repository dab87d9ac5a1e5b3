/*
 * Supplies the fully qualified ProfileViewModel class name as a string key; the private
 * constructor blocks instantiation.
 */
package tech.belvizo.semester.profile.ui;

public final class ProfileViewModel_HiltModules$KeyModule {
    private ProfileViewModel_HiltModules$KeyModule() {
    }

    public static String provide() {
        return "tech.belvizo.semester.profile.ui.ProfileViewModel";
    }
}
