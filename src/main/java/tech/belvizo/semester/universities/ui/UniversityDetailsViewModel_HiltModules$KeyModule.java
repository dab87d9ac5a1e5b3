/*
 * Returns the UniversityDetailsViewModel class name as a constant String key; the private
 * constructor prevents any instances.
 */
package tech.belvizo.semester.universities.ui;

public final class UniversityDetailsViewModel_HiltModules$KeyModule {

    public static String provide() {
        return "tech.belvizo.semester.universities.ui.UniversityDetailsViewModel";
    }

    private UniversityDetailsViewModel_HiltModules$KeyModule() {
    }
}
