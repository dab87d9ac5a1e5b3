/*
 * Supplies the fully qualified AppViewModel class name as a constant string through a static
 * method.
 */
package tech.belvizo.semester.app.ui;

public final class AppViewModel_HiltModules$KeyModule {
    private AppViewModel_HiltModules$KeyModule() {
    }

    public static String provide() {
        return "tech.belvizo.semester.app.ui.AppViewModel";
    }
}
