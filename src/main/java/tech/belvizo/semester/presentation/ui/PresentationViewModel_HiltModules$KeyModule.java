/*
 * Supplies the fully qualified PresentationViewModel class name as a string key. The private
 * constructor prevents instances.
 */
package tech.belvizo.semester.presentation.ui;

public final class PresentationViewModel_HiltModules$KeyModule {
    private PresentationViewModel_HiltModules$KeyModule() {
    }

    public static String provide() {
        return "tech.belvizo.semester.presentation.ui.PresentationViewModel";
    }
}
