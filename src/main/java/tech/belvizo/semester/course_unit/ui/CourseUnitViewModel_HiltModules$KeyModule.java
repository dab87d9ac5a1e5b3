/*
 * Returns the fully qualified CourseUnitViewModel class name as a String key; the private
 * constructor prevents instantiation.
 */
package tech.belvizo.semester.course_unit.ui;

public final class CourseUnitViewModel_HiltModules$KeyModule {
    public static String provide() {
        return "tech.belvizo.semester.course_unit.ui.CourseUnitViewModel";
    }

    private CourseUnitViewModel_HiltModules$KeyModule() {
    }
}
