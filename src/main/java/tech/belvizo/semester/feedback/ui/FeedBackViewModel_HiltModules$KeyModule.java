/*
 * Returns FeedBackViewModel's fully qualified class name as a String key, and the class cannot be
 * instantiated.
 */
package tech.belvizo.semester.feedback.ui;

public final class FeedBackViewModel_HiltModules$KeyModule {
    private FeedBackViewModel_HiltModules$KeyModule() {
    }

    public static String provide() {
        return "tech.belvizo.semester.feedback.ui.FeedBackViewModel";
    }
}
