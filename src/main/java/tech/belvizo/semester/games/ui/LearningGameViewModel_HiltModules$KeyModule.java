/*
 * Returns the LearningGameViewModel class name as a key string; the private constructor prevents
 * instances.
 */
package tech.belvizo.semester.games.ui;

public final class LearningGameViewModel_HiltModules$KeyModule {
    public static String provide() {
        return "tech.belvizo.semester.games.ui.LearningGameViewModel";
    }

    private LearningGameViewModel_HiltModules$KeyModule() {
    }
}
