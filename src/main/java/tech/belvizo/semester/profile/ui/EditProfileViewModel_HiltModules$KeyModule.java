/*
 * Supplies the fully qualified EditProfileViewModel class name as a string key; the private
 * constructor blocks instantiation.
 */
package tech.belvizo.semester.profile.ui;

public final class EditProfileViewModel_HiltModules$KeyModule {
    private EditProfileViewModel_HiltModules$KeyModule() {
    }

    public static String provide() {
        return "tech.belvizo.semester.profile.ui.EditProfileViewModel";
    }
}
